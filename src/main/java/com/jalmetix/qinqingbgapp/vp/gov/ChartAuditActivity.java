/*
 * Shows one audit record (a monthly report, a report change, or a company-information change) and
 * lets a reviewer approve or reject it with a written opinion. A launcher puts the mode (0, 1 or
 * 2) and a serialized ChartListModel into the Intent. getParamsFromBundle reads them, init picks
 * the panels for that mode, and onRefresh asks the presenter to load details. The result comes
 * back through setData, which fills the header, status rows and panel. It shows the approve/reject
 * bar only for a pending record the user may act on.
 */
package com.jalmetix.qinqingbgapp.vp.gov;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChangeInfoView;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChartInfoView;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.gov.audit_list.detail.ChartAuditPresenter;
import com.jalmetix.qinqingbgapp.vp.gov.audit_list.detail.ChartAuditView;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.view.WxEditText;
import com.steptowin.core.tools.ToastTool;

import java.util.List;

/**
 * Data type is Object because setData may receive either a ChartModel or a CompanyModel, depending
 * on the mode.
 */
public class ChartAuditActivity extends WxActivtiy<Object, ChartAuditView, ChartAuditPresenter> implements ChartAuditView {
    @BindView(R.id.ll_et_content)
    LinearLayout llEtContent;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_company)
    CompanyChangeInfoView mViewCompany;
    @BindView(R.id.view_company_chart)
    CompanyChartInfoView mViewChart;
    @BindView(R.id.ll_change_explain)
    LinearLayout llChangeExplain;
    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R.id.tv_explain_content)
    TextView tvExplainContent;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.wx_et_content)
    WxEditText mWxEtContent;
    @BindView(R.id.ll_option)
    LinearLayout mLLOption;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * List row handed over by the launcher and passed unchanged to the presenter on every refresh;
     * if it is null, setData skips the company-name prefill.
     */
    private ChartListModel model;
    //0 报表详情, 1 报表变更, 2 企业信息变更
    private int mType;

    /**
     * Opens in mode 0 and accepts any Context, while the other two launchers need a BaseActivity;
     * the model travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void showChart(Context context, ChartListModel model) {
        Intent intent = new Intent(context, ChartAuditActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Opens in mode 1, where setData expects a ChartModel and also shows the change remark.
     */
    public static void showChartChange(BaseActivity activity, ChartListModel model) {
        Intent intent = new Intent(activity, ChartAuditActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    /**
     * Opens in mode 2, where setData expects a CompanyModel instead of a ChartModel.
     */
    public static void showCompanyChangeChart(BaseActivity activity, ChartListModel model) {
        Intent intent = new Intent(activity, ChartAuditActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    @Override
    public String setAppTitle() {
        // Depends on mType, so the title is only right once getParamsFromBundle has run; for
        // example, mode 2 puts the company-information label in front of the shared change-detail
        // string.
        switch (mType) {
            case 0:
                return "报表详情";
            case 1:
                return getString(R.string.gov_change_detail);
            case 2:
                return "企业信息" + getString(R.string.gov_change_detail);
            default:
                return getString(R.string.gov_change_detail);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The keys match those written by the three launchers above.
        model = (ChartListModel) getIntent().getSerializableExtra("model");
        mType = getIntent().getIntExtra("type", -1);
        // Status values and the opinion box start hidden until setData knows the record's audit
        // state; these calls need the views already bound, or they throw.
        tvStatusValue.setVisibility(View.GONE);
        tvStatusText.setVisibility(View.GONE);
        llEtContent.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The presenter loads the detail for the stored model and mode and reports back through
        // setData.
        getPresenter().getDetail(model, mType);
    }

    @Override
    public void setData(Object data, int chartType) {
        super.setData(data);
        // Prefill from the list row so a name shows even if the loaded record lacks one; a
        // non-empty loaded name overrides it below.
        if (model != null) {
            String organization_name = model.getOrganization_name();
            tvCompanyName.setText(organization_name);
        }
        // The permission ids and the presenter's type string together decide whether the
        // approve/reject bar may appear.
        List<Integer> list = getPresenter().getmPermissionList();
        String type = getPresenter().getType();
        switch (chartType) {
            case 0:
                if (data instanceof ChartModel) {
                    ChartModel s = (ChartModel) data;
                    mViewChart.setData(s);
                    String yearMonth = Pub.getYearMonth(s.getYear(), s.getMonth());
                    if (!TextUtils.isEmpty(s.getOrganization_name())) {
                        tvCompanyName.setText(s.getOrganization_name());
                    }
                    String stringStatus = s.getStringStatus();
                    tvTime.setText(yearMonth);
                    boolean waitAudit = s.isWaitAudit();
                    // A pending record gets the opinion box; a decided one shows its status text
                    // and the stored audit content instead.
                    if (waitAudit) {
                        tvStatus.setVisibility(View.VISIBLE);
                        llEtContent.setVisibility(View.VISIBLE);
                    } else {
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatusText.setVisibility(View.VISIBLE);
                        tvStatusValue.setVisibility(View.VISIBLE);
                        tvStatusValue.setText(stringStatus);
                        String content = s.getContent();
                        tvStatusText.setText(content);
                    }
                    // && binds tighter than ||, so type "0" grants access even with an empty list;
                    // otherwise the list must hold permission 59. For example, with type "1", list
                    // [59] and a pending record the bar shows; with list [61] it stays hidden.
                    if (Pub.isListExists(list) && list.contains(PermissionEnum.PermissionEnum_59.getId()) || TextUtils.equals(type, "0")) {
                        if (waitAudit) {
                            mLLOption.setVisibility(View.VISIBLE);
                            llEtContent.setVisibility(View.VISIBLE);
                        } else {
                            mLLOption.setVisibility(View.GONE);
                            llEtContent.setVisibility(View.GONE);
                        }
                    } else {
                        mLLOption.setVisibility(View.GONE);
                        llEtContent.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                if (data instanceof ChartModel) {
                    ChartModel s = (ChartModel) data;
                    // Mode 1 fills the chart through setDataMore and puts the remark in the
                    // explanation panel; tvTime is left untouched here.
                    mViewChart.setDataMore(s);
                    Pub.getYearMonth(s.getYear(), s.getMonth());
                    if (!TextUtils.isEmpty(s.getOrganization_name())) {
                        tvCompanyName.setText(s.getOrganization_name());
                    }
                    String stringStatus = s.getStringStatus();
                    boolean waitAudit = s.isWaitAudit();
                    String remark = s.getRemark();
                    tvExplainContent.setText(remark);
                    tvStatus.setVisibility(View.VISIBLE);
                    if (waitAudit) {
                        llEtContent.setVisibility(View.VISIBLE);
                    } else {
                        tvStatusText.setVisibility(View.VISIBLE);
                        tvStatusValue.setVisibility(View.VISIBLE);
                        tvStatusValue.setText(stringStatus);
                        String content = s.getContent();
                        tvStatusText.setText(content);
                    }
                    // Same visibility rule as mode 0, keyed to permission 61 instead.
                    if (Pub.isListExists(list) && list.contains(PermissionEnum.PermissionEnum_61.getId()) || TextUtils.equals(type, "0")) {
                        if (waitAudit) {
                            mLLOption.setVisibility(View.VISIBLE);
                            llEtContent.setVisibility(View.VISIBLE);
                        } else {
                            mLLOption.setVisibility(View.GONE);
                            llEtContent.setVisibility(View.GONE);
                        }
                    } else {
                        mLLOption.setVisibility(View.GONE);
                        llEtContent.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if (data instanceof CompanyModel) {
                    CompanyModel s = (CompanyModel) data;
                    mViewCompany.setData(s);
                    if (!TextUtils.isEmpty(s.getOrganization_name())) {
                        tvCompanyName.setText(s.getOrganization_name());
                    }
                    String stringStatus = s.getStringStatus();
                    boolean waitAudit = s.isWaitAudit();
                    String remark = s.getRemark();
                    tvExplainContent.setText(remark);
                    // Company changes hide tvStatus, and a decided record shows its reason where
                    // the chart modes show content.
                    tvStatus.setVisibility(View.GONE);
                    if (waitAudit) {
                        llEtContent.setVisibility(View.VISIBLE);
                    } else {
                        tvStatusText.setVisibility(View.VISIBLE);
                        tvStatusValue.setVisibility(View.VISIBLE);
                        tvStatusValue.setText(stringStatus);
                        tvStatusText.setText(s.getReason());
                    }
                    // Same visibility rule, keyed to permission 55.
                    if (Pub.isListExists(list) && list.contains(PermissionEnum.PermissionEnum_55.getId()) || TextUtils.equals(type, "0")) {
                        if (waitAudit) {
                            mLLOption.setVisibility(View.VISIBLE);
                            llEtContent.setVisibility(View.VISIBLE);
                        } else {
                            mLLOption.setVisibility(View.GONE);
                            llEtContent.setVisibility(View.GONE);
                        }
                    } else {
                        mLLOption.setVisibility(View.GONE);
                        llEtContent.setVisibility(View.GONE);
                    }
                }
                break;
        }


    }

    @NonNull
    @Override
    public ChartAuditPresenter createPresenter() {
        return new ChartAuditPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.acitivity_chart_audit;
    }

    @Override
    protected void init() {
        super.init();
        // mType must already be read from the Intent; an unknown mode leaves every panel at its
        // layout default.
        switch (mType) {
            case 0:
                llChangeExplain.setVisibility(View.GONE);
                mViewCompany.setVisibility(View.GONE);
                // The report-detail mode hides the chart view's "before" part, which the change
                // mode keeps.
                mViewChart.isChartDetail(true);
                mViewChart.setBeforeVisible(View.GONE);
                mViewChart.setVisibility(View.VISIBLE);
                break;
            case 1:
                llChangeExplain.setVisibility(View.VISIBLE);
                mViewCompany.setVisibility(View.GONE);
                mViewChart.setVisibility(View.VISIBLE);
                break;
            case 2:
                llChangeExplain.setVisibility(View.VISIBLE);
                mViewCompany.setVisibility(View.VISIBLE);
                mViewChart.setVisibility(View.GONE);
                break;
        }
        mWxEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length, so "  ok " shows 2/100; the counter itself enforces
                // no limit.
                tvInfo.setText(String.format("%s/100", s.toString().trim().length()));
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only opinion shows a toast and sends nothing; otherwise
                // tvChange asks the presenter for chartAuditVerifyYes with the mode and the
                // trimmed text.
                String content = mWxEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastTool.showShort(getContext(), "请填写审核意见");
                    return;
                }
                getPresenter().chartAuditVerifyYes(mType, content);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as above, but tvSure sends chartAuditVerifyReject.
                String content = mWxEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastTool.showShort(getContext(), "请填写审核意见");
                    return;
                }
                getPresenter().chartAuditVerifyReject(mType, content);
            }
        });

    }
}
