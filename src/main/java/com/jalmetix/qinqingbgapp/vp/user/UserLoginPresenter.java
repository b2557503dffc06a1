/*
 * Sends phone login requests for two account kinds and, on success, stores the returned user,
 * token and related records in Config, then opens the next screen. The login type picks the
 * endpoint: 0 for a personal user, 1 for a company account. The response is kept in userData, and
 * the company path also keeps the typed number in mobile. Both fields are read later by
 * loginSuccess or loginCompanySuccess, which choose between password setup, role selection and a
 * home screen by counting list entries. An error code of 300 from either request asks the view to
 * offer registration, and getTel separately fetches a phone number for the view to show.
 */
package com.jalmetix.qinqingbgapp.vp.user;

import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.ApiService;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.http.user.TelModel;
import com.jalmetix.qinqingbgapp.model.http.user.UserParams;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.service.PushService;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;
import com.jalmetix.qinqingbgapp.vp.user.reset.password.SetPasswordActivity;
import com.jalmetix.qinqingbgapp.vp.user.role.SetRoleActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.BoolEnum;
import com.steptowin.core.common.BaseEntity;
import com.steptowin.core.http.retrofit.RetrofitClient;
import com.steptowin.core.tools.ToastTool;

public class UserLoginPresenter extends AppPresenter<UserLoginView> {
    /**
     * Written by a successful login response; loginSuccess and loginCompanySuccess dereference it,
     * so one of the login callbacks must have set it first.
     */
    private User userData;
    /**
     * Number typed for the last company login; loginCompanySuccess copies it into userData.
     */
    private String mobile;

    /**
     * Compares the type as a string, so only "0", "1" or "2" pass; a null user, a null type or any
     * other value such as "3" gives false.
     */
    public static boolean isAppUser(User userData) {
        if (userData != null) {
            return TextUtils.equals(userData.getType(), "0")
                    || TextUtils.equals(userData.getType(), "1")
                    || TextUtils.equals(userData.getType(), "2");
        }
        return false;
    }

