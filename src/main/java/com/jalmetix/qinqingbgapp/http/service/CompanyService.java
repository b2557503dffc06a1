/*
 * Declares Retrofit endpoints, mostly under /v1/organization, for policy, notice, questionnaire,
 * finance and class columns, the company center with its audits, and company reports with their
 * changes and statistics. Listing calls return HttpPageModel, while detail and single-result calls
 * return HttpModel, some wrapping a plain List. Most calls pass a WxMap as query parameters;
 * report and logo updates send it as form fields, and finance feedback posts a ProductParams
 * object as the request body.
 */
package com.jalmetix.qinqingbgapp.http.service;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyCenterModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.company.IndustryModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.http.gov.HttpCompanyData;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.banking.HttpBrand;
import com.jalmetix.qinqingbgapp.vp.desk.banking.consult.ProductParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CompanyService {

    /**
     * ==================================================组织（企业端接口）======================
     * 走访列表
     */
    @GET("/v1/organization/visit/index")
    Observable<HttpPageModel<VisitDetail>> getVisitIndex(@QueryMap WxMap params);
    /**
     * 扶贫栏目
     */
    @GET("/v1/organization/help/index")
    Observable<HttpPageModel<DeputyDetail>> getMyHelpList(@QueryMap WxMap params);
    /**
     * 政策栏目
     */
    @GET("/v1/organization/policy/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getPolicyIndex(@QueryMap WxMap params);

    /**
     * 政策详情
     */
    @GET("/v1/organization/policy/show")
    Observable<HttpModel<HttpFamilyPolicy>> showPolicyDetail(@QueryMap WxMap params);

    /**
     * 通知栏目
     */
    @GET("/v1/organization/notice/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getNoticeIndex(@QueryMap WxMap params);

    /**
     * 通知详情
     */
    @GET("/v1/organization/notice/show")
    Observable<HttpModel<HttpFamilyPolicy>> showNoticeDetail(@QueryMap WxMap params);

    /**
     * 问卷栏目
     */
    @GET("/v1/organization/questionnaire/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getQuestionnaireIndex(@QueryMap WxMap params);

    /**
     * 金融扶贫
     */
    @GET("/v1/organization/finance/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getFinanceIndex(@QueryMap WxMap params);
    /**
     * 金融扶贫 建议
     */
    @POST("/v1/organization/finance/feedback/add")
    Observable<HttpModel> addFeedback(@Body ProductParams body);
    /**
     * 金融扶贫详情
     */
    @GET("/v1/organization/finance/show")
    Observable<HttpModel<HttpFamilyPolicy>> showFinanceDetail(@QueryMap WxMap params);
    /**
     * 标签列表
     */
    @GET("/v1/common/article/tag/index")
    Observable<HttpModel<List<HttpBrand>>> getTagIndex(@QueryMap WxMap params);

    /**
     * 问卷详情
     */
    @GET("/v1/organization/questionnaire/show")
    Observable<HttpModel<HttpFamilyPolicy>> showQuestionnaireDetail(@QueryMap WxMap params);
    /**
     * 课堂详情
     */
    @GET("/v1/organization/class/show")
    Observable<HttpModel<HttpFamilyPolicy>> showClassDetail(@QueryMap WxMap params);
    /**
     * 课堂栏目
     */
    @GET("/v1/organization/class/index")
    Observable<HttpPageModel<HttpFamilyPolicy>> getClassIndex(@QueryMap WxMap params);
    /**
     * 行业列表
     */
    @GET("/v1/common/industry/industry_list")
    Observable<HttpModel<IndustryModel>> getIndustryList(@QueryMap WxMap options);
    /**
     * 公司中心审核列表
     */
    @GET("/v1/organization/mine/info_audit_list")
    Observable<HttpPageModel<ChartListModel>> getCompanyAuditList(@QueryMap WxMap params);
    /**
     * 公司中心我的公司首页列表
     */
    @GET("/v1/organization/extral/audit/latest")
    Observable<HttpModel<List<ChartListModel>>> getCompanyHomeAuditList(@QueryMap WxMap params);
    /**
     * 公司中心审核详情
     */
    @GET("/v1/organization/mine/audit_detail")
    Observable<HttpModel<CompanyModel>> getAuditDetail(@QueryMap WxMap options);
    /**
     * 公司详情
     */
    @GET("/v1/organization/mine/org_detail")
    Observable<HttpModel<CompanyModel>> getCompanyDetail(@QueryMap WxMap options);
    /**
     * 公司中心审核编辑
     */
    @GET("/v1/organization/mine/change_org")
    Observable<HttpModel<Object>> changeOrg(@QueryMap WxMap options);
    /**
     * 公司中心首页
     */
    @GET("/v1/organization/mine/index")
    Observable<HttpModel<CompanyCenterModel>> getCompanyCenter(@QueryMap WxMap params);
    /**
     * 公司报表变更列表
     */
    @GET("/v1/organization/report/change_list")
    Observable<HttpPageModel<ChartListModel>> getCompanyChangeList(@QueryMap WxMap params);
    /**
     * 公司中心报表列表
     */
    @GET("/v1/organization/report/list")
    Observable<HttpPageModel<ChartListModel>> getReportList(@QueryMap WxMap params);

    /**
     * 公司中心报表列表详情
     */
    @GET("/v1/organization/report/detail")
    Observable<HttpModel<ChartModel>> getReportDetail(@QueryMap WxMap params);
    /**
     * 更新公司logo
     */
    @FormUrlEncoded
    @POST("/v1/organization/mine/update_logo")
    Observable<HttpModel> upDateLogo(@FieldMap WxMap params);
    /**
     * 公司报表变更提交
     */
    @FormUrlEncoded
    @POST("/v1/organization/report/change_update")
    Observable<HttpModel<Object>> updateCompanyChart(@FieldMap WxMap params);
    /**
     * 公司报表变更详情
     */
    @GET("/v1/organization/report/change_detail")
    Observable<HttpModel<ChartModel>> getCompanyChangeDetail(@QueryMap WxMap params);
    /**
     * 新增公司报表
     */
    @FormUrlEncoded
    @POST("/v1/organization/report/add_or_update")
    Observable<HttpModel<Object>> addCompanyChart(@FieldMap WxMap params);
    /**
     * 公司报表数据统计
     */
    @GET("/v1/organization/report/data")
    Observable<HttpModel<HttpCompanyData>> getCompanyData(@QueryMap WxMap params);

}
