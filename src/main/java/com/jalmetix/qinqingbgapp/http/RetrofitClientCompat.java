/*
 * Static access point for the app's Retrofit service interfaces, each created on demand through
 * RetrofitClient.createApi. It also provides getPermissions, which turns the user role request
 * into a one-shot Observable of permission codes.
 */
package com.jalmetix.qinqingbgapp.http;

import com.jalmetix.qinqingbgapp.http.service.ApiService;
import com.jalmetix.qinqingbgapp.http.service.CompanyService;
import com.jalmetix.qinqingbgapp.http.service.DeputyService;
import com.jalmetix.qinqingbgapp.http.service.GovServices;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.http.service.UserService;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.BaseView;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩展retrofit client 创建service 功能
 */

public class RetrofitClientCompat {

    public static ApiService getApiService() {
        return RetrofitClient.createApi(ApiService.class);
    }
    public static UserService getUserService() {
        return RetrofitClient.createApi(UserService.class);
    }

    public static ManageService getManageService() {
        return RetrofitClient.createApi(ManageService.class);
    }
    public static DeputyService getDeputyService() {
        return RetrofitClient.createApi(DeputyService.class);
    }
    public static CompanyService getCompanyService() {
        return RetrofitClient.createApi(CompanyService.class);
    }
    public static GovServices getGovService() {
        return RetrofitClient.createApi(GovServices.class);
    }

    /**
     * The request starts at once, before the caller subscribes. Because a PublishSubject does not
     * replay, an observer that subscribes after the response has arrived gets only the completion
     * or error, not the list. With no attached view, the base class shows no loading and skips
     * error-code handling, so failures reach the caller only through subject.onError.
     */
    public static Observable<List<Integer>> getPermissions() {
        final Subject<List<Integer>> subject=PublishSubject.create();
        HttpPackage.newInstance(getUserService().govSystemUserRole(new WxMap())).subscribe(new BaseNetWorkSubscriber<HttpModel<HttpRoleData>>() {
            @Override
            public void onSuccess(HttpModel<HttpRoleData> data) {
                List<Integer> permission =null;
                if (data!=null&&data.getData() != null) {
                    permission =data.getData().getPermission();
                }
                // An empty permission list is emitted if the response carries no data.
                subject.onNext(permission != null ? permission : new ArrayList<Integer>());
                // Completing right after the single value makes this a one-shot stream.
                subject.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                subject.onError(e);
            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();
        return subject;
    }
}
