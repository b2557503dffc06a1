/*
 * Supplies the distribution list and posts a distribution. For the list, getObservable gives the
 * request and getSubscriber hands each page to setList; setMap adds no extra parameters.
 * addGovOrgHelpTimeLine sends the parameters built by DeputyQueDistriFragment, and on success it
 * shows a toast and calls addSuccess.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.DeputyService;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDealwithParms;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class DeputyQueDistriPresenter extends WxListQuickPresenter<DeputyQueDistriView> {

    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(DeputyService.class).getGovOrgHelpDistributeDealerIndex(map);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, final boolean isForce) {
        return new WxNetWorkSubscriber<HttpPageModel<DeputyPerson>>() {
            @Override
            public void onSuccess(HttpPageModel<DeputyPerson> model) {
                // A null page body leaves the list untouched. isLoadMore and isForce are passed on
                // so the view can append to the list or replace it.
                if (getView() != null && model.getData() != null) {
                    getView().setList(model.getData().getData(), isLoadMore, isForce);
                }
            }
        };
    }

    public void addGovOrgHelpTimeLine(DeputyDealwithParms parms) {
        doHttp(RetrofitClientCompat.getDeputyService().addGovOrgHelpTimeLine(parms), new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                // When the view is detached, neither the toast nor addSuccess runs.
                if (getView() != null) {
                    ToastTool.showShortToast(getHoldingActivity(),"分发成功");
                    getView().addSuccess();
                }
            }
        });
    }

}
