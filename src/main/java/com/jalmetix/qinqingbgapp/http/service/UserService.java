/*
 * Declares the account calls as Retrofit methods: registration, token refresh, government-role
 * switching, and password set, reset and change. It also covers phone binding, code checks,
 * logout, profile saves, binding and unbinding an authorised app, leaving an organization and
 * withdrawal. POST calls are form-encoded from a map, and GET calls take a query map or single
 * named query values. Each call returns an Observable, and the request runs on subscription.
 */
package com.jalmetix.qinqingbgapp.http.service;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.http.user.CheckCodeData;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.model.http.user.TelModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.mvp.NullModel;
import com.steptowin.core.common.BaseEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Interface fields are implicitly public static final, so the path constants can be read as
 * UserService.GET_ADMIN_INFO and so on. refreshToken and getUserInfo post to the same
 * refresh_token path with the same types, so they make identical requests.
 */
public interface UserService {
    public static final String GET_ADMIN_INFO = "/v1/organization/admin_group/admin_info";
    //联系人
    public static final String CREATE_CONTACTS = "/v1/user/contact/create";
    public static final String GET_USER_CONTACTS = "/v1/user/contact/get";
    public static final String DELETE_CONTACTS = "/v1/user/contact/remove";
    public static final String CONTACTS_LIST = "/v1/order/list_order_contacts";


    /**
     * 验证码登录/注册
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/register")
    Observable<HttpModel<User>> register(@FieldMap WxMap form);

    /**
     * Posts the map as form fields to the family registration path. Unlike register, the response
     * data is declared as Object and is not mapped to User.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/register_family")
    Observable<HttpModel<Object>> registerFamily(@FieldMap WxMap form);

    /**
     * 获取用户最新信息
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/refresh_token")
    Observable<HttpModel<User>> refreshToken(@FieldMap WxMap form);

    /**
     * 获取用户最新政府角色信息
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/change_gov_role")
    Observable<HttpModel<User>> changeGovRole(@FieldMap WxMap form);

    /**
     * 获取用户最新信息
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/refresh_token")
    Observable<HttpModel<User>> getUserInfo(@FieldMap WxMap form);
    /**
     * 获取热线电话
     */
    @GET("/v1/common/aboutus/linktel")
    Observable<HttpModel<TelModel>> getTel(@QueryMap WxMap form);

    /**
     * The data is typed Object, so callers get whatever the converter produces for untyped content
     * and must inspect it themselves.
     */
    @GET("/v1/government/system/permission/all/index")
    Observable<HttpModel<Object>> getAllIndex(@QueryMap WxMap form);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/reset_password")
    Observable<HttpModel<Object>> resetPassword(@FieldMap WxMap form);

    /**
     * 绑定新换号码
     */
    @GET("/v1/customer/auth/binding_new_mobile")
    Observable<HttpModel<Object>> bindNewMobile(@QueryMap WxMap form);

    /**
     * 政府用户设置密码
     */
    @GET("/v1/customer/auth/set_password")
    Observable<HttpModel<Object>> setPassword(@QueryMap WxMap form);

    /**
     * 升级信息
     */
    @GET("/v1/customer/info/improved_customer")
    Observable<HttpModel<BaseEntity>> alterInfo(@QueryMap WxMap form);

    /**
     * 获取政府角色信息
     */
    @GET("/v1/government/system/user/role/show")
    Observable<HttpModel<HttpRoleData>> govSystemUserRole(@QueryMap WxMap form);

    /**
     * 获取验证码是否存在
     */
    @GET("/v1/customer/code/check_code")
    Observable<HttpModel<CheckCodeData>> checkCode(@QueryMap WxMap form);

    /**
     * 用户退出
     */
    @GET("/v1/customer/auth/logout")
    Observable<HttpModel> logout(@QueryMap WxMap form);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/v1/user/info/base")
    Observable<HttpModel<WxMap>> saveUserInfo(@FieldMap Map<String, String> params);

    /**
     * Uses the /v1/user/auth reset path, not resetPassword's /v1/customer/auth path. The response
     * data is typed NullModel.
     */
    @FormUrlEncoded
    @POST("/v1/user/auth/reset_password")
    Observable<HttpModel<NullModel>> changePassword(@FieldMap WxMap form);

    /**
     * 绑定授权账号
     * @param parms
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/auth/bind_auth_app")
    Observable<HttpModel<NullModel>> bindAuthApp(@FieldMap WxMap parms);

    /**
     * 解除授权的绑定
     * @param type
     * @return
     */
    @GET("/v1/user/info/unbind_auth")
    Observable<HttpModel> unBindAuth(@Query("type") String type);


    /**
     * Posts the map as form fields. The response uses raw HttpModel, so its data stays untyped.
     */
    @FormUrlEncoded
    @POST("/v1/user/auth/modify_phone")
    Observable<HttpModel> modifyPhone(@FieldMap WxMap parms);

    /**
     * 退出公司
     * @param organizationID
     * @return
     */
    @GET("/v1/organization/user/exit_organization")
    Observable<HttpModel> exitOrganization(@Query("organization_id") String organizationID);
    /**
     * 提现
     */
    @GET("/v1/user/account/withdraw_action")
    Observable<HttpModel<HashMap<String, String>>> v1UserAccountWithdrawAction(@QueryMap WxMap wxMap);
}
