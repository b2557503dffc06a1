/*
 * Loads the company centre counts over HTTP without a loading indicator and hands them to the
 * attached view. The success path and the error path both stop the view's pull-to-refresh spinner.
 * Each view call is guarded because the view may have detached before the response arrives.
 */
package com.jalmetix.qinqingbgapp.vp.company.center;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyCenterModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class CompanyCenterPresenter extends AppPresenter<CompanyCenterView> {
    public void getCompanyCount(){

        // Empty parameter map: the request carries no extra fields.
        WxMap wxMap = new WxMap();

        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getCompanyCenter(wxMap), new WxNetWorkSubscriber<HttpModel<CompanyCenterModel>>() {
            @Override
            public void onSuccess(HttpModel<CompanyCenterModel> model) {
                if (getView() != null){
                    getView().closeSwipeRefresh();
                }
                // A null model leaves the previous counts on screen; the spinner has already been
                // closed above.
                if (model != null && getView() != null){
                    getView().setCountData(model.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null){
                    getView().closeSwipeRefresh();
                }
            }
        });
    }
}
