/*
 * Adds to the quick list view a callback that shows the year chips and marks the currently
 * selected year.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.list;

import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

import java.util.List;

public interface  CompanyChangeView extends WxListQuickView<ChartListModel> {
    void setYears(List<Integer> years, String currentYear);
}
