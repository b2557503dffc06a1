/*
 * Shows report items in a two-column grid, with a footer holding a year-on-year comparison chart
 * and a monthly circle chart whose indicator is picked from a popup. The query filters live in
 * fields: initTimeSet defaults year and month to the previous month, onRefresh repeats the query
 * with the stored filters, and refreshData replaces every filter before querying. On success the
 * presenter fills the grid through setList and then calls showChartView. That call caches the
 * report, so later popup choices rebuild the circle chart without a new request. The footer views
 * must already be bound by execFootView when showChartView runs.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyChartDataModel;
import com.jalmetix.qinqingbgapp.model.http.gov.CompanyDataEnum;
import com.jalmetix.qinqingbgapp.model.http.gov.StatisticsReportData;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyCircleView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyDataView;
import com.jalmetix.qinqingbgapp.ui.swipe.SwipeItemLayout;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.core.tools.DateUtil;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusiDataListFragment extends WxListQuickFragment<StatisticsReportData.ReportData, BusiDataListView, BusiDataListPresenter> implements BusiDataListView {
    /**
     * Comparison chart inside the footer, assigned in execFootView.
     */
    CompanyDataView mViewCompanyData;
    /**
     * Query filters; only year and month get defaults, and the others stay null until refreshData
     * sets them.
     */
    String year, month,industry_one,industry_three,min_scale,max_scale;
    /**
     * Read from the customer config when the fragment object is created, so it is the starting
     * city for onRefresh.
     */
    private String city_id = Config.getCustomer().getCity_id();
    private String area_id;
    private String town_id;
    public static BusiDataListFragment newInstance() {

        Bundle args = new Bundle();

        BusiDataListFragment fragment = new BusiDataListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, StatisticsReportData.ReportData item, int pos) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value,String.format("%s%s",item.getValue(),item.getUnit()));
        helper.getView(R.id.v_line).setBackgroundColor(item.getColor());
    }

    /**
     * The footer layout supplies the chart, checkbox and selector views that execFootView looks
     * up.
     */
    protected BaseQuickControl.Builder initWxQuickParams() {

        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_busi_data_list)
                .setFootViewId(R.layout.foot_layout_busi_data);
    }

    @Override
    protected void init(View parent) {
        super.init(parent);
        // Sets year and month during init, so the stored filters have a period before any
        // onRefresh uses them.
        initTimeSet();
        // 11dp padding at the sides and 15dp at the top, with no bottom padding.
        mRecyclerView.setPadding(DensityUtil.dp2px(getContext(), 11), DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 11), 0);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    /**
     * Footer widgets, all assigned in execFootView before showChartView can use them.
     */
    WxCheckBox ck_box;
    LinearLayout layout_select;
    TextView tv_select_value;
    CompanyCircleView mViewCircleData;

    @Override
    protected void execFootView() {
        super.execFootView();
        mViewCompanyData = (CompanyDataView) mFootView.findViewById(R.id.view_company_data);
        mViewCircleData = (CompanyCircleView) mFootView.findViewById(R.id.view_company_circle);
        ck_box = (WxCheckBox) mFootView.findViewById(R.id.ck_box);
        layout_select = (LinearLayout) mFootView.findViewById(R.id.layout_select);
        tv_select_value = (TextView) mFootView.findViewById(R.id.tv_select_value);
        // The footer checkbox starts checked.
        ck_box.setCheck(true);
        layout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectView_indicators(layout_select);
            }
        });

    }

    protected void showSelectView_indicators(View v) {
        // Every item gets id 0, so the click handler identifies the choice by its title via
        // getEnumByName; the titles must match the enum names exactly.
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenu().add(0, 0, 0, CompanyDataEnum.COMPANY_INDUSTRY_TOTAL.getName());
        popup.getMenu().add(0, 0, 0,  CompanyDataEnum.COMPANY_NEW_PRODUCT_INDUSTRY_TOTAL.getName());
        popup.getMenu().add(0, 0, 0, CompanyDataEnum.COMPANY_INDUSTRY_SALE_TOTAL.getName());
        popup.getMenu().add(0, 0, 0, CompanyDataEnum.COMPANY_OUTPUT_PRODUCT_COUNT.getName());
        popup.getMenu().add(0, 0, 0, CompanyDataEnum.COMPANY_SALE_INCOME.getName());
        popup.getMenu().add(0, 0, 0, CompanyDataEnum.COMPANY_TEX_TOTAL.getName());
        popup.getMenu().add(0, 0, 0, CompanyDataEnum.COMPANY_PROFIT_TOTAL.getName());
        popup.getMenu().add(0, 0, 0, CompanyDataEnum.COMPANY_DEVELOP_TOTAL.getName());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                CompanyDataEnum companyDataEnum = CompanyDataEnum.getEnumByName(String.valueOf(item.getTitle()));
                // Before any report has arrived, a choice is ignored and the chart and label stay
                // as they are.
                if (mStatisticsReportData == null) {
                    return false;
                }
                List<CompanyChartDataModel> data = convertCircleData(mStatisticsReportData, companyDataEnum);
                mViewCircleData.setSouceData(data);
                tv_select_value.setText(item.getTitle());
                return false;
            }
        });

        popup.show();
    }

    // Defaults the query period to the previous month
    private void initTimeSet() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Rolling back one month also crosses year boundaries: from the first month (index 0) it
        // goes to index 11 of the year before, so year drops by one and month becomes "12".
        calendar.add(Calendar.MONTH, -1);
        Date date = calendar.getTime();
        Calendar convertCalendar = Calendar.getInstance();
        convertCalendar.setTime(date);
        year = String.valueOf(convertCalendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so +1 gives 1 to 12, written without a leading zero, for
        // example "3".
        month =String.valueOf(convertCalendar.get(Calendar.MONTH) + 1);
    }

    @Override
    protected void initLayoutManger() {
        // Two columns per row.
        RecyclerViewUtils.initGridRecyclerView(mRecyclerView, getContext(), 2);
    }

    @Override
    public void onRefresh() {
        // Uses the stored filters; area, town, industry and scale are still null unless
        // refreshData has run.
        getPresenter().getGovReportCollect(year, month,industry_one,industry_three, city_id, area_id, town_id,min_scale,max_scale);
    }

    /**
     * Overwrites every stored filter, including city_id, even with null, so later onRefresh calls
     * repeat exactly this query.
     */
    public void refreshData(String year, String month, String industry_one, String industry_three, String city_id, String area_id, String town_id, String min_scale, String max_scale) {
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        this.year = year;
        this.month = month;
        this.industry_one = industry_one;
        this.industry_three = industry_three;
        this.min_scale = min_scale;
        this.max_scale = max_scale;
        getPresenter().getGovReportCollect(year, month,industry_one,industry_three, city_id, area_id, town_id,min_scale,max_scale);
    }

    @Override
    protected boolean setLoadEnable() {
        // Load-more is turned off; the whole result arrives in a single response.
        return false;
    }

    @NonNull
    @Override
    public BusiDataListPresenter createPresenter() {
        return new BusiDataListPresenter();
    }

    /**
     * Last report received, set in showChartView; while it is null, the popup ignores selections.
     */
    StatisticsReportData mStatisticsReportData;

    @Override
    public void showChartView(StatisticsReportData data) {
        mStatisticsReportData =data;
        List<String> name = new ArrayList<String>();
        // Legend labels for the two series: the current report's year and the year of the same
        // month last year, each followed by "年".
        name.add(String.format("%s年", data.getYear()));
        name.add(String.format("%s年", data.getLast_same_month().getYear()));


        mViewCompanyData.setServer2(data, data.getLast_same_month(), name);
        // Each new report resets the circle chart to the industry-total indicator, and the label
        // below is set to match.
        List<CompanyChartDataModel> circleData = convertCircleData(data, CompanyDataEnum.COMPANY_INDUSTRY_TOTAL);
        mViewCircleData.setSouceData(circleData);
        tv_select_value.setText(CompanyDataEnum.COMPANY_INDUSTRY_TOTAL.getName());

    }

    /**
     * Builds one chart entry per element of in_the_year, taking the value field that matches the
     * chosen indicator.
     */
    private List<CompanyChartDataModel> convertCircleData(StatisticsReportData mStatisticsReportData, CompanyDataEnum dataEnum) {
        // When Pub.isListExists rejects the list, this returns null, and callers pass that null
        // straight to setSouceData.
        if (Pub.isListExists(mStatisticsReportData.getIn_the_year())) {
            List<CompanyChartDataModel> list = new ArrayList<>();
            List<StatisticsReportData> in_the_year = mStatisticsReportData.getIn_the_year();
            for (int i = 0; i < in_the_year.size(); i++) {
                CompanyChartDataModel model = new CompanyChartDataModel();
                // The list position becomes the month label, so element 0 is named as month 1,
                // element 1 as month 2, and so on.
                model.setName(DateUtil.getMonthByIndex(i + 1));
                // Each indicator reads a different total getter; an enum value not listed here
                // leaves the entry's value unset.
                switch (dataEnum) {
                    case COMPANY_INDUSTRY_TOTAL:
                        model.setValue(in_the_year.get(i).getGongyezongchanzhi_total());
                        break;
                    case COMPANY_NEW_PRODUCT_INDUSTRY_TOTAL:
                        model.setValue(in_the_year.get(i).getXinchanpinchanzhi_total());
                        break;
                    case COMPANY_INDUSTRY_SALE_TOTAL:
                        model.setValue(in_the_year.get(i).getGongyexiaoshouchanzhi_total());
                        break;
                    case COMPANY_OUTPUT_PRODUCT_COUNT:
                        model.setValue(in_the_year.get(i).getChukoujiaohuozhi_total());
                        break;
                    case COMPANY_SALE_INCOME:
                        model.setValue(in_the_year.get(i).getXiaoshoushouru_total());
                        break;
                    case COMPANY_TEX_TOTAL:
                        model.setValue(in_the_year.get(i).getShuishouzonge_total());
                        break;
                    case COMPANY_PROFIT_TOTAL:
                        model.setValue(in_the_year.get(i).getLirunzonge_total());
                        break;
                    case COMPANY_DEVELOP_TOTAL:
                        model.setValue(in_the_year.get(i).getYanfazhichuzonge_total());
                        break;
                }
                list.add(model);
            }
            return list;
        }
        return null;
    }
}
