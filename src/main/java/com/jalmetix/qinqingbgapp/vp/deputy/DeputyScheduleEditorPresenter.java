/*
 * Handles the schedule editor's requests and passes each result to DeputyScheduleEditorView. It
 * adds or updates a schedule, loads the department list and fetches one schedule's details.
 * handleArguments must run before getGovOrgHelpTimelineShow, because it stores the timeline id
 * that request sends. Every callback checks getView() for null, so a response that arrives after
 * the view is gone is dropped.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDealwithParms;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputySchedule;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.ToastTool;

import java.util.List;

public class DeputyScheduleEditorPresenter extends AppPresenter<DeputyScheduleEditorView> {

    private String timeline_id;

    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
        // If the key is missing, timeline_id stays null and is put into the detail query as is.
        timeline_id = arguments.getString("timeline_id");
    }

    //委员添加办理日程
    public void addGovOrgHelpTimeLine(DeputyDealwithParms requestParms) {
        // doHttp runs the request with this subscriber; on failure the base subscriber's onError
        // runs first, and then the view is told through addError.
        doHttp(RetrofitClientCompat.getDeputyService().addGovOrgHelpTimeLine(requestParms), new WxNetWorkSubscriber<HttpModel>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().addError();
                }
            }

            @Override
            public void onSuccess(HttpModel days) {
                if (getView() != null) {
                    // Shows a short success toast on the holding activity before the view is
                    // notified.
                    ToastTool.showShortToast(getHoldingActivity(), "添加成功");
                    getView().addSuccess();
                }
            }
        });
    }

    //委员修改办理日程
    public void updateGovOrgHelpTimeLine(DeputyDealwithParms requestParms){
        // Reports through the same addSuccess and addError callbacks as the add request, so the
        // view handles both outcomes in the same way; only the toast text differs.
        doHttp(RetrofitClientCompat.getDeputyService().updateGovOrgHelpTimeLine(requestParms), new WxNetWorkSubscriber<HttpModel>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().addError();
                }
            }

            @Override
            public void onSuccess(HttpModel days) {
                if (getView() != null) {
                    ToastTool.showShortToast(getHoldingActivity(), "更新成功");
                    getView().addSuccess();
                }
            }
        });
    }

    public void getCommonDepartmentList(){
        WxMap map = new WxMap();
        // The query is keyed to the fixed city in Pub.CITY_ID and also carries no_page set to "1".
        map.put("city_id", Pub.CITY_ID);
        map.put("no_page", "1");
        // There is no onError override here, so a failed load runs only the base subscriber's
        // handling and the view is not called.
        doHttp(RetrofitClientCompat.getDeputyService().getCommonDepartmentList(map), new WxNetWorkSubscriber<HttpModel<List<HttpDepartment>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpDepartment>> days) {
                if (getView() != null) {
                    getView().showDepartmentList(days.getData());
                }
            }
        });
    }

    //获取办理日程表详情
    public void getGovOrgHelpTimelineShow() {
        // Sends the id stored by handleArguments; the view receives the schedule from the
        // response's data.
        WxMap wxMap = new WxMap();
        wxMap.put("timeline_id", timeline_id);

        doHttp(RetrofitClientCompat.getDeputyService().getGovOrgHelpTimelineShow(wxMap), new WxNetWorkSubscriber<HttpModel<DeputySchedule>>() {
            @Override
            public void onSuccess(HttpModel<DeputySchedule> page) {
                if (getView() != null) {
                    getView().showDetail(page.getData());
                }
            }
        });
    }

}
