/*
 * View contract for company data screens, adding delivery of summary counts to BaseView.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail;

import com.jalmetix.qinqingbgapp.model.http.company.CompanyCenterModel;
import com.steptowin.common.base.BaseView;

public interface CompanyDatasView extends BaseView<Object> {
    void setCountData(CompanyCenterModel companyCenterModel);

}
