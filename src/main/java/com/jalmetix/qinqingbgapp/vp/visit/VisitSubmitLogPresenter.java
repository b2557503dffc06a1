/*
 * Presenter for a visit-record form. It reads the record id from its launch arguments, sends add
 * or update requests through the gov service, and can fetch an existing record's detail. Each call
 * goes through doHttp with a WxNetWorkSubscriber. Every callback checks getView() for null before
 * touching the view, so a response that arrives after the view is gone is dropped. Add and update
 * both report back through the same addSuccess and addError view methods.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.gov.VisitAddParms;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.ToastTool;

public class VisitSubmitLogPresenter extends AppPresenter<VisitSubmitLogView> {

    // 走访记录ID
    String id;

    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
        // Stored here so governmentHelpShow can send it later; handleArguments must run before
        // that call, or the request carries a null id.
        id = arguments.getString("id");
    }

    // 添加走访记录
    public void addLog(VisitAddParms httpParms) {
        doHttp(RetrofitClientCompat.getGovService().addOrgVisit(httpParms), new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onError(Throwable e) {
                // super.onError runs the base subscriber's own error handling before the view is
                // told.
                super.onError(e);
                if (getView() != null) {
                    getView().addError();
                }
            }

            @Override
            public void onSuccess(HttpModel httpModel) {
                if (getView() != null) {
                    ToastTool.showShortToast(getHoldingActivity(), "添加成功");
                    getView().addSuccess();
                }
            }
        });
    }

    //修改走访记录
    public void updateLog(VisitAddParms httpParms) {
        doHttp(RetrofitClientCompat.getGovService().updateOrgVisit(httpParms), new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().addError();
                }
            }

            @Override
            public void onSuccess(HttpModel httpModel) {
                if (getView() != null) {
                    ToastTool.showShortToast(getHoldingActivity(), "更新成功");
                    getView().addSuccess();
                }
            }
        });
    }

    //获取走访记录详情
    public void governmentHelpShow() {
        WxMap wxMap = new WxMap();
        wxMap.put("city_id", Pub.CITY_ID);
        // The request pairs the city from Pub.CITY_ID with the id saved in handleArguments.
        wxMap.put("organization_visit_id", id);
        doHttp(RetrofitClientCompat.getGovService().getMyGovOrgVisitShow(wxMap), new WxNetWorkSubscriber<HttpModel<VisitDetail>>() {

            @Override
            public void onSuccess(HttpModel<VisitDetail> httpModel) {
                if (getView() != null) {
                    // Only onSuccess is overridden here, so a failed detail request goes only
                    // through the base subscriber's handling.
                    getView().showDetail(httpModel.getData());
                }
            }

        });
    }
}
