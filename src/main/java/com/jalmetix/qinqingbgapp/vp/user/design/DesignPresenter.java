/*
 * Runs the settings screen's three network calls and reports their results back through
 * DesignView. Logout treats failure like success. Personal info is fetched without the loading UI
 * and is dropped if the model, the view or the data is missing. Company info is forwarded whenever
 * the view is attached, even when the data is null.
 */
package com.jalmetix.qinqingbgapp.vp.user.design;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.UserService;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;

public class DesignPresenter extends AppPresenter<DesignView> {
    //退出
    public void logout() {
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(UserService.class).logout(map), new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().logoutSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then success is still reported, so the
                // user is logged out locally even if the server call fails.
                super.onError(e);
                getView().logoutSuccess();
            }
        });
    }

    //获取个人信息
    protected void getMyInfo() {
        doHttpNoLoading(RetrofitClientCompat.getGovService().getMyInfo(new WxMap()), new WxNetWorkSubscriber<HttpModel<CustomerList>>() {
            @Override
            public void onSuccess(HttpModel<CustomerList> model) {
                if (model == null || getView() == null || model.getData() == null) return;
                getView().setImageUrl(model.getData().getAvatar());
            }
        });
    }

    //获取企业信息
    public void getCompanyInfo() {
        doHttp(RetrofitClientCompat.getCompanyService().getCompanyDetail(new WxMap()), new WxNetWorkSubscriber<HttpModel<CompanyModel>>() {
            @Override
            public void onSuccess(HttpModel<CompanyModel> httpModel) {
                if (getView() != null) {
                    // Null data is passed through; DesignActivity.setCompanyInfo ignores it.
                    getView().setCompanyInfo(httpModel.getData());
                }
            }
        });
    }

}
