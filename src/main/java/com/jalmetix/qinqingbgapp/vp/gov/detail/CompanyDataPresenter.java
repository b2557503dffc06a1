/*
 * Loads company statistics and hands them to a CompanyDatasView. getCompanyData fetches summary
 * counts from the company service and passes them to setCountData. getData chooses the government
 * or company service from the configured platform and passes the detail result to setData. Every
 * success callback first checks that a view is still attached, so a response arriving after detach
 * is dropped. getSecondLabelList and getEnum supply the metric labels and map a title string to
 * its CompanyDataEnum.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyCenterModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.gov.CompanyDataEnum;
import com.jalmetix.qinqingbgapp.model.http.gov.HttpCompanyData;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

import java.util.ArrayList;
import java.util.List;

public class CompanyDataPresenter extends AppPresenter<CompanyDatasView> {

    /**
     * Requests the company center data and forwards only its data payload. A null response body or
     * a detached view leaves the view untouched.
     */
    public void getCompanyData(CompanyModel model) {
        WxMap wxMap = new WxMap();
        // is_data is always sent as "1". organization_id is added only when a model is given, so a
        // null model requests the data without an organization filter.
        wxMap.put("is_data", "1");
        if (model != null) {
            wxMap.put("organization_id", model.getOrganization_id());
        }
        doHttp(RetrofitClientCompat.getCompanyService().getCompanyCenter(wxMap), new WxNetWorkSubscriber<HttpModel<CompanyCenterModel>>() {
            @Override
            public void onSuccess(HttpModel<CompanyCenterModel> companyCenterModelHttpModel) {
                if (companyCenterModelHttpModel != null && getView() != null) {
                    getView().setCountData(companyCenterModelHttpModel.getData());
                }
            }
        });
    }

    public void getData(CompanyModel model) {
        // Only the GOV and COMPANY platforms issue a request; on any other platform this call does
        // nothing and the view is never updated. Both branches build the same map and deliver the
        // result to setData; they differ only in which service they call.
        if (Config.getPlatform() == PlatformEnum.GOV) {
            WxMap wxMap = new WxMap();
            if (model != null) {
                wxMap.put("organization_id", model.getOrganization_id());
            }
            doHttp(RetrofitClientCompat.getGovService().getCompanyDataDetail(wxMap), new WxNetWorkSubscriber<HttpModel<HttpCompanyData>>() {
                @Override
                public void onSuccess(HttpModel<HttpCompanyData> httpModel) {
                    if (getView() != null) {
                        HttpCompanyData httpCompanyData = httpModel.getData();
                        getView().setData(httpCompanyData);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
        } else if (Config.getPlatform() == PlatformEnum.COMPANY) {
            WxMap wxMap = new WxMap();
            if (model != null) {
                wxMap.put("organization_id", model.getOrganization_id());
            }
            doHttp(RetrofitClientCompat.getCompanyService().getCompanyData(wxMap), new WxNetWorkSubscriber<HttpModel<HttpCompanyData>>() {
                @Override
                public void onSuccess(HttpModel<HttpCompanyData> httpModel) {
                    if (getView() != null) {
                        HttpCompanyData httpCompanyData = httpModel.getData();
                        getView().setData(httpCompanyData);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
        }
    }

    /**
     * Builds seven labels from string resources through the holding activity, so it must be called
     * while an activity is attached. The list keeps the order in which the resources are added
     * here.
     */
    public List<String> getSecondLabelList() {
        List<String> stringList = new ArrayList<>();
        stringList.add(getHoldingActivity().getString(R.string.company_industry_total));
        stringList.add(getHoldingActivity().getString(R.string.company_new_product_industry_total));
        stringList.add(getHoldingActivity().getString(R.string.company_output_product_count));
        stringList.add(getHoldingActivity().getString(R.string.company_sale_income));
        stringList.add(getHoldingActivity().getString(R.string.company_tex_total));
        stringList.add(getHoldingActivity().getString(R.string.company_profit_total));
        stringList.add(getHoldingActivity().getString(R.string.company_develop_total));
        return stringList;
    }

    /**
     * Maps a title to its CompanyDataEnum by exact string match. There are eight cases, one more
     * than the label list holds. An unknown title returns null, and a null title throws
     * NullPointerException because a switch on a String dereferences it.
     */
    public CompanyDataEnum getEnum(String searchTitle) {
        switch (searchTitle) {
            case "工业总产值":
                return CompanyDataEnum.COMPANY_INDUSTRY_TOTAL;
            case "新产品产值":
                return CompanyDataEnum.COMPANY_NEW_PRODUCT_INDUSTRY_TOTAL;
            case "出口交货值":
                return CompanyDataEnum.COMPANY_OUTPUT_PRODUCT_COUNT;
            case "销售收入":
                return CompanyDataEnum.COMPANY_SALE_INCOME;
            case "税收总额":
                return CompanyDataEnum.COMPANY_TEX_TOTAL;
            case "利润总额":
                return CompanyDataEnum.COMPANY_PROFIT_TOTAL;
            case "研发支出总额":
                return CompanyDataEnum.COMPANY_DEVELOP_TOTAL;
            case "总用电量":
                return CompanyDataEnum.COMPANY_INDUSTRY_SALE_TOTAL;
        }
        return null;
    }

}
