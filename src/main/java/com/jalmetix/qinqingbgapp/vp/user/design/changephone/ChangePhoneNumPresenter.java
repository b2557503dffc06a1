/*
 * Sends the verification and binding requests for the phone change screen, plus the logout
 * request, and reports back only through view callbacks. checkCode and bindNewPhone post the same
 * mobile and code fields to different UserService calls, yet both end in checkPhoneSuccess,
 * leaving the fragment to tell the steps apart by its own type.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changephone;

import android.os.Bundle;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.UserService;
import com.jalmetix.qinqingbgapp.model.http.user.CheckCodeData;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;

public class ChangePhoneNumPresenter extends AppPresenter<ChangePhoneNumView>{

    /**
     * Writes the "type" key that ChangePhoneNumFragment reads in getParamsFromBundle; pass 0 to
     * verify the current number and 1 to bind a new one.
     */
    public static ChangePhoneNumFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ChangePhoneNumFragment changePhoneNumFragment = new ChangePhoneNumFragment();
        changePhoneNumFragment.setArguments(bundle);
        return changePhoneNumFragment;
    }

    public void checkCode(String phone, String code) {
        WxMap map = new WxMap();
        map.put("mobile", phone);
        map.put("code", code);
        doHttp(RetrofitClient.createApi(UserService.class).checkCode(map), new WxNetWorkSubscriber<HttpModel<CheckCodeData>>() {
            @Override
            public void onSuccess(HttpModel<CheckCodeData> model) {
                getView().checkPhoneSuccess();
            }
        });
    }

    public void bindNewPhone(String phone, String code) {
        WxMap map = new WxMap();
        map.put("mobile", phone);
        map.put("code", code);
        doHttp(RetrofitClient.createApi(UserService.class).bindNewMobile(map), new WxNetWorkSubscriber<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {
                getView().checkPhoneSuccess();
            }
        });
    }
    public void logout(){
        WxMap map=new WxMap();
        doHttp(RetrofitClient.createApi(UserService.class).logout(map), new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().logoutSuccess();
            }
            // An error still calls logoutSuccess, so the local logout happens whether or not the
            // server request succeeds.
            @Override
            public void onError(Throwable tr) {
                super.onError(tr);
                getView().logoutSuccess();
            }
        });
    }
}
