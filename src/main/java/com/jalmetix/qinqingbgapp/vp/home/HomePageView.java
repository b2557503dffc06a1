/*
 * Receives what HomePagePresenter loads for the home screen: banner, visit, list and count data,
 * the user's role data and the role label.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.model.http.gov.HomeCountModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface HomePageView extends BaseView<Object> {

    void setBannerList(List<BannerModel> bannerList);

    void setPolicyList(List<HttpFamilyPolicy> article);

    void setClassList(List<HttpFamilyPolicy> article);

    void setNoticeList(List<HttpFamilyPolicy> article);

    /**
     * Used by the presenter after a failed role request, with the customer stored in Config.
     */
    void setMyInfo(CustomerList article);

    /**
     * Receives role data from a successful role request, which the presenter then saves to Config.
     */
    void setMyInfo(HttpRoleData article);

    void setCancelSuccess();

    void setTopText(String topText);

    void setVisitList(List<VisitDetail> list,PlatformEnum platformEnum);

    void setFinanceList(List<HttpFamilyPolicy> article);

    void setHomeCount(HomeCountModel model);

    void closeSwipeRefresh();

}
