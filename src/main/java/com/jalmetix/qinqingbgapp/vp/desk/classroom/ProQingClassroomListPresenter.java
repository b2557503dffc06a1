/*
 * Loads classroom articles for one tag a page at a time and marks each row as a video row or an
 * article row before handing it to the view. The ParamModel arrives in the fragment arguments
 * built by newInstance and is read back in handleArguments; its title and tag id then become the
 * query filters in setMap. getObservable picks the company or government service by login state,
 * and the subscriber updates the total count and the list together.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.CompanyService;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

/**
 * 一个课堂标签的文章列表(同 BankingListPresenter)；含视频的文章为视频行(item_type 1)，其余为文章行(0)
 */
public class ProQingClassroomListPresenter extends WxListQuickPresenter<ProQingClassroomListView> {
    ParamModel mParamModel;

    /**
     * The Bundle key "model" must stay the same as the one handleArguments reads, or mParamModel
     * stays null and no filters are sent.
     */
    public static ProQingClassroomListFragment newInstance(ParamModel paramModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", paramModel);
        ProQingClassroomListFragment fragment = new ProQingClassroomListFragment();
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
        // Without a model, neither a title filter nor a tag filter is put into the map.
        if (mParamModel == null) return;
        wxMap.put("title", mParamModel.getTitle());
        wxMap.put("article_tag_id", mParamModel.getArticle_tag_id());
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        // Company members and visitors who are not logged in use CompanyService; any other
        // logged-in user uses ManageService.
        if (Config.isCompanyMember() || !Config.isLogin()) {
            return RetrofitClient.createApi(CompanyService.class).getClassIndex(wxMap);
        } else {
            return RetrofitClient.createApi(ManageService.class).getClassIndex(wxMap);
        }
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, boolean isShowLoading) {
        return new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> model) {
                // A detached view or a reply without data ends here, so neither the count nor the
                // list changes.
                if (getView() == null || model.getData() == null) {
                    return;
                }
                List<HttpFamilyPolicy> list = model.getData().getData();
                if (list != null) {
                    for (HttpFamilyPolicy policy : list) {
                        // Example: an article whose media detail is present gets item_type 1 and
                        // the video row, while one without media detail gets 0 and the article
                        // row.
                        policy.setItem_type(policy.getMediaDetail() != null ? 1 : 0);
                    }
                }
                getView().setTotalNum(model.getData().getTotal());
                getView().setList(list, isLoadMore);
            }
        };
    }

    public ParamModel getParamModel() {
        return mParamModel;
    }
}
