/*
 * Sends a new logo or avatar value to the server and, once a request succeeds, tells the view
 * using the same string that was sent rather than anything read from the response. Each method
 * builds a one-entry WxMap, hands the Retrofit call to doHttp and reacts only in onSuccess.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changehead;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.CompanyService;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;

public class DesignHeadImagePresenter extends AppPresenter<DesignHeadImageView> {

    public void upDateLogo(String logo){
        WxMap wxMap=new WxMap();
        wxMap.put("logo",logo);
        // The logo goes through CompanyService while the avatar goes through ManageService, each
        // with a single key.
        doHttp(RetrofitClient.createApi(CompanyService.class).upDateLogo(wxMap),new WxNetWorkSubscriber<HttpModel>() {

            @Override
            public void onSuccess(HttpModel model) {
                getView().upLoadSuccess(logo);
            }
        });
    }

    public void upDateAvater(String avatar){
        WxMap wxMap=new WxMap();
        wxMap.put("avatar",avatar);
        doHttp(RetrofitClient.createApi(ManageService.class).upDateAvatar(wxMap),new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().upLoadSuccess(avatar);
            }
        });
    }
}
