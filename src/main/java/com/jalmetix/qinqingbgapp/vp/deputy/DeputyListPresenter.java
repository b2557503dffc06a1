/*
 * Keeps the list arguments and filters, turns them into the request map in setMap, and chooses the
 * list endpoint in getObservable from from, the platform and type. Successful pages reach the view
 * as a total and a list. deleteGovOrgHelp sends one help id and, on success, tells the view which
 * item to remove. refreshData only stores filters, so a reload must follow for them to take
 * effect.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.DeputyService;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class DeputyListPresenter extends WxListQuickPresenter<DeputyListView> {

    private int type = 0;
    private String status;
    /**
     * Defaults to the current customer's city when the presenter is created; refreshData replaces
     * it, even with null.
     */
    private String city_id = Config.getCustomer().getCity_id();
    private String area_id;
    private String town_id;
    private String help_type;
    String start_at;
    String end_at;

    private int from = 0;

    @Override
    protected void setMap(WxMap objectMap) {
        // Cleared on every build so a filter from an earlier request does not linger once it is no
        // longer set.
        objectMap.clear();
        // Type 0 sends every filter; any other type sends status alone.
        if (type == 0) {
            objectMap.put("status", status);
            objectMap.put("city_id", city_id);
            objectMap.put("area_id", area_id);
            objectMap.put("town_id", town_id);
            objectMap.put("help_type", help_type);
            // A non-empty start D is sent as "D 00:00:00" and an end D as "D 23:59:59", so the
            // range covers whole days; empty values pass through unchanged.
            objectMap.put("start_at", Pub.isStringEmpty(start_at) ? start_at : start_at + " 00:00:00");
            objectMap.put("end_at", Pub.isStringEmpty(end_at) ? end_at : end_at + " 23:59:59");
        } else {
            objectMap.put("status", status);
        }
    }

    /**
     * Stores only; the fragment's refreshData triggers the reload that reads these fields.
     */
    public void refreshData(String status, String city_id, String area_id, String town_id, String help_type, String start_at, String end_at) {
        this.status = status;
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        this.help_type = help_type;
        this.start_at = start_at;
        this.end_at = end_at;
    }


    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        type = bundle.getInt("type");
        status = bundle.getString("status");
        from = bundle.getInt("from");
    }

    @Override
    protected Observable getObservable(WxMap objectMap) {
        // from == 1 wins over the platform; GOV uses type 0 for the area list and type 1 for its
        // own list, COMPANY always gets the area list, and any other combination returns null.
        PlatformEnum pe = Config.getPlatform();
        if (from == 1) {
            return RetrofitClientCompat.getDeputyService().getGovHelpMayorList(objectMap);
        } else if (PlatformEnum.GOV == pe) {
            if (type == 0) {
                return RetrofitClientCompat.getDeputyService().getMyGovOrgDeputyHelpAreaList(objectMap);
            } else if (type == 1) {
                return RetrofitClientCompat.getDeputyService().getMyGovOrgDeputyList(objectMap);
            }
        } else if (PlatformEnum.COMPANY == pe) {
            return RetrofitClientCompat.getDeputyService().getOrgDeputyHelpAreaList(objectMap);
        }
        return null;
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, final boolean force) {
        return new AppPresenter<DeputyListView>.WxNetWorkSubscriber<HttpPageModel<DeputyDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<DeputyDetail> data) {
                // The view may be gone by the time the response arrives. The total is set only
                // when page data exists, while setList gets null in that case, with the load-more
                // and force flags passed through.
                if (getView() != null) {
                    if (data != null && data.getData() != null)
                        getView().setTotal(data.getData().getTotal());
                    getView().setList(data != null && data.getData() != null ? data.getData().getData() : null, isLoadMore, force);
                }
            }
        };
    }

    public void deleteGovOrgHelp(final DeputyDetail helpListModel) {
        WxMap params = new WxMap();
        // The request carries only the record's help id.
        params.put("help_id", helpListModel.getOrganization_help_id());
        doHttp(RetrofitClient.createApi(DeputyService.class)
                        .deleteGovOrgHelp(params),
                new AppPresenter<DeputyListView>.WxNetWorkSubscriber<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel result) {
                        if (getView() != null) {
                            getView().deleteSuccess(helpListModel);
                        }
                    }
                });
    }
}
