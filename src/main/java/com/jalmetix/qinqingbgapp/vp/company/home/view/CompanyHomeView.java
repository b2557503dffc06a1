/*
 * Contract a company home screen implements so its presenter can push the fetched lists into it:
 * banners, charts, company changes, four kinds of HttpFamilyPolicy lists and DeputyDetail help
 * entries, plus one policy item to show as a question alert.
 */
package com.jalmetix.qinqingbgapp.vp.company.home.view;

import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface CompanyHomeView extends BaseView<Object> {

    void setBannerList(List<BannerModel> bannerList);

    void setChartList(List<ChartListModel> chartList);

    void setCompanyChange(List<ChartListModel> changeList);

    void setPolicyList(List<HttpFamilyPolicy> policyList);

    void setNoticeList(List<HttpFamilyPolicy> noticeList);

    void setVisitList(List<HttpFamilyPolicy> visitList);

    void setFinanceList(List<HttpFamilyPolicy> financeList);

    void setMyHelpList(List<DeputyDetail> myHelpList);

    void showQuestionAlert(HttpFamilyPolicy model);

    /**
     * Called once a load ends, so the pull-to-refresh indicator stops spinning.
     */
    void closeSwipeRefresh();

}
