package com.jalmetix.qinqingbgapp;

import android.app.Application;
import android.content.Context;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.BaseHttpParamInterceptor;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.common.HttpConstvarModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.ApplicationDelegate;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.tool.SpUtils;
import com.steptowin.core.http.common.CookieHelper;
import com.steptowin.core.http.retrofit.RetrofitClient;
import com.upyun.library.common.UploadEngine;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sets up the API client (base URL from the api_base_url setting, common params, cookies), the upload
 * host, and caches the server's option lists (key_common_constvar) for the forms.
 */
public class MainApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    /** The API host, without a trailing slash. */
    public static String getHost() {
        String host = sContext.getString(R.string.api_base_url);
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        ApplicationDelegate.init(this);
        RetrofitClient.init(getHost(), CookieHelper.getCookieJar(), new CommonParamInterceptor());
        UploadEngine.getInstance().setHost(getHost());
        loadCommonConstvar();
    }

    private void loadCommonConstvar() {
        HttpPackage.newInstance(RetrofitClientCompat.getApiService().getCommonConstvarList(new WxMap()))
                .subscribe(new BaseNetWorkSubscriber<HttpModel<HttpConstvarModel>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpConstvarModel> model) {
                        if (model.getData() != null) {
                            SpUtils.saveObject(sContext, "key_common_constvar", model.getData());
                        }
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
    }

    /** Adds the token (when logged in and not already given), the chosen company's organization_id and platform=android to every query and form. */
    private static class CommonParamInterceptor extends BaseHttpParamInterceptor {
        @Override
        protected LinkedHashMap<String, String> changedParams(Map<String, String> base) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            if (Config.isLogin() && !base.containsKey("token")) {
                params.put("token", Config.getToken());
            }
            // the company chosen after login (no request tells the server which one)
            if (Config.getCompany() != null && !base.containsKey("organization_id")) {
                params.put("organization_id", Config.getOrganizationId());
            }
            params.put("platform", "android");
            return params;
        }
    }
}
