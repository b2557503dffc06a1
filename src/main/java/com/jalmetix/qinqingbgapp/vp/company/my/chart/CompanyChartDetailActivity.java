/*
 * Shows one list entry in one of three modes, 0, 1 or 2, chosen by the "type" extra that the
 * static launchers set. getParamsFromBundle reads the entry and the mode. init then picks the
 * visible sub-views and titles for that mode and asks CompanyChartDetailPresenter to fetch the
 * record. The presenter calls setData back with the response and the same mode, which fills the
 * chart or company view and the status and explanation texts. Modes 0 and 1 receive a ChartModel
 * and mode 2 a CompanyModel.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.chart;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChangeInfoView;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChartInfoView;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.Pub;

public class CompanyChartDetailActivity extends WxActivtiy<Object, CompanyChartDetailView, CompanyChartDetailPresenter> implements CompanyChartDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_company_chart)
    CompanyChartInfoView mViewCompanyChart;
    @BindView(R.id.view_company)
    CompanyChangeInfoView mViewCompany;
    @BindView(R.id.ll_change_explain)
    LinearLayout mLLChangeExplain;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_explain_title)
    TextView mTvTitle;
    @BindView(R.id.tv_explain_content)
    TextView mTvExplainContent;
    @BindView(R.id.tv_audit_advice)
    TextView tvAuditAdvice;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_status_text)
    TextView mTvStatusText;

    /**
     * List entry passed in by the launcher; its year, month and ids drive the first display and
     * the presenter's request.
     */
    private ChartListModel model;

    /**
     * Display mode 0, 1 or 2; it is -1 when the extra is absent, and then no case in init or in
     * the presenter matches, so no request is sent.
     */
    private int mType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chart_detail;
    }

    @Override
    public String setAppTitle() {
        return "报表详情";
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        model = (ChartListModel) getIntent().getSerializableExtra("model");
        // Must run before init, which reads both model and mType.
        mType = getIntent().getIntExtra("type", -1);
    }


    @Override
    protected void init() {
        super.init();
        // Shown until the response carries a non-empty organization name, which replaces it in
        // setData.
        tvCompanyName.setText(Config.getOrganizationName());
        if (model != null) {
            // Example: a model with year and month yields an initial period label, which setData
            // overwrites only when the response has both fields non-empty.
            String mMonth = Pub.getYearMonth(model.getYear(), model.getMonth());
            tvTime.setText(mMonth);
        }
        // First switch picks which sub-view is visible: modes 0 and 1 show the chart view, mode 2
        // shows the company view. Mode 0 also hides the section title and marks the chart as a
        // detail view with its before-values hidden.
        switch (mType) {
            case 0:
                tvTitle.setVisibility(View.GONE);
                mViewCompanyChart.setVisibility(View.VISIBLE);
                mViewCompany.setVisibility(View.GONE);
                mViewCompanyChart.isChartDetail(true);
                mViewCompanyChart.setBeforeVisible(View.GONE);
                break;
            case 1:
                mViewCompanyChart.setVisibility(View.VISIBLE);
                mViewCompany.setVisibility(View.GONE);
                mViewCompanyChart.isChartDetail(false);
                break;
            case 2:
                mViewCompanyChart.setVisibility(View.GONE);
                mViewCompany.setVisibility(View.VISIBLE);
                break;
        }
        // Second switch sets the section title and the explanation block; mode 0 hides that block,
        // while modes 1 and 2 show it and replace the screen title set by setAppTitle.
        switch (mType) {
            case 0:
                mLLChangeExplain.setVisibility(View.GONE);
                tvTitle.setText(R.string.company_chart_info);
                break;
            case 1:
                tvAuditAdvice.setVisibility(View.VISIBLE);
                mLLChangeExplain.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.company_chart_info);
                mTitleLayout.setAppTitle(getContext().getString(R.string.company_chart_change_detail));
                break;
            case 2:
                tvTitle.setText(R.string.company_basic_info);
                mTitleLayout.setAppTitle(getContext().getString(R.string.company_info_change_detail));
                mLLChangeExplain.setVisibility(View.VISIBLE);
                break;
        }
        // The presenter echoes mType back as the what argument of setData.
        getPresenter().getInfo(mType, model);
    }


    /**
     * what equals the mode sent to the presenter, so for mode 0 the chart view gets setData and
     * for mode 1 setDataMore; for a CompanyModel (mode 2) what is not read.
     */
    @Override
    public void setData(Object data, int what) {
        super.setData(data);
        if (data instanceof ChartModel) {
            ChartModel model = (ChartModel) data;
            switch (what) {
                case 0:
                    mViewCompanyChart.setData(model);
                    break;
                case 1:
                    mViewCompanyChart.setDataMore(model);
                    break;
            }

            String mStatus = model.getStringStatus();
            mTvStatus.setText(mStatus);

            mTvExplainContent.setText(model.getRemark());
            mTvStatusText.setText(model.getContent());
            // Response values replace the name and period from init only when present, so an empty
            // field keeps the earlier text.
            if (!TextUtils.isEmpty(model.getOrganization_name()))
                tvCompanyName.setText(model.getOrganization_name());
            if (!TextUtils.isEmpty(model.getYear()) && !TextUtils.isEmpty(model.getMonth()))
                tvTime.setText(Pub.getYearMonth(model.getYear(), model.getMonth()));
        } else if (data instanceof CompanyModel) {
            CompanyModel model = (CompanyModel) data;
            if (!TextUtils.isEmpty(model.getOrganization_name()))
                tvCompanyName.setText(model.getOrganization_name());
            // The company view has no period, so the time label is hidden.
            tvTime.setVisibility(View.GONE);
            mViewCompany.setCompanyData(model);
            mTvExplainContent.setText(model.getRemark());

            String mStatus = model.getStringStatus();
            mTvStatus.setText(mStatus);

            // For a company record the status line shows the reason, where a chart record shows
            // its content.
            mTvStatusText.setText(model.getReason());
        }
    }


    @NonNull
    @Override
    public CompanyChartDetailPresenter createPresenter() {
        return new CompanyChartDetailPresenter();
    }

    /**
     * Each launcher ignores a null entry and otherwise starts the screen with its own mode: 0
     * here, 1 in showChartChange and 2 in showCompanyChangeDetail.
     */
    public static void showMyChart(Context context, ChartListModel listModel) {
        if (listModel == null)
            return;
        Intent mIntent = new Intent(context, CompanyChartDetailActivity.class);
        mIntent.putExtra("type", 0);
        mIntent.putExtra("model", listModel);
        context.startActivity(mIntent);
    }

    public static void showChartChange(Context context, ChartListModel listModel) {
        if (listModel == null)
            return;
        Intent mIntent = new Intent(context, CompanyChartDetailActivity.class);
        mIntent.putExtra("type", 1);
        mIntent.putExtra("model", listModel);
        context.startActivity(mIntent);
    }

    public static void showCompanyChangeDetail(Context context, ChartListModel listModel) {
        if (listModel == null)
            return;
        Intent mIntent = new Intent(context, CompanyChartDetailActivity.class);
        mIntent.putExtra("type", 2);
        mIntent.putExtra("model", listModel);
        context.startActivity(mIntent);
    }
}
