/*
 * Declares Retrofit endpoints for login, account binding, verification codes, push client ids,
 * shared constant and region lists, user info, app updates and crash logs, and each returns an
 * RxJava Observable of the parsed response. Paths start with "/", so Retrofit resolves them from
 * the host root of its base URL. WxMap parameters carry no null values, which Retrofit's map
 * annotations would reject.
 */
package com.jalmetix.qinqingbgapp.http.service;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.CommonConstant;
import com.jalmetix.qinqingbgapp.model.HttpAppUpdate;
import com.jalmetix.qinqingbgapp.model.LoginModel;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.common.HttpConstvarModel;
import com.jalmetix.qinqingbgapp.model.http.company.ProvinceModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.core.test.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 接口路径
     */
    String LOGIN = "/v1/appoauth";
    /**
     * Interface constants are implicitly static final, which lets the annotations below use them
     * as compile-time values.
     */
    String GET_APP_UPDATE = "/v1/get_app_update";
    String SAVE_CRASH_LOG = "/v1/set_applog";
    String GET_TENCENT_SIGNATURE = "/v1/common/tencent/signature";
    String PLATE_LOGIN = "/v1/user/auth/auth_app";
    String GET_CODE = "/v1/customer/code/get_code";
    String BIND_PHONE = "/v1/user/auth/register";
    String GET_TREE = "/v1/common/tag_list";
    String SAVE_GETUI_CID = "/v1/customer/getui/set_cid";
    String DEL_GETUI_CID = "/v1/customer/getui/del_cid";

    @GET(ApiService.PLATE_LOGIN)
    Observable<HttpModel<WxMap>> platLogin(@QueryMap Map<String, String> options);
    @FormUrlEncoded
    @POST(ApiService.BIND_PHONE)
    Observable<HttpModel<WxMap>> bindPhone(@FieldMap Map<String, String> workPhone);

    @GET(ApiService.GET_CODE)
    Observable<HttpModel> getCode(@QueryMap WxMap codeMap);

    @FormUrlEncoded
    @POST("/v1/customer/auth/login")
    Observable<HttpModel<User>> customerLogin(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("/v1/customer/auth/gov_login")
    Observable<HttpModel<User>> userTelLogin(@FieldMap Map<String, String> options);

    @GET(ApiService.SAVE_GETUI_CID)
    Observable<HttpModel> saveGeTuiCid(@Query("cid") String cid);
    @GET(ApiService.DEL_GETUI_CID)
    Observable<HttpModel> delGeTuiCid(@Query("cid") String cid);


    @GET("/v1/common/constant/list")
    Observable<HttpModel<CommonConstant>> getCommonConstantList(@QueryMap WxMap options);

    @GET("/v1/common/region/region_list")
    Observable<HttpModel<ProvinceModel>> getProvinceList(@QueryMap WxMap options);

    @GET("/v1/user/info/get")
    Observable<HttpModel<User>> getUserInfo(@QueryMap WxMap options);
    @GET("/v1/customer/auth/check_mobile")
    Observable<HttpModel> checkMobile(@Query("mobile") String mobile,@Query("code") String code);
    @GET("/v1/common/constvar/list")
    Observable<HttpModel<HttpConstvarModel>> getCommonConstvarList(@QueryMap WxMap params);



    @GET(ApiService.GET_APP_UPDATE)
    Observable<HttpModel<HttpAppUpdate>> getAppUpdate();

    /**
     * Sends the whole log text as the single form field logs.
     */
    @FormUrlEncoded
    @POST(ApiService.SAVE_CRASH_LOG)
    Observable<HttpModel> saveCrashInfo(@Field("logs") String logs);

     /**
      * Two overloads share the name login and Retrofit tells them apart by signature: this one is
      * a GET with five query values, the next a form POST.
      */
     @GET(ApiService.LOGIN)
     Observable<HttpModel<LoginModel>> login(@Query("openid") String openid, @Query("unionid") String unionid,
                                             @Query("nickname") String nickname,
                                             @Query("sex") String sex,
                                             @Query("headimgurl") String headimgurl);
     @FormUrlEncoded
     @POST("/msi/save_share.php")
     Observable<BaseEntity> login(@FieldMap Map<String, String> params);

}
