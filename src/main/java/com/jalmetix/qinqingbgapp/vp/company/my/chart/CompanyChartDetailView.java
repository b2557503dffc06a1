/*
 * Callback that delivers a fetched record together with its display mode.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.chart;

import com.steptowin.common.base.BaseView;

public interface CompanyChartDetailView extends BaseView<Object> {
    void setData(Object data,int what);
}
