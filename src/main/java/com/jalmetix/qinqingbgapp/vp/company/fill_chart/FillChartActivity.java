/*
 * Form screen for entering a company's monthly statistics, opened in one of four modes chosen by
 * the launcher used. The mode read in init decides which header rows are visible, whether a remark
 * is sent, which detail request onRefresh makes and whether commit calls updateCompanyChart or
 * submit. Loaded data arrives through setData, which fills every numeric field and the month; the
 * time picker and setData both write mStartDate and share setTvTime for display. On commit the
 * fields are copied into a new ChartModel, checked by its invalid method, and sent only when that
 * returns no message.
 */
package com.jalmetix.qinqingbgapp.vp.company.fill_chart;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lvfq.pickerview.TimePickerView;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.global.ToolsUtils;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.ui.FirstRedTextView;
import com.jalmetix.qinqingbgapp.ui.TitleLayout;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyChartTextView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditItemChartView;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.view.WxButton;
import com.steptowin.core.tools.DateUtil;
import com.steptowin.core.tools.TimeUtils;
import com.steptowin.core.tools.ToastTool;

import java.util.Calendar;
import java.util.Date;

public class FillChartActivity extends WxActivtiy<ChartModel,FillChartView,FillChartPresenter> implements FillChartView {

    /**
     * Opens edit mode (type 1) for an existing list entry, which onRefresh later uses to load its
     * detail.
     */
    public static void showEdit(Context context, ChartListModel chartListModel){
        Intent intent = new Intent(context,FillChartActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("model",chartListModel);
        context.startActivity(intent);
    }

    /**
     * Opens an empty form in add mode (type 0); no model extra is passed, so model stays null and
     * onRefresh loads nothing.
     */
    public static void showAdd(Context context){
        Intent intent = new Intent(context,FillChartActivity.class);
        intent.putExtra("type",0);
        context.startActivity(intent);
    }

    /**
     * Opens change mode (type 2): the chart detail loads as in edit mode, but a remark is copied
     * and commit goes to updateCompanyChart.
     */
    public static void showChange(Context context, ChartListModel chartListModel){
        Intent intent = new Intent(context,FillChartActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("model",chartListModel);
        context.startActivity(intent);

    }

    /**
     * Opens mode 3, which loads the change detail rather than the chart detail and, like mode 2,
     * sends a remark and uses updateCompanyChart.
     */
    public static void showChangeEdit(Context context, ChartListModel chartListModel){
        Intent intent = new Intent(context,FillChartActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("model",chartListModel);
        context.startActivity(intent);

    }

    @BindView(R.id.common_title)
    TitleLayout commonTitle;
    @BindView(R.id.time)
    LinearLayout mTimeInput;
    @BindView(R.id.time_child)
    CompanyEditItemChartView mTimeInputChild;
    @BindView(R.id.member_count)
    CompanyEditItemChartView memberCount;
    @BindView(R.id.industry_total)
    CompanyEditItemChartView industryTotal;
    @BindView(R.id.new_product_total)
    CompanyEditItemChartView newProductTotal;
    @BindView(R.id.industry_sale_total)
    CompanyEditItemChartView industrySaleTotal;
    @BindView(R.id.output_good_total)
    CompanyEditItemChartView outputGoodTotal;
    @BindView(R.id.sale_income)
    CompanyEditItemChartView saleIncome;
    @BindView(R.id.tex_total)
    CompanyEditItemChartView texTotal;
    @BindView(R.id.rate_total)
    CompanyEditItemChartView rateTotal;
    @BindView(R.id.develop_output_total)
    CompanyEditItemChartView developOutputTotal;
    @BindView(R.id.wx_btn_save)
    TextView wxBtnSave;
    @BindView(R.id.wx_btn_commit)
    WxButton wxBtnCommit;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.view_edit)
    LinearLayout mViewEdit;
    @BindView(R.id.view_edit_child)
    CompanyEditChartView mViewEditChild;
    @BindView(R.id.view_chart_tv_company)
    CompanyChartTextView mViewChartTvCompany;
    @BindView(R.id.view_chart_tv_year)
    LinearLayout mViewCompanyChart;
    @BindView(R.id.tv_change_detail)
    FirstRedTextView mFTvChangeDetail;
    @BindView(R.id.view_chart_tv_year_child)
    CompanyChartTextView mViewCompanyChartChild;

    /**
     * List entry passed by every launcher except showAdd; it is the key for both detail requests
     * in onRefresh.
     */
    private ChartListModel model;

    // 0: add, 1: edit, 2: change, 3: edit a change
    private int mType;
    /**
     * Month label in the read-only header row; assigned in init and needed by setTvTime before it
     * can run.
     */
    private TextView tvInfo;
    /**
     * Selected month; null until setData parses one or the picker returns one, and put on the
     * commit model even while still null.
     */
    private Date mStartDate;

    @NonNull
    @Override
    public FillChartPresenter createPresenter() {
        return new FillChartPresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Default -1 here; init reads the same extra again with default 0.
        mType = getIntent().getIntExtra("type", -1);
    }

    @Override
    public void setData(ChartModel data) {
        super.setData(data);
        if ( data != null){
            String year = data.getYear();
            String month = data.getMonth();
            // Both parts are needed, otherwise mStartDate and the labels keep their current
            // values; the two strings are joined with a dash and parsed against yyyy-MM.
            if ( !TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) ){
                mStartDate = DateUtil.parseDate(year + "-"+ month, "yyyy-MM");
                setTvTime(mStartDate);
            }

            // Kept so a later commit sends the same audit id back.
            mAuditId = data.getAudit_id();
            String qiyeyuangong = data.getQiyeyuangong();
            String gongyezongchanzhi = data.getGongyezongchanzhi();
            String xinchanpinchanzhi = data.getXinchanpinchanzhi();
            String gongyexiaoshouchanzhi = data.getGongyexiaoshouchanzhi();
            String chukoujiaohuozhi = data.getChukoujiaohuozhi();
            String xiaoshoushouru = data.getXiaoshoushouru();
            String shuishouzonge = data.getShuishouzonge();
            String lirunzonge = data.getLirunzonge();
            String yanfazhichuzonge = data.getYanfazhichuzonge();
            String remark = data.getRemark();

            // Each server value goes into its matching input; the remark below fills the
            // change-description box even in modes where that box is hidden.
            memberCount.setEditTextString(qiyeyuangong);
            industryTotal.setEditTextString(gongyezongchanzhi);
            newProductTotal.setEditTextString(xinchanpinchanzhi);
            industrySaleTotal.setEditTextString(gongyexiaoshouchanzhi);
            outputGoodTotal.setEditTextString(chukoujiaohuozhi);
            saleIncome.setEditTextString(xiaoshoushouru);
            texTotal.setEditTextString(shuishouzonge);
            rateTotal.setEditTextString(lirunzonge);
            developOutputTotal.setEditTextString(yanfazhichuzonge);
            mViewEditChild.getWxEtContent().setText(remark);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Add mode has nothing to load; modes 1 and 2 fetch the chart detail for model and mode 3
        // fetches the change detail. Any other value does nothing.
        switch (mType){
            case 0:

                break;
            case 1:
                getPresenter().getChartDetail(model);
                break;
            case 2:
                getPresenter().getChartDetail(model);
                break;
            case 3:
                getPresenter().getChartChangeDetail(model);
                break;
        }
    }

    /**
     * Audit id from the last setData, null until then; copied into the commit model only when
     * non-empty.
     */
    private String mAuditId;
    /**
     * Year-month picker created in initTimePick and opened from the time row's click handler.
     */
    TimePickerView pickTimeStart;

    private void initTimePick(){
        pickTimeStart = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int maxYear = calendar.get(Calendar.YEAR);
        // Only this year and the previous one can be picked: with current year Y the range is Y-1
        // to Y.
        pickTimeStart.setRange(maxYear - 1, maxYear);
        pickTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A picked month replaces any month loaded by setData.
                mStartDate = date;
                setTvTime(date);
            }
        });
    }

    private void setTvTime(Date date) {
        // Writes the same formatted month to both the header label and the editable time row, so
        // whichever row the mode shows is current.
        tvInfo.setText(TimeUtils.getTime(date,TimeUtils.DATA_FORMAT_YEAR_MOUTH));
        mTimeInputChild.getTvInfo().setText(TimeUtils.getTime(date,TimeUtils.DATA_FORMAT_YEAR_MOUTH));
    }

    @Override
    protected void init() {
        super.init();
        // Reads the mode again with default 0, so an intent without a type opens the add layout.
        mType = getIntent().getIntExtra("type",0);
        // Null for showAdd, which passes no model.
        model = (ChartListModel)getIntent().getSerializableExtra("model");
        // Modes 0 and 1 show the editable time row and hide the header and remark box; modes 2 and
        // 3 show the read-only header and the remark box instead.
        switch (mType){
            case 0:
                mViewCompanyChart.setVisibility(View.GONE);
                mTimeInput.setVisibility(View.VISIBLE);
                mViewEdit.setVisibility(View.GONE);
                break;
            case 1:
                mViewCompanyChart.setVisibility(View.GONE);
                mTimeInput.setVisibility(View.VISIBLE);
                mViewEdit.setVisibility(View.GONE);
                break;
            case 2:
                mTimeInput.setVisibility(View.GONE);
                mViewCompanyChart.setVisibility(View.VISIBLE);
                mViewEdit.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTimeInput.setVisibility(View.GONE);
                mViewCompanyChart.setVisibility(View.VISIBLE);
                mViewEdit.setVisibility(View.VISIBLE);
                break;
        }

        // The label text gets a leading asterisk in modes 2 and 3, the same modes in which the
        // remark is copied on commit.
        mFTvChangeDetail.setBrandText(isNeedCheck(),isNeedCheck() ? "*变更说明" : "变更说明");

        // Must be assigned before any setTvTime call, including one from the picker callback set
        // up next.
        tvInfo = mViewCompanyChartChild.getTvInfo();
        initTimePick();



        mTimeInputChild.getLlInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no month chosen the picker opens on the current date, otherwise on the
                // stored month.
                if ( mStartDate == null ){
                    pickTimeStart.setTime(new Date());
                }else{
                    pickTimeStart.setTime(mStartDate);
                }
                pickTimeStart.show();
            }
        });


        // The company name comes from configuration, not from the loaded chart.
        mViewChartTvCompany.getTvInfo().setText(Config.getOrganizationName());
        ToolsUtils.afterDotTwo(memberCount.getEditText());
        // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign.
        memberCount.getEditText().setKeyListener(new DigitsKeyListener(false, true));
        ToolsUtils.afterDotTwo(industryTotal.getEditText());
        industryTotal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ToolsUtils.afterDotTwo(newProductTotal.getEditText());
        newProductTotal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ToolsUtils.afterDotTwo(outputGoodTotal.getEditText());
        outputGoodTotal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ToolsUtils.afterDotTwo(saleIncome.getEditText());
        saleIncome.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ToolsUtils.afterDotTwo(texTotal.getEditText());
        texTotal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ToolsUtils.afterDotTwo(rateTotal.getEditText());
        rateTotal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ToolsUtils.afterDotTwo(developOutputTotal.getEditText());
        developOutputTotal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public String setAppTitle() {
        // Title text is chosen by the presenter from the current mode.
        return getPresenter().getTitle(mType);
    }
    @OnClick({R.id.wx_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_btn_commit:
                // A fresh model on each tap: only the fields set below reach the request, and the
                // audit id and remark are left out when they do not apply.
                ChartModel chartModel = new ChartModel();

                if (!TextUtils.isEmpty(mAuditId)){
                    chartModel.setAudit_id(mAuditId);
                }

                    // Passed even when null.
                    chartModel.setStartDate(mStartDate);

                // Field text is copied raw, empty strings included; checking it is left to
                // invalid.
                chartModel.setQiyeyuangong(memberCount.getEditText().getText().toString());
                chartModel.setGongyezongchanzhi(industryTotal.getEditText().getText().toString());
                chartModel.setXinchanpinchanzhi(newProductTotal.getEditText().getText().toString());
                chartModel.setGongyexiaoshouchanzhi(industrySaleTotal.getEditText().getText().toString());
                chartModel.setChukoujiaohuozhi(outputGoodTotal.getEditText().getText().toString());
                chartModel.setXiaoshoushouru(saleIncome.getEditText().getText().toString());
                chartModel.setShuishouzonge(texTotal.getEditText().getText().toString());
                chartModel.setLirunzonge(rateTotal.getEditText().getText().toString());
                chartModel.setYanfazhichuzonge(developOutputTotal.getEditText().getText().toString());
                // Modes 2 and 3 carry a trimmed remark; other modes leave the remark unset.
                boolean needCheck = isNeedCheck();
                if (needCheck){
                    chartModel.setRemark(mViewEditChild.getWxEtContent().getText().toString().trim());
                }


                // invalid returns a message to show, or an empty string when the model may be
                // sent; it also receives needCheck.
                String s = chartModel.invalid(getContext(), needCheck);
                if ( !TextUtils.isEmpty(s) ){
                    ToastTool.showShort(getContext(), s);
                }else{
                    // Change modes go to updateCompanyChart, add and edit modes to submit.
                    if (needCheck){
                        getPresenter().updateCompanyChart(chartModel);
                    }else{
                        getPresenter().submit(chartModel);
                    }
                }
                break;
        }
    }

    private boolean isNeedCheck() {
        // True only for modes 2 and 3; it drives the asterisk on the label, the remark copy and
        // the choice of presenter call.
        return (mType == 2 || mType == 3)  ;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fill_chart;
    }
}
