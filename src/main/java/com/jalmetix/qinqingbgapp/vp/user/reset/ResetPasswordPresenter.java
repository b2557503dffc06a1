/*
 * Sends the password-reset request for ResetPasswordActivity and reports success back through
 * ResetPasswordView.onSuccess.
 */
package com.jalmetix.qinqingbgapp.vp.user.reset;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class ResetPasswordPresenter extends AppPresenter<ResetPasswordView> {

    /**
     * Packs the arguments into a WxMap under the keys mobile, code and password and runs the user
     * service's resetPassword call through doHttp. Only success is overridden; any other outcome
     * is left to WxNetWorkSubscriber.
     */
    public void resetPassword(final String phone,String code,final String password)
    {
        WxMap map=new WxMap();
        map.put("mobile",phone);
        map.put("code",code);
        map.put("password",password);
        doHttp(RetrofitClientCompat.getUserService().resetPassword(map), new WxNetWorkSubscriber<HttpModel<Object>>(){
            @Override
            public void onSuccess(HttpModel<Object> t) {
                // Skips the callback when no view is attached by the time the response arrives.
                if(getView()!=null) {
                    getView().onSuccess();
                }
            }
        });
    }

}
