/*
 * View contract for the chart form, adding nothing to BaseView of ChartModel.
 */
package com.jalmetix.qinqingbgapp.vp.company.fill_chart;

import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.steptowin.common.base.BaseView;

public interface FillChartView  extends BaseView<ChartModel> {
}
