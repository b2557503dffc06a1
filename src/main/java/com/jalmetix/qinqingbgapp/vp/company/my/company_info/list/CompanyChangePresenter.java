/*
 * Backs the record list: it builds request parameters, picks the endpoint by type, and passes each
 * page reply to the view with a year list kept per status. Type 0 calls getReportList and may add
 * a year, type 1 calls getCompanyChangeList, and type 2 calls getCompanyAuditList with the status
 * sent as audit_status. getEditText turns a row's status into a button label. onEditClick uses
 * that label, and onItemClick the tab's status, to open the matching screen.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.chart.CompanyChartDetailActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.change.ChangeCompanyActivity;
import com.steptowin.common.base.Pub;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class CompanyChangePresenter extends WxListQuickPresenter<CompanyChangeView> {
    private int type;
    private String status;
    /**
     * Set only through setYear from the header chips; when null or empty, no year parameter is
     * sent.
     */
    String year;
    /**
     * The year list last handed to the view; it keeps its previous value when the tab status is
     * none of "-1", "0", "1" or "2".
     */
    private List<Integer> currentYears;

    /**
     * Year lists cached per tab status "-1", "0", "1" and "2", so later replies, including ones
     * filtered by year, do not replace the chips.
     */
    private List<Integer> allYear;
    private List<Integer> waitAuditYear;
    private List<Integer> auditPassYear;
    private List<Integer> auditNotPassYear;


    /**
     * getEditText returns these and onEditClick switches on them, so both must keep using these
     * constants.
     */
    static final String  edit="编辑";

    static final String change="变更";

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        status = getParamsString("status");
        type = getParamsInt("type");
    }

    @Override
    protected void setMap(WxMap map) {
        switch (type) {
            case 0:
                // Example: type 0 with year "2021" and status "1" sends year=2021 and status=1;
                // with no year chosen only status is sent.
                if (!TextUtils.isEmpty(year))
                    map.put("year", year);
                map.put("status", status);
                break;
            case 1:
                map.put("status", status);
                break;
            case 2:
                map.put("audit_status", status);
                break;
        }
    }

    @Override
    protected Observable getObservable(WxMap map) {
        switch (type) {
            case 0:
                return RetrofitClientCompat.getCompanyService().getReportList(map);
            case 1:
                return RetrofitClientCompat.getCompanyService().getCompanyChangeList(map);
            case 2:
                return RetrofitClientCompat.getCompanyService().getCompanyAuditList(map);
            // Any other type yields no observable.
            default:
                return null;
        }
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isAutoRefresh) {
        return new WxNetWorkSubscriber<HttpPageModel<ChartListModel>>() {
            @Override
            public void onSuccess(HttpPageModel<ChartListModel> data) {
                if (getView() != null) {
                    if (data != null && data.getData() != null) {
                        List<Integer> years = data.getData().getYears();

                        // 每种状态只记住第一次拿到的年份列表
                        switch (status) {
                            case "-1":
                                // The stored list is replaced only while Pub.isListExists rejects
                                // it, so the first usable reply for a status wins and later ones
                                // are ignored.
                                if(!Pub.isListExists(allYear))
                                allYear = years;
                                currentYears = allYear;
                                break;
                            case "0":
                                if(!Pub.isListExists(waitAuditYear))
                                    waitAuditYear = years;
                                currentYears = waitAuditYear;
                                break;
                            case "1":
                                if(!Pub.isListExists(auditPassYear))
                                    auditPassYear = years;
                                currentYears = auditPassYear;
                                break;
                            case "2":
                                if(!Pub.isListExists(auditNotPassYear))
                                    auditNotPassYear = years;
                                currentYears = auditNotPassYear;
                                break;
                        }


                        // The selected year is sent along so setYears can mark the matching chip.
                        getView().setYears(currentYears, year);
                    }
                    // The list is set even when the reply has no data, passing null in that case.
                    getView().setList(data != null && data.getData() != null ? data.getData().getData() : null, isLoadMore);
                }
            }
        };
    }


    /**
     * For type 0, status 0 gives the edit label and status 1 or 2 the change label. Types 1 and 2
     * give the edit label only for status 0. Every other case returns "", which the fragment
     * treats as no button; for example, type 2 with status "1" returns "".
     */
    public String getEditText(int mType, String status) {
        String label = "";
        switch (mType) {
            case 0:
                switch (Pub.GetInt(status)) {
                    case 0:
                        label = edit;
                        break;
                    case 1:
                        label = change;
                        break;
                    case 2:
                        label = change;
                        break;
                }
                break;
            case 1:
                switch (Pub.GetInt(status)) {
                    case 0:
                        label = edit;
                        break;
                }
                break;
            case 2:
                switch (Pub.GetInt(status)) {
                    case 0:
                        label = edit;
                        break;
                }
                break;

        }
        return label;
    }

    /**
     * Dispatches on the label rather than the status. Type 0 opens FillChartActivity for edit or
     * change, type 1 opens its change-edit screen, and type 2 opens ChangeCompanyActivity. Any
     * other label opens nothing.
     */
    public void onEditClick(Context context, int mType, String status, ChartListModel model, String editText) {
        switch (mType) {
            case 0:
                switch (editText) {
                    case edit:
                        FillChartActivity.showEdit(context, model);
                        break;
                    case change:
                        FillChartActivity.showChange(context, model);
                        break;
                }

                break;
            case 1:
                switch (editText) {
                    case edit:
                        FillChartActivity.showChangeEdit(context, model);
                        break;

                }

                break;
            case 2:
                switch (editText) {
                    case edit:
                        ChangeCompanyActivity.showEdit(context, model);

                        break;
                }
            default:
                break;

        }
    }


    public boolean isAbleChange(int mType, String status) {
        return false;
    }

    /**
     * Picks the detail screen by type alone: type 0 shows my chart, type 1 the chart change, and
     * type 2 the company change detail. This happens only when Pub.GetInt(status) is -1, 0, 1 or
     * 2; other statuses open nothing.
     */
    public void onItemClick(Context context, int mType, String status, ChartListModel model) {
        switch (mType) {
            case 0:
                switch (Pub.GetInt(status)) {
                    case 0:
                        CompanyChartDetailActivity.showMyChart(context, model);

                        break;
                    case 1:
                        CompanyChartDetailActivity.showMyChart(context, model);

                        break;
                    case 2:
                        CompanyChartDetailActivity.showMyChart(context, model);

                        break;
                    case -1:
                        CompanyChartDetailActivity.showMyChart(context, model);

                        break;
                }
                break;
            case 1:
                switch (Pub.GetInt(status)) {
                    case 0:
                        CompanyChartDetailActivity.showChartChange(context, model);

                        break;
                    case 1:
                        CompanyChartDetailActivity.showChartChange(context, model);

                        break;
                    case 2:
                        CompanyChartDetailActivity.showChartChange(context, model);

                        break;
                    case -1:
                        CompanyChartDetailActivity.showChartChange(context, model);

                        break;
                }
                break;
            case 2:
                switch (Pub.GetInt(status)) {
                    case 0:
                        CompanyChartDetailActivity.showCompanyChangeDetail(context, model);

                        break;
                    case 1:
                        CompanyChartDetailActivity.showCompanyChangeDetail(context, model);

                        break;
                    case 2:
                        CompanyChartDetailActivity.showCompanyChangeDetail(context, model);

                        break;
                    case -1:
                        CompanyChartDetailActivity.showCompanyChangeDetail(context, model);

                        break;

                }
                break;

        }
    }

    /**
     * mType is not used; only the option text is stored, and it takes effect on the next request
     * built by setMap.
     */
    public void setYear(int mType, String option) {
        year = option;
    }
}
