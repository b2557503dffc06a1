/*
 * Builds and runs the paged list request for the audit fragment, choosing the query fields, the
 * endpoint and the screen opened on click from the type in the arguments. handleArguments must run
 * before setMap and getObservable, because both switch on the type and status it stores. Results
 * are unwrapped from the page model and handed to the view's setList.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.gov.ChartAuditActivity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class GovAuditPresenter extends WxListQuickPresenter<GovAuditView> {
    private String status;
    private int    type;

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        status = getParamsString("status");
        type = getParamsInt("type");
    }

    @Override
    protected void setMap(WxMap map) {
        // Type 0 sends only status, and type 1 adds the configured organization name; type 2 also
        // sends the organization name but puts the status under audit_status.
        switch (type) {
            case 0:
                map.put("status", status);
                break;
            case 1:
                map.put("organization_name", Config.getOrganizationName());
                map.put("status", status);
                break;
            case 2:
                map.put("organization_name", Config.getOrganizationName());
                map.put("audit_status", status);
                break;
        }
    }

    @Override
    protected Observable getObservable(WxMap map) {
        switch (type) {
            case 0:
                return RetrofitClientCompat.getGovService().getAuditList(map);
            case 1:
                return RetrofitClientCompat.getGovService().getChartAuditList(map);
            case 2:
                return RetrofitClientCompat.getGovService().getCompanyAuditList(map);
        }
        // Any type other than 0, 1 or 2 yields no request observable.
        return null;
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, boolean isRefresh) {
        return new AppPresenter<GovAuditView>.WxNetWorkSubscriber<HttpPageModel<ChartListModel>>() {
            @Override
            public void onSuccess(HttpPageModel<ChartListModel> t) {
                if (getView() != null) {
                    // A missing page or page body still calls setList, with null data and
                    // isLoadMore passed through.
                    List<ChartListModel> data = null;
                    if (t != null && t.getData() != null) {
                        data = t.getData().getData();
                    }
                    getView().setList(data, isLoadMore);
                }
            }
        };
    }

    public void onItemClick(Context context, int type, String status, ChartListModel model) {
        // Nothing opens unless the configured chart permission is set; the type then picks which
        // ChartAuditActivity screen shows the record.
        if (Config.getGovChartPermission()) {
            switch (type) {
                case 0:
                    ChartAuditActivity.showChart(getHoldingActivity(), model);
                    break;
                case 1:
                    ChartAuditActivity.showChartChange(getHoldingActivity(), model);
                    break;
                case 2:
                    ChartAuditActivity.showCompanyChangeChart(getHoldingActivity(), model);
                    break;
            }
        }
    }
}
