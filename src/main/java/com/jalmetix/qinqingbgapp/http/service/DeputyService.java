/*
 * Declares Retrofit endpoints for help records on both the organization and government sides:
 * listings, details, adding and updating, timelines, dealer assignment and sorting, and deletion,
 * plus department and region lists. Listing calls return HttpPageModel and detail calls HttpModel,
 * and the department lists come back as HttpModel of a List. Reads send a WxMap as query
 * parameters, deletion and dealer sorting send it as form fields, and adds and updates post
 * DeputyQueParms or DeputyDealwithParms objects as the request body.
 */
package com.jalmetix.qinqingbgapp.http.service;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDealwithParms;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyQueParms;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputySchedule;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Each method returns an RxJava Observable built by Retrofit, and the call runs when that
 * Observable is subscribed. Organization paths sit under /v1/organization and government ones
 * under /v1/government, so several actions appear twice with different prefixes. getDeputyList
 * posts a plain map as form fields to the root path "/". Body parameters rely on the Retrofit
 * converter to serialize DeputyQueParms and DeputyDealwithParms.
 */
public interface DeputyService {
    /**
     * 扶贫列表
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpPageModel<DeputyDetail>> getDeputyList(@FieldMap Map<String, String> options);
    /**
     * 扶贫统计
     */
    @GET("/v1/government/organization/help/organization/index")
    Observable<HttpPageModel<OrganizationList>> organizationHelpList(@QueryMap WxMap params);
    /**
     * 组织看板数据
     */
    @GET("/v1/government/organization/manage_list")
    Observable<HttpPageModel<OrganizationList>> organizationManageList(@QueryMap WxMap params);
    /**
     * 部门列表
     */
    @GET("/v1/government/department/index")
    Observable<HttpModel<List<HttpDepartment>>> getCommonDepartmentList(@QueryMap WxMap params);
    /**
     * 地区分户列表
     */
    @GET("/v1/common/article/department/region/list")
    Observable<HttpModel<List<HttpDepartment>>> getDepartmentRegion(@QueryMap WxMap params);
    /**
     * 政府县长看板扶贫列表
     */
    @GET("/v1/government/organization/help/mayor-dealed/index")
    Observable<HttpPageModel<DeputyDetail>> getGovHelpMayorList(@QueryMap WxMap params);
    /**
     * 扶贫列表
     */
    @GET("/v1/organization/help/index")
    Observable<HttpPageModel<DeputyDetail>> getOrgDeputyHelpAreaList(@QueryMap WxMap params);
    /**
     * 县长看板我的扶贫列表
     */
    @GET("/v1/organization/help/mayor-dealed/index")
    Observable<HttpPageModel<DeputyDetail>> getOrgMayorDeputyShow(@QueryMap WxMap params);

    /**
     * 政府精准扶贫我的地区列表
     */
    @GET("/v1/government/organization/help/myarea/index")
    Observable<HttpPageModel<DeputyDetail>> getMyGovOrgDeputyHelpAreaList(@QueryMap WxMap params);

    /**
     * 政府精准扶贫我的地区扶贫详情
     */
    @GET("/v1/government/organization/help/myarea/show")
    Observable<HttpModel<DeputyDetail>> getMyGovOrgDeputyMyAreaShow(@QueryMap WxMap params);
    /**
     * 政府精准扶贫扶贫详情
     */
    @GET("/v1/government/organization/help/show")
    Observable<HttpModel<DeputyDetail>> getMyGovOrgDeputyShow(@QueryMap WxMap params);
    /**
     * 精准扶贫详情
     */
    @GET("/v1/organization/help/show")
    Observable<HttpModel<DeputyDetail>> getOrgDeputyShow(@QueryMap WxMap params);
    /**
     * 扶贫添加
     */
    @POST("/v1/organization/help/add")
    Observable<HttpModel> addOrgHelp(@Body DeputyQueParms body);

    /**
     * 扶贫修改
     */
    @POST("/v1/organization/help/update")
    Observable<HttpModel> updateOrgHelp(@Body DeputyQueParms body);
    /**
     * 扶贫时间轴列表
     */
    @GET("/v1/organization/help/timeline/index")
    Observable<HttpPageModel<DeputySchedule>> getOrgDeputyHelpTimeLineList(@QueryMap WxMap params);

    /**
     * 政府账号扶贫列表
     */
    @GET("/v1/government/organization/help/index")
    Observable<HttpPageModel<DeputyDetail>> getMyGovOrgDeputyList(@QueryMap WxMap params);
    /**
     * 政府账号扶贫分配处理人排序
     */
    @FormUrlEncoded
    @POST("/v1/government/organization/help/distribute/dealer/sort")
    Observable<HttpModel<Object>> getGovOrgHelpDistributeDealerSort(@FieldMap WxMap params);
    /**
     * 政府账号扶贫分配处理人列表
     */
    @GET("/v1/government/organization/help/distribute/dealer/index")
    Observable<HttpPageModel<DeputyPerson>> getGovOrgHelpDistributeDealerIndex(@QueryMap WxMap params);
    /**
     * 政府删除扶贫
     */
    @FormUrlEncoded
    @POST("/v1/government/organization/help/delete")
    Observable<HttpModel> deleteGovOrgHelp(@FieldMap WxMap params);
    /**
     * 政府扶贫时间轴详情
     */
    @GET("/v1/government/organization/help/timeline/show")
    Observable<HttpModel<DeputySchedule>> getGovOrgHelpTimelineShow(@QueryMap WxMap params);
    /**
     * 政府扶贫添加
     */
    @POST("/v1/government/organization/help/add")
    Observable<HttpModel> addGovOrgHelp(@Body DeputyQueParms body);
    /**
     * 政府扶贫修改
     */
    @POST("/v1/government/organization/help/update")
    Observable<HttpModel> updateGovOrgHelp(@Body DeputyQueParms body);

    /**
     * 扶贫看板时间轴添加
     */
    @POST("/v1/government/organization/help/timeline/add")
    Observable<HttpModel> addGovOrgHelpTimeLine(@Body DeputyDealwithParms body);

    /**
     * 扶贫政府时间轴修改
     */
    @POST("/v1/government/organization/help/timeline/update")
    Observable<HttpModel> updateGovOrgHelpTimeLine(@Body DeputyDealwithParms body);

    /**
     * 政府扶贫时间轴列表
     */
    @GET("/v1/government/organization/help/timeline/index")
    Observable<HttpPageModel<DeputySchedule>> getMyGovOrgDeputyHelpTimeLineList(@QueryMap WxMap params);

}