    /**
     * 登录
     */
    public void userTelLogin(int loginType, final UserParams params) {
        // Any loginType other than 0 or 1 sends no request.
        switch (loginType) {
            //用户登录
            case 0:
                // Code and password are both sent whatever the screen filled in.
                ApiService apiService = RetrofitClient.createApi(ApiService.class);
                WxMap map = new WxMap();
                map.put("city_id", Pub.CITY_ID);
                map.put("mobile", params.getMobile());
                map.put("code", params.getCode());
                map.put("password", params.getPassword());
                doHttp(apiService.userTelLogin
                                (map),
                        new WxNetWorkSubscriber<HttpModel<User>>() {

                            @Override
                            public void onSuccess(HttpModel<User> userModel) {
                                // A detached view ends the callback before anything is saved or
                                // opened.
                                if (getView() == null) {
                                    return;
                                }
                                if (userModel != null && userModel.getData() != null) {
                                    userData = userModel.getData();
                                    // Only accounts passing isAppUser are stored; any other type
                                    // gets a toast and nothing is saved.
                                    if (isAppUser(userData)) {
                                        // Without a mobile in the response the typed number is
                                        // used, so the saved user has one.
                                        if (TextUtils.isEmpty(userData.getMobile())) {
                                            userData.setMobile(params.getMobile());
                                        }
                                        // 保存用户token
                                        Config.setToken(userData.getToken());

                                        Config.statueChange();
                                        // With exactly one customer entry, the user's type is
                                        // replaced by that entry's type, so an entry with type "1"
                                        // saves the user as type "1"; with zero or several entries
                                        // the returned type stays.
                                        if (Pub.getListSize(userModel.getData().getCustomer_list()) == 1) {
                                            userData.setType(userModel.getData().getCustomer_list().get(0).getType());
                                        }
                                        Config.setUser(userData);
                                        // 保存个人信息
                                        if (Pub.getListSize(userModel.getData().getCustomer_list()) == 1) {
                                            // The customer record is saved only in the
                                            // single-entry case checked just above.
                                            Config.setCustomer(userModel.getData().getCustomer_list().get(0));
                                        }

                                        if (!BoolEnum.isTrue(userData.getPwd_done())) {//未初始化密码 直接到重置密码界面
                                            SetPasswordActivity.show(getHoldingActivity(), false);
                                        } else {
                                            loginSuccess();
                                        }
                                    } else {
                                        // Nothing has been stored on this path, so the user stays
                                        // logged out.
                                        ToastTool.showShort(getHoldingActivity(), getHoldingActivity().getString(R.string.app_current_user_can_not_login));
                                        return;
                                    }
                                }
                            }

                            @Override
                            protected void onErrorCode(BaseEntity response, String msg) {
                                super.onErrorCode(response, msg);
                                // Runs after the default error handling; a code of 300 makes the
                                // view offer registration.
                                if (response != null && Pub.GetInt(response.getCode()) == 300) {
                                    if (getView() != null) {
                                        getView().viewNoticeRegister();
                                    }
                                }
                            }
                        });
                break;
            //企业登录
            case 1:
                ApiService apiService1 = RetrofitClient.createApi(ApiService.class);
                WxMap map1 = new WxMap();
                map1.put("city_id", Pub.CITY_ID);
                map1.put("mobile", params.getMobile());
                map1.put("code", params.getCode());
                map1.put("password", params.getPassword());
                doHttp(apiService1.customerLogin
                                (map1),
                        new WxNetWorkSubscriber<HttpModel<User>>() {

                            @Override
                            public void onSuccess(HttpModel<User> userModel) {
                                if (getView() == null) {
                                    return;
                                }
                                if (userModel != null && userModel.getData() != null) {
                                    userData = userModel.getData();
                                    // Stored before the call because loginCompanySuccess writes it
                                    // into userData.
                                    mobile = params.getMobile();
                                    // Passing true lets the unset-password check send the user to
                                    // password setup first.
                                    loginCompanySuccess(true);
                                }
                            }

                            @Override
                            protected void onErrorCode(BaseEntity response, String msg) {
                                super.onErrorCode(response, msg);
                                if (response != null && Pub.GetInt(response.getCode()) == 300) {
                                    if (getView() != null) {
                                        getView().viewNoticeRegister();
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 企业登录 成功后
     *
     * @param isNeedJump 是否需要跳转(重置密码存在) true 需要
     */
    public void loginCompanySuccess(boolean isNeedJump) {
        // Only type 2 continues; any other type returns without a message or any saved state.
        if (Pub.GetInt(userData.getType()) == 2) {
            int organizationNum = Pub.getListSize(userData.getOrganization_list());
            //企业选择
            if (organizationNum >= 1) {
                userData.setMobile(mobile);
                // 保存用户token
                Config.setToken(userData.getToken());
                Config.statueChange();

                // 保存个人信息
                Config.setUser(userData);

                // Push setup runs after the token and user are saved, before any screen is chosen.
                PushService.init();
                // With false, the unset-password check is skipped and navigation goes straight to
                // the organization choice.
                if (isNeedJump) {
                    if (!BoolEnum.isTrue(userData.getPwd_done())) {//未初始化密码 直接到重置密码界面
                        SetPasswordActivity.show(getHoldingActivity(), true);
                        return;
                    }
                }
                // Three organizations open role selection; exactly one is saved as the company and
                // the company home opens.
                if (organizationNum > 1) {
                    SetRoleActivity.showCompany(getHoldingActivity(), userData);
                } else if (organizationNum == 1) {
                    Config.setCompany(userData.getOrganization_list().get(0));
                    // The returned company is not used here.
                    Config.getCompany();
                    CompanyHomeActivity.show(getHoldingActivity());
                }

            } else {
                ToastTool.showShort(getHoldingActivity(), "当前手机号下无关联企业，无法登录！");
            }
        }
    }

    /**
     * Chooses the screen by customer count: one opens home and two open role selection, while zero
     * or three open nothing. Push setup runs in every case.
     */
    public void loginSuccess() {
        PushService.init();
        switch (Pub.getListSize(userData.getCustomer_list())) {
            case 1:
                HomeActivity.show(getHoldingActivity());
                break;
            case 2:
                SetRoleActivity.showGov(getHoldingActivity(), userData);
                break;
        }
    }

    /**
     * Sends an empty request without the loading indicator and passes isShow through unchanged, so
     * the caller decides whether the number is displayed.
     */
    public void getTel(final boolean isShow) {
        WxMap map = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getUserService().getTel(map),
                new WxNetWorkSubscriber<HttpModel<TelModel>>() {

                    @Override
                    public void onSuccess(HttpModel<TelModel> loginBeanHttpModel) {
                        if (loginBeanHttpModel != null && loginBeanHttpModel.getData() != null) {
                            if (getView() != null) {
                                getView().setTel(loginBeanHttpModel.getData().getTel(), isShow);
                            }
                        }
                    }
                });
    }

    private void getUserInfo(String isAll) {
        // getView is used without a null check, unlike the other callbacks.
        getView().showToast("登录成功 ,验证个人信息中...");
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        // isAll is sent as given under the key is_all.
        map.put("is_all", isAll);
        doHttp(apiService.getUserInfo(map),
                new WxNetWorkSubscriber<HttpModel<User>>() {

                    @Override
                    public void onSuccess(HttpModel<User> userModel) {
                        // Replaces the stored user with the response data; no null check is made
                        // on the response.
                        Config.setUser(userModel.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the default error handling runs; the stored user is left unchanged.
                        super.onError(e);
                    }
                });
    }

}
