/*
 * View contract for the company list, adding a total count to the base list view.
 */
package com.jalmetix.qinqingbgapp.vp.gov.company_list;

import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface CompanyListView extends WxListQuickView<CompanyModel>{
    public void setTotal(int total);
}
