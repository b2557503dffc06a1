/*
 * Builds the request for a paged list of visit records and passes each page's result to
 * VisitListView. Filters come from the fragment arguments (type and date range) and from
 * refreshData or refreshDataSearch, which only store values. setMap later copies them into the
 * request map, and getObservable picks the endpoint from the platform and type. On success the
 * subscriber gives the view the total and the page's records, with a null list when the response
 * or its data is null.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class VisitListPresenter extends WxListQuickPresenter<VisitListView> {

    /**
     * Starts as the city id of Config's current customer; refreshData and refreshDataSearch
     * overwrite it.
     */
    private String city_id = Config.getCustomer().getCity_id();

    private String  area_id;
    private String  town_id;
    /**
     * 0 adds area and town filters and, on GOV, selects the my-area endpoint; 1 sends city and
     * dates only; any other value sends only city and the search text.
     */
    private int     type                = 0;
    private String  visit_start_at;
    private String  visit_end_at;

    private String visit_vn_on_cp;


    /**
     * No request is made here; the new values take effect the next time setMap builds the map.
     */
    public void refreshData(String visit_start_at,
                                String visit_end_at,
                                String city_id,
                                String area_id,
                                String town_id){
        this.visit_start_at = visit_start_at;
        this.visit_end_at = visit_end_at;
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
    }

    /**
     * Leaves the date range untouched, so dates from the arguments or an earlier refreshData still
     * go with the search text when type is 0 or 1.
     */
    public void refreshDataSearch(String visit_vn_on_cp,
                                  String city_id,
                                  String area_id,
                                  String town_id){
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        this.visit_vn_on_cp = visit_vn_on_cp;
    }

    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
        // Bundle.getInt returns 0 for a missing key, which selects the area-filtered branch.
        type = arguments.getInt("type");
        visit_start_at = arguments.getString("visit_start_at");
        visit_end_at = arguments.getString("visit_end_at");
    }

    @Override
    protected void setMap(WxMap map) {
        // Cleared first so no key from an earlier build remains.
        map.clear();
        map.put("city_id", city_id);
        if (type == 1) {
            // Empty dates pass through unchanged; otherwise a day D is sent as "D 00:00:00" to "D
            // 23:59:59", covering both whole days.
            map.put("visit_start_at", Pub.isStringEmpty(visit_start_at) ? visit_start_at : visit_start_at + " 00:00:00");
            map.put("visit_end_at", Pub.isStringEmpty(visit_end_at) ? visit_end_at : visit_end_at + " 23:59:59");
        } else if (type == 0) {
            map.put("visit_start_at", Pub.isStringEmpty(visit_start_at) ? visit_start_at : visit_start_at + " 00:00:00");
            map.put("visit_end_at", Pub.isStringEmpty(visit_end_at) ? visit_end_at : visit_end_at + " 23:59:59");
            map.put("area_id", area_id);
            map.put("town_id", town_id);
        }
         // Sent for every type, even while still null.
         map.put("visit_vn_on_cp", visit_vn_on_cp);
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // Only GOV switches endpoint by type; COMPANY and any other platform use the same org
        // visit index.
        PlatformEnum platform = Config.getPlatform();
        if (PlatformEnum.GOV == platform){
            if (type == 0){
                return RetrofitClientCompat.getGovService().getGovOrgVisitMyareaIndex(map);
            } else {
                return RetrofitClientCompat.getGovService().getGovOrgVisitIndex(map);
            }
        } else if (PlatformEnum.COMPANY == platform){
            return RetrofitClientCompat.getGovService().getOrgVisitIndex(map);
        }else {
            return RetrofitClientCompat.getGovService().getOrgVisitIndex(map);
        }
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isForce) {
        return new WxNetWorkSubscriber<HttpPageModel<VisitDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<VisitDetail> Model) {
                // The view may already be detached when the response arrives, in which case
                // nothing is updated.
                if (getView() != null) {
                    if (Model != null && Model.getData() != null) {
                        getView().setTotal(Model.getData().getTotal());
                    }
                    // setList is called even when the response carries no data, with null as the
                    // list.
                    getView().setList(Model != null && Model.getData() != null ? Model.getData().getData() : null, isLoadMore, isForce);
                }
            }
        };
    }


}
