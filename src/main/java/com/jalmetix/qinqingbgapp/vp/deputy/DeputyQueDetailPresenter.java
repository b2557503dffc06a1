/*
 * Loads one help request's detail and hands it to the view. handleArguments must run first, since
 * it supplies the request id and type from the bundle built by
 * DeputyQueDetailFragment.newInstance. governmentHelpShow then picks an endpoint by the configured
 * platform and, on the government platform, also by type. Each success path passes the response
 * data, which may be null, to showDetail.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;

public class DeputyQueDetailPresenter extends AppPresenter<DeputyQueDetailView> {
    /**
     * Read from the arguments and sent as organization_help_id together with the city id.
     */
    String organization_help_id;
    /**
     * Only the value 1 is tested; any other value takes the area endpoint.
     */
    int type = 0;
    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
        organization_help_id = arguments.getString("organization_help_id");
        // getInt returns 0 for a missing key, which selects the area endpoint below.
        type = arguments.getInt("type");
    }

    public void governmentHelpShow() {
        WxMap map = new WxMap();
        map.put("city_id", Pub.CITY_ID);
        map.put("organization_help_id", organization_help_id);
        PlatformEnum platformEnum = Config.getPlatform();
        // On the government platform, type 1 uses getMyGovOrgDeputyShow and any other type, 0
        // included, uses getMyGovOrgDeputyMyAreaShow. For example, newInstance(1, id) loads
        // through the first.
        if (PlatformEnum.GOV==platformEnum) {
            if (type == 1) {
                doHttp(RetrofitClientCompat.getDeputyService().getMyGovOrgDeputyShow(map), new WxNetWorkSubscriber<HttpModel<DeputyDetail>>() {
                    @Override
                    public void onSuccess(HttpModel<DeputyDetail> model) {
                        // The view may be detached by the time the response arrives; the result is
                        // then dropped.
                        if (getView() != null) {
                            getView().showDetail(model.getData());
                        }
                    }
                });
            } else {
                doHttp(RetrofitClientCompat.getDeputyService().getMyGovOrgDeputyMyAreaShow(map), new WxNetWorkSubscriber<HttpModel<DeputyDetail>>() {
                    @Override
                    public void onSuccess(HttpModel<DeputyDetail> model) {
                        if (getView() != null) {
                            getView().showDetail(model.getData());
                        }
                    }
                });
            }
        }else if (PlatformEnum.COMPANY==platformEnum) {
            // The company platform uses its own endpoint and ignores type. On any other platform
            // no request is sent, and the detail screen stays hidden.
            doHttp(RetrofitClientCompat.getDeputyService().getOrgDeputyShow(map), new WxNetWorkSubscriber<HttpModel<DeputyDetail>>() {
                @Override
                public void onSuccess(HttpModel<DeputyDetail> model) {
                    if (getView() != null) {
                        getView().showDetail(model.getData());
                    }
                }
            });
        }
    }
}
