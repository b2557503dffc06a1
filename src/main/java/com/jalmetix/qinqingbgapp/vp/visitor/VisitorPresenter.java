/*
 * Presenter for VisitorFragment. It loads the banner list through the gov service with an empty
 * parameter map and no loading indicator, then reports the result to VisitorView.
 */
package com.jalmetix.qinqingbgapp.vp.visitor;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

import java.util.List;

public class VisitorPresenter extends AppPresenter<VisitorView> {

    //获取轮播图信息
    public void getBannerList() {
        WxMap wxMap = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getGovService().getBannerList(wxMap), new WxNetWorkSubscriber<HttpModel<List<BannerModel>>>() {
            @Override
            public void onSuccess(HttpModel<List<BannerModel>> httpModel) {
                if (getView() != null) {
                    // The spinner is closed before the body is checked, so a null response still
                    // stops refreshing; a null httpModel skips setBannerList.
                    getView().closeSwipeRefresh();
                }
                if (httpModel != null) {
                    List<BannerModel> bannerList = httpModel.getData();
                    if (getView() != null) {
                        getView().setBannerList(bannerList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    // Failure closes the spinner too, and the banner keeps what it already showed,
                    // since setBannerList is not called.
                    getView().closeSwipeRefresh();
                }
            }
        });
    }
}
