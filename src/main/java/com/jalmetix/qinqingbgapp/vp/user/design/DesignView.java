/*
 * Callbacks that DesignPresenter uses to report logout completion, the personal avatar url and
 * company details to DesignActivity.
 */
package com.jalmetix.qinqingbgapp.vp.user.design;

import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.steptowin.common.base.BaseView;

public interface DesignView extends BaseView<HttpDesignModel> {
    void logoutSuccess();

    void setImageUrl(String url);

    void setCompanyInfo(CompanyModel companyModel);
}
