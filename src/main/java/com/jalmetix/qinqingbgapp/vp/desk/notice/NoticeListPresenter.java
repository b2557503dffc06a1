/*
 * Loads notices or questionnaires page by page for NoticeListFragment. newInstance packs the
 * ParamModel under "model" and handleArguments reads it back. getObservable then uses the model's
 * type to choose the endpoint and the login state to choose the service, and the subscriber passes
 * each page to the view together with whether it is a load-more page.
 */
package com.jalmetix.qinqingbgapp.vp.desk.notice;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.visitor.child.NoticePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 通知公告(type 0)/问卷调查(type 1)列表；企业成员和未登录走企业端接口，其余走政府端接口
 */
public class NoticeListPresenter extends NoticePresenter {
    ParamModel mParamModel;

    /**
     * The key "model" must match the one read in handleArguments and in NoticeListFragment.
     */
    public static NoticeListFragment newInstance(ParamModel paramModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", paramModel);
        NoticeListFragment fragment = new NoticeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        mParamModel = (ParamModel) getParams("model");
    }

    public ParamModel getParamModel() {
        return mParamModel;
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // A missing model counts as notices; only type 1 selects questionnaires, so types 2 to 4
        // also load notices here.
        boolean isQuestionnaire = mParamModel != null && mParamModel.getType() == 1;
        if (Config.isCompanyMember() || !Config.isLogin()) {
            return isQuestionnaire ? RetrofitClientCompat.getCompanyService().getQuestionnaireIndex(map)
                    : RetrofitClientCompat.getCompanyService().getNoticeIndex(map);
        }
        return isQuestionnaire ? RetrofitClientCompat.getManageService().getQuestionnaireIndex(map)
                : RetrofitClientCompat.getManageService().getNoticeIndex(map);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, boolean isForce) {
        return new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> model) {
                // No total count is reported here, unlike the classroom list, and a reply without
                // data leaves the list unchanged.
                if (getView() != null && model != null && model.getData() != null) {
                    getView().setList(model.getData().getData(), isLoadMore);
                }
            }
        };
    }
}
