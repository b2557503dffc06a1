/*
 * Callbacks the visitor presenter uses to stop the refresh spinner and deliver banner data; the
 * policy, notice and visit list setters each take a list of HttpFamilyPolicy.
 */
package com.jalmetix.qinqingbgapp.vp.visitor;

import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface VisitorView extends BaseView<Object> {

    void closeSwipeRefresh();

    void setBannerList(List<BannerModel> result);

    void setPolicyList(List<HttpFamilyPolicy> noticeList);

    void setNoticeList(List<HttpFamilyPolicy> noticeList);

    void setVisitList(List<HttpFamilyPolicy> noticeList);
}
