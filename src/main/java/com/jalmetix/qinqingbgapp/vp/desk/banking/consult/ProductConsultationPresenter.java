/*
 * Serves the consultation screen. newInstance packs the title and article id into the fragment's
 * arguments; getMyInfo and getCompanyInfo load a profile to pre-fill the form; addFeekback posts
 * the message. Each request passes a WxNetWorkSubscriber whose onSuccess calls back the view only
 * when one is attached. Each onErrorCode maps server codes to view actions in the same way in all
 * three methods. Code 301 clears the stored token, customer and user, so it also affects later
 * requests.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.consult;

import android.os.Bundle;

import com.google.gson.Gson;
import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.CompanyService;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.common.base.WxListStringMap;
import com.steptowin.core.common.BaseEntity;
import com.steptowin.core.http.retrofit.RetrofitClient;
import com.steptowin.core.tools.ToastTool;

public class ProductConsultationPresenter extends AppPresenter<ProductConsultationView> {

    /**
     * The keys "title" and "article_id" must match the ones read in
     * ProductConsultationFragment.getParamsFromBundle.
     */
    public static ProductConsultationFragment newInstance(String title, String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("article_id", articleId);
        ProductConsultationFragment fragment = new ProductConsultationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void getMyInfo() {
        // This request goes through doHttpNoLoading, while getCompanyInfo and addFeekback use
        // doHttp.
        doHttpNoLoading(RetrofitClientCompat.getGovService().getMyInfo(new WxMap()), new WxNetWorkSubscriber<HttpModel<CustomerList>>() {
            @Override
            public void onSuccess(HttpModel<CustomerList> model) {
                // A null response, a missing view or missing data ends the call without touching
                // the form.
                if (model !=null && getView() != null && model.getData() != null) {
                    getView().setUserName(model.getData().getFullname());
                }
            }

            @Override
            protected void onErrorCode(BaseEntity model, String msg) {
                // The code is read from model.getCode through Pub.GetInt; any code not listed in
                // the switch is ignored here.
                int code = Pub.GetInt(model.getCode());

                switch (code) {
                    case 402:
                        // 402 shows the server message as a toast through the application context,
                        // so it does not need the view.
                        ToastTool.showShortToast(MainApplication.getContext(), model.getMessage());
                        break;

                    case 300:
                        getAttachedView().onFailure(model.getMessage());
                        break;
                    case 301:
                        // 301 clears the session only when a token exists; if none is stored,
                        // nothing changes.
                        if (Pub.isStringExists(Config.getToken())) {
                            Config.setToken(null);
                            Config.setCurrCustomer(null);
                            Config.user = null;
                        }
                        break;

                    case 303:
                        // 303: forwarded to the view as event PERFECT_INFO.
                        getAttachedView().event(WxAction.PERFECT_INFO);
                        break;

                    case 302:
                        // 302 treats the message as JSON of field errors and passes it to
                        // formValidate; malformed JSON is printed and otherwise ignored.
                        try {
                            String json = model.getMessage();
                            WxListStringMap wxMap = new Gson().fromJson(json, WxListStringMap.class);
                            getAttachedView().formValidate(wxMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }

    public void getCompanyInfo() {
        // Unlike getMyInfo, the data object is passed on even when it is null; setCompanyInfo
        // returns early in that case.
        doHttp(RetrofitClientCompat.getCompanyService().getCompanyDetail(new WxMap()), new WxNetWorkSubscriber<HttpModel<CompanyModel>>() {
            @Override
            public void onSuccess(HttpModel<CompanyModel> model) {
                if (getView() != null) {
                    getView().setCompanyInfo(model.getData());
                }
            }

            @Override
            protected void onErrorCode(BaseEntity model, String msg) {
                // The codes are handled the same way as in getMyInfo.
                int code = Pub.GetInt(model.getCode());

                switch (code) {
                    case 402:
                        ToastTool.showShortToast(MainApplication.getContext(), model.getMessage());
                        break;

                    case 300:
                        getAttachedView().onFailure(model.getMessage());
                        break;
                    case 301:
                        if (Pub.isStringExists(Config.getToken())) {
                            Config.setToken(null);
                            Config.setCurrCustomer(null);
                            Config.user = null;
                        }
                        break;

                    case 303:
                        getAttachedView().event(WxAction.PERFECT_INFO);
                        break;

                    case 302:
                        try {
                            String json = model.getMessage();
                            WxListStringMap wxMap = new Gson().fromJson(json, WxListStringMap.class);
                            getAttachedView().formValidate(wxMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    public void addFeekback(ProductParams map) {
        // A null ProductParams sends no request and gives the user no feedback.
        if (map == null)
            return;
        doHttp(RetrofitClient.createApi(CompanyService.class).addFeedback(map), new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                if (getView() != null) {
                    // Success is judged only by reaching onSuccess; the response body is not read.
                    getView().addSuccess();
                }
            }

            @Override
            protected void onErrorCode(BaseEntity model, String msg) {
                // Errors here use the same codes as the profile requests, so a 302 reports field
                // errors of the submitted form to formValidate.
                int code = Pub.GetInt(model.getCode());

                switch (code) {
                    case 402:
                        ToastTool.showShortToast(MainApplication.getContext(), model.getMessage());
                        break;

                    case 300:
                        getAttachedView().onFailure(model.getMessage());
                        break;
                    case 301:
                        if (Pub.isStringExists(Config.getToken())) {
                            Config.setToken(null);
                            Config.setCurrCustomer(null);
                            // Config.user is a static field that is cleared together with the
                            // token and the current customer.
                            Config.user = null;
                        }
                        break;

                    case 303:
                        getAttachedView().event(WxAction.PERFECT_INFO);
                        break;

                    case 302:
                        try {
                            String json = model.getMessage();
                            WxListStringMap wxMap = new Gson().fromJson(json, WxListStringMap.class);
                            getAttachedView().formValidate(wxMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }
}
