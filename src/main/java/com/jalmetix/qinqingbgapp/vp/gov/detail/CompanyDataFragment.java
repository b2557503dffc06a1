/*
 * Shows one company's chart and statistics: monthly and yearly comparison charts, an industry
 * circle chart and a grid of counts. onRefresh asks the presenter for two data sets using the
 * CompanyModel taken from the arguments. The results come back through setData, which receives an
 * HttpCompanyData, and setCountData, which receives a CompanyCenterModel. setData fills the views,
 * installs the selector listeners and stores the key and value lists in fields that the month
 * popup built in init reads later. Keys are labels containing "年", each matched by index with a
 * ChartModel. A previous-year comparison is found by subtracting one from the year part of a label
 * and looking the new label up.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyCenterModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyChartDataModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.gov.CompanyDataEnum;
import com.jalmetix.qinqingbgapp.model.http.gov.GovCenterModel;
import com.jalmetix.qinqingbgapp.model.http.gov.HttpCompanyData;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChartInfoView;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyCircleView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyDataView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyInfoSelectView;
import com.jalmetix.qinqingbgapp.ui.home.HomeGridRecycleView;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.steptowin.common.base.Pub;

import java.util.ArrayList;
import java.util.List;

public class CompanyDataFragment extends WxFragment<Object, CompanyDatasView, CompanyDataPresenter> implements CompanyDatasView {
    /**
     * Stays null when the fragment is made with the no-argument newInstance, and that null is
     * passed to both presenter calls in onRefresh.
     */
    private CompanyModel companyModel;
    @BindView(R.id.view_month_chart)
    CompanyRemarkView mViewCompanyRemark;
    @BindView(R.id.ll_month_select)
    LinearLayout llMonthSelect;
    @BindView(R.id.view_company_chart)
    CompanyChartInfoView mViewCompanyChart;
    @BindView(R.id.tv_month_chart)
    TextView mTvMonthChart;

    @BindView(R.id.view_home_grid)
    HomeGridRecycleView mViewHomeGrid;
    @BindView(R.id.view_month_data)
    CompanyRemarkView mViewMonthRemark;
    @BindView(R.id.view_select)
    CompanyInfoSelectView mViewSelect;
    @BindView(R.id.view_month_circle_data)
    CompanyRemarkView mViewMonthCircleData;
    @BindView(R.id.view_circle_select)
    CompanyInfoSelectView mViewCompanySelect;
    @BindView(R.id.view_company_data)
    CompanyDataView mViewCompanyData;
    @BindView(R.id.view_company_circle)
    CompanyCircleView mViewCircleData;
    @BindView(R.id.tv_data_unit)
    TextView tvDataUnit;
    @BindView(R.id.tv_circle_unit)
    TextView tvCircleUnit;
    /**
     * Puts the model under "model", the key getParamsFromBundle reads back.
     */
    public static CompanyDataFragment newInstance(CompanyModel model) {
        CompanyDataFragment fragment = new CompanyDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance() {
        return new CompanyDataFragment();
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Missing arguments give a null model rather than an exception.
        companyModel = getArguments() != null ? (CompanyModel) getArguments().getSerializable("model") : null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_data;
    }
    @Override
    public void setData(Object data) {
        super.setData(data);
        // Any other data type is only passed to the superclass.
        if(data instanceof HttpCompanyData){
            final HttpCompanyData companyData = (HttpCompanyData) data;
            List<String> monthListKey = companyData.getMonthListKey();
            final List<String> yearListKey = companyData.getYearListKey();
            final List<ChartModel> monthListValue = companyData.getMonthListValue();
            final List<ChartModel> yearListValue = companyData.getYearListValue();
            int defaultYearPosition = companyData.getDefaultYearPosition();
            int defaultYearMonthPosition = companyData.getDefaultYearMonthPosition();
            // The circle chart first shows the industry total for the first year key, not for
            // defaultYearPosition, which the year selectors use below.
            if(Pub.isListExists(yearListKey)){
                List<CompanyChartDataModel> industryMonths = companyData.getIndustryMonths(yearListKey.get(0),CompanyDataEnum.COMPANY_INDUSTRY_TOTAL);
                mViewCircleData.setSouceData(industryMonths);
            }
            // The fields feed the month popup in init, while the listeners below capture the local
            // lists from this call.
            this.monthListKey = monthListKey;
            this.yearListKey = yearListKey;
            this.monthListValue = monthListValue;
            this.yearListValue = yearListValue;
            if(Pub.isListExists(monthListKey)){
                tvDataUnit.setVisibility(View.VISIBLE);
                tvCircleUnit.setVisibility(View.VISIBLE);
                mViewCompanyRemark.setVisibility(View.VISIBLE);
                llMonthSelect.setVisibility(View.VISIBLE);
                mViewCompanyChart.setVisibility(View.VISIBLE);
                // Only the upper bound of the default month position is checked before it is used
                // as an index.
                if(defaultYearMonthPosition < monthListKey.size())
                    mTvMonthChart.setText(monthListKey.get(defaultYearMonthPosition));
                // monthListValue is read with indexes from monthListKey, so both lists must line
                // up entry for entry.
                if(Pub.isListExists(monthListValue) && defaultYearMonthPosition < monthListKey.size()){
                    int currentMonthPosition = companyData.getDefaultYearMonthPosition();
                    mViewSelect.setFirstData(monthListKey, monthListKey.get(currentMonthPosition));
                    final String s = monthListKey.get(currentMonthPosition);
                    // The label must contain "年" followed by more text. For example, "2019年3月"
                    // splits into "2019" and "3月", and the year passed through Pub.GetInt minus
                    // one gives "2018年3月".
                    String[] split = s.split("年");
                    String reducedYear = String.format("%s年%s", Pub.GetInt(split[0]) - 1, split[1]);
                    int monthListKeyIndexReducedYear = monthListKey.indexOf(reducedYear);
                    if(currentMonthPosition != -1){
                        List<String> seriesName = new ArrayList<>();
                        seriesName.add(s);
                        if(monthListKeyIndexReducedYear != -1)
                            seriesName.add(reducedYear);
                        // The month chart gets the selected month, while the data view gets it
                        // plus the same month a year earlier, or null when that label is absent.
                        // seriesName then holds one or two names in the same order.
                        mViewCompanyChart.setData(monthListValue.get(currentMonthPosition));
                        mViewCompanyData.setServer(monthListValue.get(currentMonthPosition), monthListKeyIndexReducedYear != -1?monthListValue.get(monthListKeyIndexReducedYear):null, seriesName);

                    }
                }
            }else {
                mViewCompanyRemark.setVisibility(View.GONE);
                llMonthSelect.setVisibility(View.GONE);
                mViewCompanyChart.setVisibility(View.GONE);
            }
            // The first callback handles a month key and the second a year key. Each recomputes
            // the previous-year comparison the same way as the default setup above.
            mViewSelect.setOnRefreshRecentData(new CompanyInfoSelectView.onRefreshRecentDataListener() {
                @Override
                public void firstOnRefresh(String key) {
                    // A key not found in the month list leaves the data view unchanged.
                    int currentMonthPosition = monthListKey.indexOf(key);
                    String[] split = key.split("年");
                    String reducedYear = String.format("%s年%s", Pub.GetInt(split[0]) - 1, split[1]);
                    int monthListKeyIndexReducedYear = monthListKey.indexOf(reducedYear);
                    if(currentMonthPosition != -1){
                        List<String> seriesName = new ArrayList<>();
                        seriesName.add(key);
                        if(monthListKeyIndexReducedYear != -1)
                            seriesName.add(reducedYear);
                        mViewCompanyData.setServer(monthListValue.get(currentMonthPosition), monthListKeyIndexReducedYear != -1?monthListValue.get(monthListKeyIndexReducedYear):null, seriesName);
                    }
                }

                @Override
                public void secondOnRefresh(String key) {
                    int currentMonthPosition = yearListKey.indexOf(key);
                    // Year keys end in "年", so for example "2020年" gives "2019年" as the comparison
                    // label.
                    String reducedYear = String.format("%s年", Pub.GetInt(key.split("年")[0]) - 1);
                    int monthListKeyIndexReducedYear = yearListKey.indexOf(reducedYear);
                    if(currentMonthPosition != -1){
                        List<String> seriesName = new ArrayList<>();
                        seriesName.add(key);
                        if(monthListKeyIndexReducedYear != -1)
                            seriesName.add(reducedYear);
                        mViewCompanyData.setServer(yearListValue.get(currentMonthPosition), monthListKeyIndexReducedYear != -1 ? yearListValue.get(monthListKeyIndexReducedYear) : null, seriesName);
                    }
                }
            });
            mViewCompanySelect.setOnSecondRefreshRecentData(new CompanyInfoSelectView.OnSecondRefreshDataListener() {
                @Override
                public void firstCircleOnRefresh(String year, String key) {
                    // An empty key falls back to the industry total. A non-empty key that getEnum
                    // cannot map yields null and leaves the circle chart unchanged.
                    CompanyDataEnum e = null;
                    if(!TextUtils.isEmpty(key))
                        e = getPresenter().getEnum(key);
                    else
                        e = CompanyDataEnum.COMPANY_INDUSTRY_TOTAL;
                    if(e != null){
                        List<CompanyChartDataModel> industryMonths = companyData.getIndustryMonths(year, e);
                        mViewCircleData.setSouceData(industryMonths);
                    }
                }

                @Override
                public void secondCircleOnRefresh(String key, int position) {
                    CompanyDataEnum e = null;
                    e = getPresenter().getEnum(key);
                    if(e != null){
                        // position indexes yearListKey, so it must be within that list's range.
                        List<CompanyChartDataModel> industryMonths = companyData.getIndustryMonths(yearListKey.get(position), e);
                        mViewCircleData.setSouceData(industryMonths);
                    }
                }
            });
            // The year-based views are shown only when year keys exist. The second label is preset
            // to the first year before setSecondData applies defaultYearPosition.
            if(Pub.isListExists(yearListKey)) {
                mViewMonthRemark.setVisibility(View.VISIBLE);
                mViewSelect.setVisibility(View.VISIBLE);
                mViewSelect.getTvSecondValue().setText(yearListKey.get(0));
                mViewCompanyData.setVisibility(View.VISIBLE);
                mViewMonthCircleData.setVisibility(View.VISIBLE);
                mViewCompanySelect.setVisibility(View.VISIBLE);
                mViewCircleData.setVisibility(View.VISIBLE);
                mViewSelect.setSecondData(yearListKey, defaultYearPosition);
                mViewCompanySelect.setFirstCircleData(yearListKey, defaultYearPosition);
                // The secondary circle labels come from the presenter, which also maps them back
                // to enums in getEnum.
                List<String> secondLabelList = getPresenter().getSecondLabelList();
                mViewCompanySelect.setSecondCircleData(secondLabelList);
            }else {
                mViewMonthRemark.setVisibility(View.GONE);
                mViewSelect.setVisibility(View.GONE);
                mViewCompanyData.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void init(View view) {
        super.init(view);
        // The grid is set up for company info here, and setCountData fills in its counts later.
        mViewHomeGrid.setCompanyInfoData();
        mViewCompanyChart.setBeforeVisible(View.GONE);
        mViewCompanyChart.isChartDetail(true);
        llMonthSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built only from the month keys stored by the latest setData, so
                // nothing opens before data arrives or when the list is empty.
                if(Pub.isListExists(monthListKey)){
                    PopupMenu popupMenu = new PopupMenu(getContext(), llMonthSelect);
                    for (int i = 0; i < monthListKey.size(); i++) {
                        popupMenu.getMenu().add(0, i, 1, monthListKey.get(i));
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            String title = item.getTitle().toString();
                            // The clicked item is matched by its title, so if labels repeat, the
                            // first match is used.
                            int i = monthListKey.indexOf(title);
                            if(i != -1){
                                mTvMonthChart.setText(monthListKey.get(i));
                                mViewCompanyChart.setData(monthListValue.get(i));
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Two separate requests are made, and their results arrive independently through setData
        // and setCountData.
        getPresenter().getData(companyModel);
        getPresenter().getCompanyData(companyModel);
    }


    @Override
    public CompanyDataPresenter createPresenter() {
        return new CompanyDataPresenter();
    }
    /**
     * These are null until setData runs and are replaced on every refresh.
     */
    List<String> monthListKey;
    List<String> yearListKey;
    List<ChartModel> monthListValue;
    List<ChartModel> yearListValue;
    @Override
    public void setCountData(CompanyCenterModel model) {
        // Fills grid cells 0 to 2. Cell 0 gets the help counts. Cell 1 adds report and
        // report-change values, counting a missing change record as 0: totals 5 and 3 with pending
        // 2 and 1 give 8 and 3. Cell 2 gets the audit total and pending count.
        if (model != null) {
            GovCenterModel.MyHelpBean my_help = model.getMy_help();
            if (my_help != null) {
                int status_0 = my_help.getStatus_0();
                int status_1 = my_help.getStatus_1();
                mViewHomeGrid.setCompanyInfoDataFirst(0, status_0, status_1);
            }
            GovCenterModel.MyReportBean my_report = model.getMy_report();
            GovCenterModel.MyReportChangeBean my_report_change = model.getMy_report_change();
            if (my_report != null) {
                int status_0 = my_report.getStatus_0();
                my_report.getStatus_1();
                my_report.getStatus_2();
                int status_all = my_report.getStatus_all();
                int status_00 = 0;
                int status_all1 = 0;
                if (my_report_change != null) {
                    status_00 = my_report_change.getStatus_0();
                    my_report_change.getStatus_1();
                    my_report_change.getStatus_2();
                    status_all1 = my_report_change.getStatus_all();
                }
                mViewHomeGrid.setCompanyInfoDataFirst(1, status_all + status_all1, status_0 + status_00);
            }
            GovCenterModel.MyOrganizationAuditBean my_organization_audit = model.getMy_organization_audit();
            if (my_organization_audit != null) {
                int status_0 = my_organization_audit.getStatus_0();
                my_organization_audit.getStatus_1();
                my_organization_audit.getStatus_2();
                int status_all = my_organization_audit.getStatus_all();
                mViewHomeGrid.setCompanyInfoDataFirst(2, status_all, status_0);
            }
        }
    }

}
