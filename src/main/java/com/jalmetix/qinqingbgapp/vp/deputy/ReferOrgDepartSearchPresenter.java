/*
 * Builds the search request for ReferOrgDepartSearchActivity. The keyword set by the activity goes
 * in as d_f_name and the item argument as distribute_to. getGovOrgHelpDistributeDealerIndex then
 * fetches a page of DeputyPerson rows, which the subscriber hands to the view's setList.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.DeputyService;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 搜索列表
 */
public class ReferOrgDepartSearchPresenter extends WxListQuickPresenter<ReferOrgDepartSearchView>
{
    /**
     * Read from the arguments in handleArguments and sent as distribute_to with every request.
     */
    private int item;
    /**
     * Null until the activity calls setKeyword, so any load before the first search sends a null
     * d_f_name.
     */
    private String keyword;

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    @Override
    public void handleArguments(@NonNull Bundle bundle)
    {
        super.handleArguments(bundle);
        item = getParamsInt("item");
    }

    @Override
    protected void setMap(WxMap map)
    {
        map.put("d_f_name", keyword);
        // The int is sent as text, so item 0 goes out as "0".
        map.put("distribute_to", String.valueOf(item));
    }

    @Override
    protected Observable getObservable(WxMap map)
    {
        // Each load creates the service through RetrofitClient.createApi rather than using a
        // stored instance.
        return RetrofitClient.createApi(DeputyService.class).getGovOrgHelpDistributeDealerIndex(map);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, final boolean isForce)
    {
        return new WxNetWorkSubscriber<HttpPageModel<DeputyPerson>>()
        {
            @Override
            public void onSuccess(HttpPageModel<DeputyPerson> model)
            {
                if (getView() != null) {
                    // A page without data skips setList, so the list shown is left as it was.
                    if (model.getData() != null) {
                        getView().setList(model.getData().getData(), isLoadMore, isForce);
                    }
                }
            }
        };
    }
}
