/*
 * Loads data for a company-information change form and submits it. getCompanyInfo branches on the
 * field set through setModel. With a record, it fetches that audit's detail to fill the form and
 * the live company detail for setCode. Without one, the live detail fills the form.
 * getProvinceList and getIndustryList return picker data tagged with the caller's index, and
 * submit sends the form's own map and closes the screen on success. Every callback checks
 * getView() before using it, since a reply can arrive after the view is gone.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.change;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.company.IndustryModel;
import com.jalmetix.qinqingbgapp.model.http.company.ProvinceModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.CompanyChangeListPresenter;

public class ChangeCompanyPresenter extends AppPresenter<ChangeCompanyView> {

    /**
     * 获取企业信息
     */
    public void getCompanyInfo() {
        // With a record present, two independent requests run and their replies may arrive in
        // either order, so setBaseData and setCode must not depend on each other.
        if (model != null) {
            WxMap map = new WxMap();
            map.put("audit_id", String.valueOf(model.getAudit_id()));
            doHttp(RetrofitClientCompat.getCompanyService().getAuditDetail(map), new WxNetWorkSubscriber<HttpModel<CompanyModel>>() {
                @Override
                public void onSuccess(HttpModel<CompanyModel> model) {
                    if (getView() != null)
                        getView().setBaseData(model.getData());
                }
            });
            doHttp(RetrofitClientCompat.getCompanyService().getCompanyDetail(new WxMap()), new WxNetWorkSubscriber<HttpModel<CompanyModel>>() {
                @Override
                public void onSuccess(HttpModel<CompanyModel> model) {
                    if (getView() != null)
                        getView().setCode(model.getData());
                }
            });

        } else {
            doHttp(RetrofitClientCompat.getCompanyService().getCompanyDetail(new WxMap()), new WxNetWorkSubscriber<HttpModel<CompanyModel>>() {
                @Override
                public void onSuccess(HttpModel<CompanyModel> model) {
                    if (getView() != null)
                        getView().setBaseData(model.getData());
                }
            });
        }


    }

    /**
     * The index is never sent to the server; it is only handed back with the region list so the
     * view knows which picker level to fill.
     */
    public void getProvinceList(final int index, String region_id) {
        WxMap map = new WxMap();
        map.put("region_id", region_id);
        doHttp(RetrofitClientCompat.getApiService().getProvinceList(map), new WxNetWorkSubscriber<HttpModel<ProvinceModel>>() {
            @Override
            public void onSuccess(HttpModel<ProvinceModel> model) {
                if (getView() != null) {
                    if (model != null && model.getData() != null) {
                        getView().setProvinceList(model.getData().getRegion_list(), index);
                    }
                }
            }
        });
    }

    public void getIndustryList(final int index, String industry_id, int follow) {
        WxMap map = new WxMap();
        // Only index 1 or 2 sends industry_id and follow; any other index, for example 0, sends an
        // empty map.
        if (index == 1 || index == 2) {
            map.put("industry_id", industry_id);
            map.put("follow", String.valueOf(follow));
        }
        doHttp(RetrofitClientCompat.getCompanyService().getIndustryList(map), new WxNetWorkSubscriber<HttpModel<IndustryModel>>() {
            @Override
            public void onSuccess(HttpModel<IndustryModel> model) {
                if (getView() != null) {
                    if (model != null && model.getData() != null) {
                        getView().setIndustryList(model.getData().getIndustry_list(), index);
                    }
                }
            }
        });
    }

    public void submit(CompanyModel model) {
        WxMap wxMap = model.getWxMap();
        doHttp(RetrofitClientCompat.getCompanyService().changeOrg(wxMap), new WxNetWorkSubscriber<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {
                if (getView() != null) {
                    getView().showToast("更改成功");
                    // On success the holding activity is finished and then passed to
                    // showCompanyChangeTop with 0.
                    getHoldingActivity().finish();
                    CompanyChangeListPresenter.showCompanyChangeTop(getHoldingActivity(), 0);


                }
            }
        });
    }

    public void setModel(ChartListModel model) {
        this.model = model;
    }

    /**
     * Null unless setModel was called before getCompanyInfo; it decides which branch
     * getCompanyInfo takes and supplies the audit_id.
     */
    ChartListModel model;

}
