/*
 * Declares Retrofit calls for department and bank-branch lists, a form-encoded avatar update, and
 * list/detail pairs for government policy, questionnaire, class, finance and notice content. Every
 * list and detail call in the five content families is typed with HttpFamilyPolicy. Screens can
 * therefore parse any of these families with one model, and switch family just by changing the
 * method.
 */
package com.jalmetix.qinqingbgapp.http.service;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.banking.telephone.HttpBranch;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ManageService {

    /**
     * 获取部门列表
     *
     * @return
     */
    @GET("/v1/common/department/department_list")
    Observable<HttpPageModel<HttpDepartment>> getDepartmentList(@QueryMap WxMap maps);
    /**
     * 获取银行列表
     *
     * @return
     */
    @GET("/v1/common/bank/branch_list")
    Observable<HttpPageModel<HttpBranch>> getBranchList(@QueryMap WxMap maps);

    /**
     * 更新头像
     *
     * @param avatar_url
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/government/servant/update_avatar")
    Observable<HttpModel> upDateAvatar(@FieldMap WxMap avatar_url);


    /**
     * The five index calls share one shape. Each returns a paged HttpFamilyPolicy list from its
     * own path, and paging or filter keys are left entirely to the caller's map.
     */
    @GET("/v1/government/policy/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getPolicyIndex(@QueryMap WxMap map);

    @GET("/v1/government/questionnaire/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getQuestionnaireIndex(@QueryMap WxMap map);


    @GET("/v1/government/class/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getClassIndex(@QueryMap WxMap map);

    @GET("/v1/government/finance/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getFinanceIndex(@QueryMap WxMap map);

    @GET("/v1/government/notice/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getNoticeIndex(@QueryMap WxMap map);


    /**
     * These show calls are the detail counterparts of the index calls. Each returns one
     * HttpFamilyPolicy wrapped in HttpModel.
     */
    @GET("/v1/government/policy/show")
    Observable<HttpModel<HttpFamilyPolicy>> showPolicyDetail(@QueryMap WxMap map);

    @GET("/v1/government/questionnaire/show")
    Observable<HttpModel<HttpFamilyPolicy>> showQuestionnaireDetail(@QueryMap WxMap map);


    @GET("/v1/government/class/show")
    Observable<HttpModel<HttpFamilyPolicy>> showClassDetail(@QueryMap WxMap map);

    @GET("/v1/government/notice/show")
    Observable<HttpModel<HttpFamilyPolicy>> showNoticeDetail(@QueryMap WxMap map);


    @GET("/v1/government/finance/show")
    Observable<HttpModel<HttpFamilyPolicy>> showFinanceDetail(@QueryMap WxMap map);

}
