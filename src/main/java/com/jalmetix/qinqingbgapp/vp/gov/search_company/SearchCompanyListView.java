/*
 * View contract for the search screen: list callbacks plus a total-count setter.
 */
package com.jalmetix.qinqingbgapp.vp.gov.search_company;

import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface SearchCompanyListView extends WxListQuickView<CompanyModel> {
    public void setTotal(int total);

}
