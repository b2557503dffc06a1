/*
 * List view contract for report items, plus a callback that gets the full report for the footer
 * charts.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import com.jalmetix.qinqingbgapp.model.http.gov.StatisticsReportData;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface BusiDataListView extends WxListQuickView<StatisticsReportData.ReportData> {

    void showChartView(StatisticsReportData mStatisticsReportData);
}
