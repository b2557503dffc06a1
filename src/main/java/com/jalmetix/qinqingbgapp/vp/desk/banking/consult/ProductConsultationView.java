/*
 * Callbacks that the consultation screen receives from its presenter: confirming a submitted
 * message, and pre-filling the form from a company or a customer profile.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.consult;

import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.BaseView;

public interface ProductConsultationView extends BaseView<HttpFamilyPolicy> {

    /**
     * 提交成功
     */
    void addSuccess();

    /**
     * 设置公司信息
     */
    void setCompanyInfo(CompanyModel companyModel);

    /**
     * 设置当前用户
     *
     * @param fullname
     */
    void setUserName(String fullname);
}
