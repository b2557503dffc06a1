/*
 * Sends a filled-in company chart to the server, either as a new report through addCompanyChart or
 * as an edit through updateCompanyChart, and loads an existing report or chart change into the
 * FillChartView. Both send paths build their request from ChartModel.getAddMap. On success each
 * shows a toast, closes the holding activity and opens a list screen. When the server answers with
 * the Pub._403 code, a confirm dialog lets the user resend the same model with its update field
 * set to "1". getTitle picks the screen title from a type number between 0 and 3.
 */
package com.jalmetix.qinqingbgapp.vp.company.fill_chart;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.CompanyChangeListPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.core.common.BaseEntity;

public class FillChartPresenter extends AppPresenter<FillChartView> {

    /**
     * The model is final so the dialog listener below can change and resend this same instance.
     */
    public void submit(final ChartModel chartModel){
        WxMap wxMap = chartModel.getAddMap();
        doHttp(RetrofitClientCompat.getCompanyService().addCompanyChart(wxMap), new WxNetWorkSubscriber<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {
                // The view may be gone by the time the response arrives, so the toast, finish and
                // navigation run only while it is still attached.
                if (getView() != null) {
                    getView().showToast(getHoldingActivity().getString(R.string.company_submit_success));
                    // finish only schedules the activity to close, so it can still be passed as
                    // the context to showCompanyChartTop on the next line.
                    getHoldingActivity().finish();
                    CompanyChangeListPresenter.showCompanyChartTop(getHoldingActivity(),0);
                }
            }

            @Override
            protected void onErrorCode(BaseEntity baseEntity, String str) {
                // The base handling runs first for every error code; only the Pub._403 case adds
                // the dialog below.
                super.onErrorCode(baseEntity, str);
                if (TextUtils.equals(baseEntity.getCode(), String.valueOf(Pub._403))) {
                    if (getView() == null) {// 如果正在请求数据过程中界面被finish掉了那么不弹窗了
                        return;
                    }
                    getHoldingActivity().showDialog(new DialogModel(baseEntity.getMessage())
                            .setSureText("确定")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (getView() != null) {
                                        // Confirming sets update to "1" and calls submit again
                                        // with the same model, so another Pub._403 reply raises
                                        // the dialog again; cancelling sends nothing.
                                        chartModel.setUpdate("1");
                                        submit(chartModel);
                                    }
                                }
                            }).setCancelText("取消").setCancelable(true)
                    );
                }
            }
        });
    }

    /**
     * Looks up one report by the list item's report_id and hands the returned ChartModel to the
     * view; failures get only the base subscriber handling, since onErrorCode is not overridden
     * here.
     */
    public void getChartDetail(ChartListModel chartListModel){
        WxMap wxMap = new WxMap();
        wxMap.put("report_id",String.valueOf(chartListModel.getReport_id()));
        doHttp(RetrofitClientCompat.getCompanyService().getReportDetail(wxMap), new WxNetWorkSubscriber<HttpModel<ChartModel>>() {
            @Override
            public void onSuccess(HttpModel<ChartModel> model) {
                if (getView() != null) {
                    getView().setData(model.getData());
                }
            }
        });
    }
    /**
     * Same flow as submit, but it sends through updateCompanyChart, and success opens the chart
     * change list through showCompanyChartChangeTop.
     */
    public void updateCompanyChart(final ChartModel chartModel){
        WxMap wxMap = chartModel.getAddMap();
        doHttp(RetrofitClientCompat.getCompanyService().updateCompanyChart(wxMap), new WxNetWorkSubscriber<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {
                if (getView() != null) {
                    getView().showToast(getHoldingActivity().getString(R.string.company_submit_success));
                    getHoldingActivity().finish();
                    CompanyChangeListPresenter.showCompanyChartChangeTop(getHoldingActivity(),0);
                }
            }
            @Override
            protected void onErrorCode(BaseEntity baseEntity, String str) {
                super.onErrorCode(baseEntity, str);
                if (TextUtils.equals(baseEntity.getCode(), String.valueOf(Pub._403))) {
                    if (getView() == null) {// 如果正在请求数据过程中界面被finish掉了那么不弹窗了
                        return;
                    }
                    getHoldingActivity().showDialog(new DialogModel(baseEntity.getMessage())
                            .setSureText("确定")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (getView() != null) {
                                        chartModel.setUpdate("1");
                                        updateCompanyChart(chartModel);
                                    }
                                }
                            }).setCancelText("取消").setCancelable(true)
                    );
                }
            }
        });
    }
    /**
     * Works like getChartDetail, but it is keyed by audit_id and fetched with
     * getCompanyChangeDetail.
     */
    public void getChartChangeDetail(ChartListModel chartListModel){
        WxMap wxMap = new WxMap();
        wxMap.put("audit_id",String.valueOf(chartListModel.getAudit_id()));
        doHttp(RetrofitClientCompat.getCompanyService().getCompanyChangeDetail(wxMap), new WxNetWorkSubscriber<HttpModel<ChartModel>>() {
            @Override
            public void onSuccess(HttpModel<ChartModel> model) {
                if (getView() != null) {
                    getView().setData(model.getData());
                }
            }
        });
    }

    /**
     * Types 0 to 3 each map to a fixed title; any other type matches no case and returns the
     * initial empty title.
     */
    public String getTitle(int type){
        String title = "";
        switch (type){
            case 0:
                title = "填写报表";
                break;
            case 1:
                title = "报表编辑";
                break;
            case 2:
                title = "报表变更";
                break;
            case 3:
                title = "报表变更编辑";
                break;
        }
        return title;
    }
}
