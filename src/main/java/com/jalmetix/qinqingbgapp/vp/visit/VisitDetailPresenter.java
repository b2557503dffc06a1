/*
 * Loads one visit record from the server and passes it to the attached view. handleArguments
 * stores the visit id and a type flag from the fragment arguments. governmentHelpShow then picks
 * one of three endpoints from the platform and that flag, and calls showDetail on success.
 * handleArguments must run first, or both values stay 0.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;

public class VisitDetailPresenter extends AppPresenter<VisitDetailView> {

    private int id;
    int type=0;
    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        // Bundle.getInt returns 0 for a missing key, so an absent id goes out as the text "0".
        id = bundle.getInt("id");
        type=bundle.getInt("type");
    }

    public void governmentHelpShow() {
        WxMap wxMap = new WxMap();
        wxMap.put("city_id", Pub.CITY_ID);
        // The id is sent as text; for example, 42 becomes "42".
        wxMap.put("organization_visit_id", String.valueOf(id));
        PlatformEnum platformEnum = Config.getPlatform();
        if (PlatformEnum.GOV == platformEnum) {
            // On the GOV platform, type 1 selects getMyGovOrgVisitShow and any other value selects
            // getMyGovOrgVisitMyareaShow. Off GOV the type is ignored and getVisitShow is used.
            if(type==1) {
                doHttp(RetrofitClientCompat.getGovService().getMyGovOrgVisitShow(wxMap), new WxNetWorkSubscriber<HttpModel<VisitDetail>>() {
                    @Override
                    public void onSuccess(HttpModel<VisitDetail> model) {
                        // The view may have been detached while the request ran, so each callback
                        // checks it before use.
                        if (getView() != null) {
                            getView().showDetail(model.getData());
                        }
                    }
                });
            }else{
                doHttp(RetrofitClientCompat.getGovService().getMyGovOrgVisitMyareaShow(wxMap), new WxNetWorkSubscriber<HttpModel<VisitDetail>>() {
                    @Override
                    public void onSuccess(HttpModel<VisitDetail> model) {
                        if (getView() != null) {
                            getView().showDetail(model.getData());
                        }
                    }
                });

            }
        }else {
            doHttp(RetrofitClientCompat.getGovService().getVisitShow(wxMap), new WxNetWorkSubscriber<HttpModel<VisitDetail>>() {
                @Override
                public void onSuccess(HttpModel<VisitDetail> model) {
                    if (getView() != null) {
                        getView().showDetail(model.getData());
                    }
                }
            });
        }
    }


}
