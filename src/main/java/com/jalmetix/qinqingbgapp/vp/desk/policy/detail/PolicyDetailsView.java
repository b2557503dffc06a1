/*
 * Screen contract: list rows from the base list view, plus setDetail for the article header.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.detail;

import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;
import com.jalmetix.qinqingbgapp.vp.desk.HttpContent;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;

public interface PolicyDetailsView extends WxListQuickView<HttpContent> {
    void setDetail(HttpFamilyPolicy data);
}
