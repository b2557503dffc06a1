/*
 * Loads the list for OrgMayorDeputyFragment. setMap puts the status from the arguments and the
 * current customer's city id into the request, getOrgMayorDeputyShow fetches a page, and the
 * subscriber passes the total and the rows back to the view. status stays null until
 * handleArguments has run, so that call has to come before the first load.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 市长办理列表
 */
public class OrgMayorDeputyPresenter extends WxListQuickPresenter<DeputyListView>
{
    private String status;//status
    private String city_id;


    public OrgMayorDeputyPresenter()
    {
        // The city id is read once, when the presenter is built, so later customer changes are not
        // seen here; a null customer would throw at this point.
        city_id = Config.getCustomer().getCity_id();
    }

    @Override
    protected void setMap(WxMap map)
    {
        map.put("status", status);
        map.put("city_id", city_id);
    }

    @Override
    public void handleArguments(@NonNull Bundle bundle)
    {
        super.handleArguments(bundle);
        status = bundle.getString("status");
    }

    @Override
    protected Observable getObservable(WxMap map)
    {
        return RetrofitClientCompat.getDeputyService().getOrgMayorDeputyShow(map);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, final boolean isForce)
    {
        return new WxNetWorkSubscriber<HttpPageModel<DeputyDetail>>()
        {
            @Override
            public void onSuccess(HttpPageModel<DeputyDetail> model)
            {
                if (getView() != null) {
                    // The total is only set when a page with data arrives. setList is still called
                    // with null when model or its data is missing, leaving the empty case to the
                    // base list handling.
                    if (model != null && model.getData() != null) {
                        getView().setTotal(model.getData().getTotal());
                    }
                    getView().setList(model != null && model.getData() != null ? model.getData().getData() : null, isLoadMore, isForce);
                }
            }
        };
    }
}
