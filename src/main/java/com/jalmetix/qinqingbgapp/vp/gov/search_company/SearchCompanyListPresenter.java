/*
 * Builds the company search request for the list screen. setKeyword stores the text, setMap sends
 * it as organization_name, and getObservable calls the government service with that map. The
 * subscriber passes the page's company list to the view.
 */
package com.jalmetix.qinqingbgapp.vp.gov.search_company;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SearchCompanyListPresenter extends WxListQuickPresenter<SearchCompanyListView> {
    String keyword;

    @Override
    protected void setMap(WxMap map) {
        // If setKeyword was never called, keyword is null when it is put into the map.
        map.put("organization_name", keyword);
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClientCompat.getGovService().getQingDataCompanyList(map);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, boolean isPullLoad) {
        return new WxNetWorkSubscriber<HttpPageModel<CompanyModel>>() {

            @Override
            public void onSuccess(HttpPageModel<CompanyModel> model) {
                // The view may be detached by the time the response arrives. A null model or null
                // page data passes a null list to setList, along with isLoadMore.
                if (getView() != null) {
                    getView().setList(model != null && model.getData() != null ? model.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
