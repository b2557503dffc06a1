/*
 * Drives the finance list. It builds the fragment with a ParamModel in its arguments and reads it
 * back as shared state. For each page request it adds the title and feed-count filter, picks the
 * service by login role, and hands the page total and items to BankingListView. The base
 * WxListQuickPresenter calls setMap, getObservable and getSubscriber within its own paging flow.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.CompanyService;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class BankingListPresenter extends WxListQuickPresenter<BankingListView> {
    ParamModel mParamModel;

    /**
     * The key "model" must match the one that handleArguments reads back.
     */
    public static BankingListFragment newInstance(ParamModel paramModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", paramModel);
        BankingListFragment fragment = new BankingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        mParamModel = (ParamModel) getParams("model");
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // Without a ParamModel, the request map gets no title or feed-count entries.
        if (mParamModel == null) return;
        wxMap.put("title", mParamModel.getTitle());
        wxMap.put("has_feed_count", mParamModel.getHas_feed_count());
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        // Company members, and visitors who are not logged in, use CompanyService; only logged-in
        // users who are not members use ManageService.
        if (Config.isCompanyMember() || !Config.isLogin()) {
            return RetrofitClient.createApi(CompanyService.class).getFinanceIndex(wxMap);
        } else {
            return RetrofitClient.createApi(ManageService.class).getFinanceIndex(wxMap);
        }
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isShowLoading) {

        return new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> model) {
                // If the view is detached or the response has no data object, the page is dropped
                // silently and the list stays as it was.
                if (getView() == null || model.getData() == null) {
                    return;
                }
                getView().setTotalNum(model.getData().getTotal());
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    public ParamModel getParamModel() {
        return mParamModel;
    }
}
