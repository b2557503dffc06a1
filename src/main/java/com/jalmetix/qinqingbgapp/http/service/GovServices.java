/*
 * Declares the government-side backend calls as Retrofit methods. They cover banners, home counts,
 * and review lists, details and verdicts for annual reports, report changes and company
 * information changes. They also cover report collection data, company lists and company-visit
 * records. Each method returns an RxJava Observable, and Retrofit performs the HTTP request when
 * that Observable is subscribed. Every method sends its parameters as query entries from a WxMap,
 * except adding and editing a visit, which send a VisitAddParms object as the request body. No
 * method calls another. Anything a detail or verify call needs must be put into its map by the
 * caller.
 */
package com.jalmetix.qinqingbgapp.http.service;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.model.http.gov.GovBannerModel;
import com.jalmetix.qinqingbgapp.model.http.gov.GovCenterModel;
import com.jalmetix.qinqingbgapp.model.http.gov.HomeCountModel;
import com.jalmetix.qinqingbgapp.model.http.gov.HttpCompanyData;
import com.jalmetix.qinqingbgapp.model.http.gov.StatisticsReportData;
import com.jalmetix.qinqingbgapp.model.http.gov.VisitAddParms;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation from these annotations. Every path begins with "/", so
 * Retrofit resolves it against the root of the base URL's host and drops any path the base URL
 * carries. List calls are typed as HttpPageModel and single-record or action calls as HttpModel,
 * so a caller must choose its parsing on that basis. The two company verify methods map to the
 * same URL and differ only in name. Visit records come from three path families:
 * /v1/organization/visit, /v1/government/organization/visit and its myarea branch. Each family has
 * its own list and show call.
 */
public interface GovServices {

    /**
     * 获取banner列表
     *
     * @param maps
     * @return
     */
    @Deprecated
    @GET("/v1/government/banner/list")
    Observable<HttpPageModel<GovBannerModel>> getCBannerList(@QueryMap WxMap maps);


    /**
     * 获取banner列表
     *
     * @param model
     * @return
     */
    @GET("/v1/common/banner/index")
    Observable<HttpModel<List<BannerModel>>> getBannerList(@QueryMap WxMap model);

    /**
     * 首页统计数
     * @param maps
     * @return
     */
    @GET("/v1/government/organization/statistics/count")
    Observable<HttpModel<HomeCountModel>> getHomeCount(@QueryMap WxMap maps);

    /**
     * 审核列表
     * @param map
     * @return
     */
    @GET("/v1/government/report/audit_list")
    Observable<HttpPageModel<ChartListModel>> getAuditList(@QueryMap WxMap map);

    /**
     * 年报审核详情
     * @param map
     * @return
     */
    @GET("/v1/government/report/audit_detail")
    Observable<HttpModel<ChartModel>> getAuditDetail(@QueryMap WxMap map);

    /**
     * 年报审核通过不通过接口
     * @param map
     * @return
     */
    @GET("/v1/government/report/verify")
    Observable<HttpModel<Object>> updateAuditVerify(@QueryMap WxMap map);

    /**
     * 年报变更审核列表
     * @param map
     * @return
     */
    @GET("/v1/government/report/change_list")
    Observable<HttpPageModel<ChartListModel>> getChartAuditList(@QueryMap WxMap map);

    /**
     * 年报变更审核详情
     * @param map
     * @return
     */
    @GET("/v1/government/report/change_detail")
    Observable<HttpModel<ChartModel>> getChartAuditDetail(@QueryMap WxMap map);

    /**
     * 审核变更通过不通过接口
     * @param map
     * @return
     */
    @GET("/v1/government/report/audit_verify")
    Observable<HttpModel<Object>> updateChartAuditVerify(@QueryMap WxMap map);

    /**
     * 企业基本信息变更审核列表
     * @param map
     * @return
     */
    @GET("/v1/government/organization/audit_list")
    Observable<HttpPageModel<ChartListModel>> getCompanyAuditList(@QueryMap WxMap map);

    /**
     * 企业基本信息变更审核详情
     * @param map
     * @return
     */
    @GET("/v1/government/organization/audit_detail")
    Observable<HttpModel<CompanyModel>> getCompanyChangeDetail(@QueryMap WxMap map);

