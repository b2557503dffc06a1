/*
 * Shows one tab of a company record list. The "type" argument picks one of three list kinds, and a
 * status filter is passed through to the presenter. Type 0 adds a header of year chips: choosing a
 * chip stores the year in the presenter and refreshes, and each reply sends the year list back
 * through setYears. Each row gets a title built from year, month and date, plus an action button
 * whose label the presenter derives from the row's status. Taps on the button or the row go to the
 * presenter with the tab's type and status.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.HttpManageEventOption;
import com.jalmetix.qinqingbgapp.ui.company.my.ManageEventOptionView;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.view.WxTextView;
import com.steptowin.core.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司变更
 */

public class CompanyChangeFragment extends WxListQuickFragment<ChartListModel, CompanyChangeView, CompanyChangePresenter> implements CompanyChangeView {

    int position;
    int mType;
    private ManageEventOptionView optionView;
    private String status;

    /**
     * integer becomes the list type (0, 1 or 2) and status the filter sent with each request.
     */
    public static CompanyChangeFragment newInstance(int integer, String status, int position) {
        CompanyChangeFragment fragment = new CompanyChangeFragment();
        Bundle args = new Bundle();
        args.putInt("type", integer);
        args.putString("status", status);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mType = getArguments().getInt("type");
        status = getArguments().getString("status");
        position = getArguments().getInt("position");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isSetEmptyViewAfterData = false;
    }

    @NonNull
    @Override
    public CompanyChangePresenter createPresenter() {
        return new CompanyChangePresenter();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Reads the type from the arguments itself, so the layout choice does not depend on
        // getParamsFromBundle having run first. Type 0 gets the year header, and other types get
        // refresh enabled and no header.
        mType = getArguments().getInt("type");
        if (mType == 0) {
            return new BaseQuickControl.Builder().setHeadViewWithListId(R.layout.view_company_head).setLayoutResId(R.layout.recycleview_refresh_include).setItemResourceId(R.layout.item_company_change_chart);
        }
        return new BaseQuickControl.Builder().setRefreshEnable(true).setLayoutResId(R.layout.recycleview_refresh_include).setItemResourceId(R.layout.item_company_change_chart);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final ChartListModel model, int pos) {
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_next = helper.getView(R.id.iv_next);
        // Parts are appended only when non-empty. With type 0, year "2021" and month "6" give
        // "2021年6月报表", and with no month the title is "2021年报表".
        String string = "";
        if (!TextUtils.isEmpty(model.getYear())) {
            string += model.getYear();
            string += "年";
        }
        if (!TextUtils.isEmpty(model.getMonth())) {
            string += model.getMonth();
            string += "月";
        }
        switch (mType) {
            case 0:
                string += "报表";

                break;
            case 1:
                string += "报表_变更_" + DateUtil.getFormatTimeString(model.getCreated_at(), "yyyy-MM-dd");

                break;
            case 2:
                // Type 2 replaces the whole title, dropping any year and month added above.
                string = "企业信息变更" + DateUtil.getFormatTimeString(model.getCreated_at(), "yyyy-MM-dd");

                break;
        }
        tv_title.setText(string);

        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(model.getCreated_at());

        WxTextView tv_edit = helper.getView(R.id.wtv_edit);
        String label;
        // Type 2 rows use audit_status and other types use status; an empty label hides the
        // button.
        if (mType == 2) {
            label = getPresenter().getEditText(mType, String.valueOf(model.getAudit_status()));
        } else
            label = getPresenter().getEditText(mType, String.valueOf(model.getStatus()));
        if (!TextUtils.isEmpty(label)) {
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText(label);

        } else {
            tv_edit.setVisibility(View.GONE);

        }
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText;
                // The label is recomputed at tap time from the same fields, and onEditClick
                // dispatches on this exact text, so it must match the presenter's constants.
                if (mType == 2)
                    editText = getPresenter().getEditText(mType, String.valueOf(model.getAudit_status()));
                else
                    editText = getPresenter().getEditText(mType, String.valueOf(model.getStatus()));

                getPresenter().onEditClick(getContext(), mType, status, model, editText);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab's status is passed here, not the row's own status.
                getPresenter().onItemClick(getContext(), mType, status, model);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void execHeadViewWithList() {
        super.execHeadViewWithList();
        // optionView may be null here; then no chip listener is set and setYears does nothing.
        optionView = (ManageEventOptionView) findHeadListViewById(R.id.view_manage_event);

        if(optionView!=null)
        optionView.setOnTypeChangeListener(new ManageEventOptionView.OnTypeChangeListener() {
            @Override
            public void onChange(int parent, int position) {
                // Reads the chip's text, for example "2021", stores it as the presenter's year and
                // reloads; setMap sends the year only for type 0.
                String option = optionView.getEventTypeAdapter().getData().get(position).getOption();
                getPresenter().setYear(mType, option);
                onRefresh();
            }
        });

    }

    @Override
    public void setYears(List<Integer> data, String year) {
        if (optionView != null) {


            // Each year becomes a chip with count 0, and only the one whose text equals year is
            // selected; with year null no chip is selected. An empty or missing list clears the
            // chips.
            if (Pub.isListExists(data)) {
                ManageEventOptionView.EventTypeAdapter eventTypeAdapter = optionView.getEventTypeAdapter();
                List<HttpManageEventOption> datas = new ArrayList<HttpManageEventOption>();
                for (int i = 0; i < data.size(); i++) {
                    HttpManageEventOption option = new HttpManageEventOption();
                    option.setOption(String.valueOf(data.get(i)));
                    option.setCount(0);
                    if (TextUtils.equals(year, data.get(i).toString())) {
                        option.setSelect(true);
                    }
                    datas.add(option);
                }

                eventTypeAdapter.setNewData(datas);
            } else{
                optionView.getEventTypeAdapter().setNewData(null);
            }
        }
    }
}
