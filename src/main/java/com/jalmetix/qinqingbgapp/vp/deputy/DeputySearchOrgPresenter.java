/*
 * Supplies the organization search list for DeputySearchOrgActivity. setKeyword stores the text
 * that setMap adds to each query. getObservable picks the request from the type read in
 * handleArguments, and getSubscriber hands each returned page to the view. The
 * WxListQuickPresenter base calls these methods, so setKeyword must run before a refresh for new
 * text to be sent.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.DeputyService;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class DeputySearchOrgPresenter extends WxListQuickPresenter<DeputySearchOrgView> {

    boolean isManager = false;
    private String keyword;//关键字
    int type = 0;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
        // getInt returns 0 when the key is absent, so a missing type behaves as TYPE_DEPUTY.
        type = arguments.getInt("type");
        isManager = arguments.getBoolean("isManager");
    }

    @Override
    protected void setMap(WxMap queryParms) {
        // keyword is null until setKeyword runs, and it is put into the map as is.
        queryParms.put("organization_name", keyword);
    }

    @Override
    protected Observable getObservable(final WxMap queryParms) {
        // TYPE_DEPUTY queries the deputy service, TYPE_VISIT the gov service, and any other type
        // gets null.
        if (type == DeputySearchOrgActivity.TYPE_DEPUTY)
            return RetrofitClient.createApi(DeputyService.class).organizationHelpList(queryParms);
        else if (type == DeputySearchOrgActivity.TYPE_VISIT)
            return RetrofitClientCompat.getGovService().getGovOrgVisitOrgIndex(queryParms);
        else
            return null;
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, final boolean isClear) {
        return new AppPresenter<DeputySearchOrgView>.WxNetWorkSubscriber<HttpPageModel<OrganizationList>>() {
            @Override
            public void onSuccess(HttpPageModel<OrganizationList> page) {
                // A page with null data is skipped and the list is left as it was; otherwise
                // isLoadMore and isClear pass straight to setList, so the view can append or
                // replace.
                if (getView() != null && page.getData() != null) {
                    getView().setList(page.getData().getData(), isLoadMore, isClear);
                }
            }
        };
    }
}