    /**
     * 企业基本信息变更通过不通过接口
     * @param map
     * @return
     */
    @GET("/v1/government/organization/verify")
    Observable<HttpModel<Object>> updateCompanyChangeVerify(@QueryMap WxMap map);

    /**
     * 企业基本信息审核通过不通过接口
     * @param map
     * @return
     */
    @GET("/v1/government/organization/verify")
    Observable<HttpModel<Object>> updateCompanyInfoVerify(@QueryMap WxMap map);

    /**
     * 政府申报企业中心数据接口
     * @param map
     * @return
     */
    @GET("/v1/government/mine/index")
    Observable<HttpModel<GovCenterModel>> getGovCenter(@QueryMap WxMap map);

    /**
     * 政府申报-获取数据
     * @param map
     * @return
     */
    @GET("/v1/government/report/collect")
    Observable<HttpModel<StatisticsReportData>> getGovReportCollect(@QueryMap WxMap map);

    /**
     * 政府申报-获取单位数据
     * @param map
     * @return
     */
    @GET("/v1/government/report/data")
    Observable<HttpModel<HttpCompanyData>> getCompanyDataDetail(@QueryMap WxMap map);

    /**
     * 政府申报-获取企业详情
     * @param map
     * @return
     */
    @GET("/v1/government/organization/detail")
    Observable<HttpModel<CompanyModel>> getCompanyDetail(@QueryMap WxMap map);

    /**
     * 政府申报 青数的单位列表接口
     * @param map
     * @return
     */
    @GET("/v1/government/organization/list_app")
    Observable<HttpPageModel<CompanyModel>> getQingDataCompanyList(@QueryMap WxMap map);

    /**
     * 政府申报 管辖的企业列表
     * @param map
     * @return
     */
    @GET("/v1/government/organization/manage_list")
    Observable<HttpPageModel<CompanyModel>> getManageCompanyList(@QueryMap WxMap map);

    /**
     * 政府企业拜访记录列表
     * @param map
     * @return
     */
    @GET("/v1/government/organization/visit/organization/index")
    Observable<HttpPageModel<OrganizationList>> getGovOrgVisitOrgIndex(@QueryMap WxMap map);

    /**
     * 政府拜访记录列表
     * @param map
     * @return
     */
    @GET("/v1/organization/visit/index")
    Observable<HttpPageModel<VisitDetail>> getOrgVisitIndex(@QueryMap WxMap map);

    /**
     * 政府拜访记录列表
     * @param map
     * @return
     */
    @GET("/v1/government/organization/visit/index")
    Observable<HttpPageModel<VisitDetail>> getGovOrgVisitIndex(@QueryMap WxMap map);

    /**
     * 政府拜访我的记录列表
     * @param map
     * @return
     */
    @GET("/v1/government/organization/visit/myarea/index")
    Observable<HttpPageModel<VisitDetail>> getGovOrgVisitMyareaIndex(@QueryMap WxMap map);

    /**
     * 拜访记录详情
     * @param map
     * @return
     */
    @GET("/v1/organization/visit/show")
    Observable<HttpModel<VisitDetail>> getVisitShow(@QueryMap WxMap map);

    /**
     * 政府拜访详情
     * @param map
     * @return
     */
    @GET("/v1/government/organization/visit/show")
    Observable<HttpModel<VisitDetail>> getMyGovOrgVisitShow(@QueryMap WxMap map);

    /**
     * 政府拜访我的详情
     * @param map
     * @return
     */
    @GET("/v1/government/organization/visit/myarea/show")
    Observable<HttpModel<VisitDetail>> getMyGovOrgVisitMyareaShow(@QueryMap WxMap map);



    /**
     * 政府拜访记录添加拜访记录
     * @return
     */
    @POST("/v1/government/organization/visit/add")
    Observable<HttpModel> addOrgVisit(@Body VisitAddParms parms);
    /**
     * 政府拜访记录编辑拜访记录
     * @return
     */
    @POST("/v1/government/organization/visit/update")
    Observable<HttpModel> updateOrgVisit(@Body VisitAddParms parms);


    /**
     * A GET to the government servant my_info path. Whatever the caller puts in the map is sent as
     * query parameters. The data in the response is declared as CustomerList, so the converter
     * builds that type even though the call fetches one servant's own information.
     */
    @GET("/v1/government/servant/my_info")
    Observable<HttpModel<CustomerList>> getMyInfo(@QueryMap WxMap map);


}
