/*
 * Fetches the collected government report for a set of filters and pushes it to the list view.
 * getGovReportCollect puts all nine filters into a WxMap and runs the gov service call through
 * doHttp. On success it stops the refresh indicator, fills the list with the report's items, then
 * hands the whole report to showChartView. The base class's paging hooks here return null or do
 * nothing.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.gov.StatisticsReportData;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class BusiDataListPresenter extends WxListQuickPresenter<BusiDataListView> {


    public void getGovReportCollect(String year, String month, String industry_one, String industry_three, String city_id, String area_id, String town_id, String min_scale, String max_scale) {
        WxMap map = new WxMap();
        map.put("city_id", city_id);
        map.put("year", year);
        map.put("month", month);
        map.put("industry_one", industry_one);
        map.put("industry_three", industry_three);
        map.put("area_id", area_id);
        map.put("town_id", town_id);
        map.put("min_scale", min_scale);
        map.put("max_scale", max_scale);
        doHttp(RetrofitClientCompat.getGovService().getGovReportCollect(map), new WxNetWorkSubscriber<HttpModel<StatisticsReportData>>() {
            @Override
            public void onSuccess(HttpModel<StatisticsReportData> data) {
                // If the view is gone or the payload is empty, it returns before touching the
                // view, so the refresh indicator is not closed either.
                if (getView() == null || data.getData() == null) return;
                getView().closeSwipeRefresh();
                getView().setList(data.getData().getList(), false);
                // Called after setList, because the fragment's chart code reads the same report
                // object.
                getView().showChartView(data.getData());
            }
        });
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean refresh, boolean isRefresh) {
        return null;
    }


    @Override
    protected void setMap(final WxMap map) {

    }

}
