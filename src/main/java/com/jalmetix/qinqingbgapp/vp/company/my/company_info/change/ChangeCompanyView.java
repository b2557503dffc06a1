/*
 * Callbacks the change-company presenter drives: setBaseData fills the form, setCode receives the
 * live company detail when a record is edited, and both list setters echo the request index.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.change;

import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.company.IndustryModel;
import com.jalmetix.qinqingbgapp.model.http.company.ProvinceModel;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface ChangeCompanyView extends BaseView<Object> {
    void setBaseData(CompanyModel data);

    void setCode(CompanyModel data);

    void setProvinceList(List<ProvinceModel.RegionListBean> data, int index);

    void setIndustryList(List<IndustryModel.IndustryListBean> data, int index);
}
