/*
 * Fetches the detail record for CompanyChartDetailActivity. getInfo chooses the company-service
 * call and its id parameter by mode, sends it through doHttp, and on success hands the response
 * data back to the view together with the same mode. A view that is gone by the time the response
 * arrives is skipped.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.chart;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class CompanyChartDetailPresenter extends AppPresenter<CompanyChartDetailView> {
    /**
     * Mode 0 sends report_id to getReportDetail, mode 1 sends audit_id to getCompanyChangeDetail,
     * and mode 2 sends audit_id to getAuditDetail; any other mode sends nothing. Modes 0 to 2 read
     * an id from model.
     */
    public void getInfo(int mType, ChartListModel model) {
        switch (mType) {
            case 0:
                WxMap mMap = new WxMap();
                // The id is sent as a string, for example report_id 12 becomes "12".
                mMap.put("report_id", String.valueOf(model.getReport_id()));
                doHttp(RetrofitClientCompat.getCompanyService().getReportDetail(mMap),
                        new WxNetWorkSubscriber<HttpModel<ChartModel>>() {
                            @Override
                            public void onSuccess(HttpModel<ChartModel> httpModel) {
                                // The view may have detached while the request was pending, so the
                                // null check avoids calling into a closed screen.
                                if (getView() != null) {
                                    getView().setData(httpModel.getData(), mType);
                                }
                            }
                        });
                break;
            case 1:
                WxMap mMapMore = new WxMap();
                mMapMore.put("audit_id", String.valueOf(model.getAudit_id()));
                doHttp(RetrofitClientCompat.getCompanyService().getCompanyChangeDetail(mMapMore),
                        new WxNetWorkSubscriber<HttpModel<ChartModel>>() {
                            @Override
                            public void onSuccess(HttpModel<ChartModel> httpModel) {
                                if (getView() != null) {
                                    getView().setData(httpModel.getData(), mType);
                                }
                            }
                        });
                break;
            case 2:
                WxMap mMapChange = new WxMap();
                mMapChange.put("audit_id", String.valueOf(model.getAudit_id()));
                // Unlike modes 0 and 1, this response is parsed as a CompanyModel, which setData
                // routes to the company view.
                doHttp(RetrofitClientCompat.getCompanyService().getAuditDetail(mMapChange),
                        new WxNetWorkSubscriber<HttpModel<CompanyModel>>() {
                            @Override
                            public void onSuccess(HttpModel<CompanyModel> httpModel) {
                                if (getView() != null) {
                                    getView().setData(httpModel.getData(), mType);
                                }
                            }
                        });
                break;
        }
    }
}
