/*
 * Loads one audit item's detail and sends the reviewer's pass or reject decision. getDetail first
 * fetches the current user's role, storing its permission list and type, and then on success or
 * failure requests the detail matching the audit type. Type 0 is fetched by report_id, and types 1
 * and 2 by audit_id. The item and its detail response are cached in fields that chartAuditVerify
 * needs, so a decision made before the detail arrives is silently dropped. After a successful
 * decision, optionSuccess shows a toast, finishes the screen, broadcasts a count refresh and
 * reopens the matching list on its first tab.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list.detail;

import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.gov.audit_list.GovAuditPresenter;
import com.steptowin.core.tools.ToastTool;

import java.util.List;

public class ChartAuditPresenter extends AppPresenter<ChartAuditView> {

    /**
     * Permission ids of the current user; null when the role request failed or returned no data.
     */
    private List<Integer> mPermissionList;

    public List<Integer> getmPermissionList() {
        return mPermissionList;
    }

    public void getDetail(ChartListModel model, int type) {
        WxMap map = new WxMap();
        // The role request is sent with an empty parameter map and no loading indicator.
        doHttpNoLoading(RetrofitClientCompat.getUserService().govSystemUserRole(map), new WxNetWorkSubscriber<HttpModel<HttpRoleData>>() {
            @Override
            public void onSuccess(final HttpModel<HttpRoleData> model1) {
                HttpRoleData data = model1.getData();
                if (data != null) {
                    mPermissionList = data.getPermission();
                    if (model1.getData() != null)
                        ChartAuditPresenter.this.type = model1.getData().getType();
                } else {
                    ChartAuditPresenter.this.type = "";
                    mPermissionList = null;
                }
                // The detail is requested only after the role reply, so getmPermissionList and
                // getType are already set when the view receives setData.
                getPageDetail(model, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPermissionList = null;
                ChartAuditPresenter.this.type = "";
                // A failed role lookup still loads the detail, with empty role data.
                getPageDetail(model, type);
            }
        });
    }

    private void getPageDetail(ChartListModel model, int type) {
        // Kept so chartAuditVerify can send the same report or audit id later.
        this.model = model;
        // Any type other than 0, 1 or 2 sends no request, and the view never gets data.
        switch (type) {
            case 0:
                WxMap map = new WxMap();
                map.put("report_id", model.getReport_id());
                doHttp(RetrofitClientCompat.getGovService().getAuditDetail(map), new WxNetWorkSubscriber<HttpModel<ChartModel>>() {
                    @Override
                    public void onSuccess(HttpModel<ChartModel> model) {
                        // Replies that arrive after the view has detached are dropped.
                        if (getView() == null || model == null) return;
                        // Cached so that chartAuditVerify can read the organization_id for types 0
                        // and 1.
                        data1 = model.getData();
                        getView().setData(model.getData(), type);
                    }
                });
                break;
            case 1:
                map = new WxMap();
                map.put("audit_id", model.getAudit_id());
                doHttp(RetrofitClientCompat.getGovService().getChartAuditDetail(map), new WxNetWorkSubscriber<HttpModel<ChartModel>>() {
                    @Override
                    public void onSuccess(HttpModel<ChartModel> model) {
                        if (getView() == null || model == null) return;
                        data1 = model.getData();
                        getView().setData(model.getData(), type);
                    }
                });
                break;
            case 2:
                map = new WxMap();
                map.put("audit_id", model.getAudit_id());
                doHttp(RetrofitClientCompat.getGovService().getCompanyChangeDetail(map), new WxNetWorkSubscriber<HttpModel<CompanyModel>>() {
                    @Override
                    public void onSuccess(HttpModel<CompanyModel> model) {
                        if (getView() == null || model == null) return;
                        // Type 2 caches a CompanyModel in data instead of data1.
                        data = model.getData();
                        getView().setData(model.getData(), type);
                    }
                });
                break;
        }
    }

    ChartListModel model;

    /**
     * Role type string from the server, unrelated to the int audit type passed to the methods
     * here.
     */
    private String type;

    /**
     * Sends the decision for the loaded item: status "1" passes and "2" rejects, as used by the
     * two wrappers below. It returns without any request if the item or its detail is not loaded
     * yet.
     */
    public void chartAuditVerify(final int type, final String status, String reason) {
        WxMap map;
        switch (type) {
            case 0:
                // Needs both the list item for report_id and the loaded detail for
                // organization_id.
                if (data1 == null || model == null) return;
                map = new WxMap();
                map.put("report_id", model.getReport_id());
                map.put("organization_id", data1.getOrganization_id());
                map.put("reason", reason);
                map.put("status", status);
                doHttp(RetrofitClientCompat.getGovService().updateAuditVerify(map), new WxNetWorkSubscriber<HttpModel<Object>>() {
                    @Override
                    public void onSuccess(HttpModel<Object> model) {
                        if (getView() == null) return;
                        optionSuccess(type, status);
                    }
                });
                break;
            case 1:
                if (data1 == null || model == null) return;
                map = new WxMap();
                map.put("audit_id", model.getAudit_id());
                map.put("organization_id", data1.getOrganization_id());
                map.put("reason", reason);
                map.put("status", status);
                doHttp(RetrofitClientCompat.getGovService().updateChartAuditVerify(map), new WxNetWorkSubscriber<HttpModel<Object>>() {
                    @Override
                    public void onSuccess(HttpModel<Object> model) {
                        if (getView() == null) return;
                        optionSuccess(type, status);
                    }
                });
                break;
            case 2:
                if (data == null || model == null) return;
                map = new WxMap();
                map.put("audit_id", model.getAudit_id());
                map.put("organization_id", data.getOrganization_id());
                map.put("reason", reason);
                // Company change audits send the decision under "audit_status" rather than
                // "status".
                map.put("audit_status", status);
                doHttp(RetrofitClientCompat.getGovService().updateCompanyInfoVerify(map), new WxNetWorkSubscriber<HttpModel<Object>>() {
                    @Override
                    public void onSuccess(HttpModel<Object> model) {
                        if (getView() == null) return;
                        optionSuccess(type, status);
                    }
                });
                break;
        }
    }

    /**
     * Runs only after the server has accepted the decision; any status other than "1" or "2" gives
     * an empty toast text.
     */
    private void optionSuccess(int type, String status) {
        String msg = "";
        switch (status) {
            case "1":
                msg = "审核通过";
                break;
            case "2":
                msg = "审核不通过";
                break;
        }
        ToastTool.showShort(getHoldingActivity(), msg);
        // The detail screen is finished before the list is reopened, so back navigation does not
        // return to an already decided item.
        getHoldingActivity().finish();
        // Sends refresh code GOV_CENTER_COUNT_CHANGE to other listeners before the list is reopened.
        notifyOtherOnRefresh(WxAction.GOV_CENTER_COUNT_CHANGE);
        switch (type) {
            case 0:
                // Each audit type reopens its own list on tab 0, clearing the activities above it.
                GovAuditPresenter.showGovChartTop(getHoldingActivity(), 0);
                break;
            case 1:
                GovAuditPresenter.showGovChartChangeTop(getHoldingActivity(), 0);
                break;
            case 2:
                GovAuditPresenter.showGovCompanyChangeTop(getHoldingActivity(), 0);
                break;
        }
    }

    /**
     * Passing an item always sends status "1".
     */
    public void chartAuditVerifyYes(int type, String reason) {
        chartAuditVerify(type, "1", reason);
    }

    /**
     * Rejecting an item always sends status "2".
     */
    public void chartAuditVerifyReject(int type, String reason) {
        chartAuditVerify(type, "2", reason);
    }

    /**
     * Detail of a company change (type 2); null until its request succeeds.
     */
    private CompanyModel data;
    /**
     * Detail of a report or report change (types 0 and 1); null until its request succeeds.
     */
    private ChartModel data1;

    /**
     * Role type from the last getDetail call; null before the role reply, or "" after an empty or
     * failed one.
     */
    public String getType() {
        return type;
    }
}
