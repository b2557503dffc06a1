/*
 * Shows one page of audit records as a list whose row titles and click targets depend on a type of
 * 0, 1 or 2 given at creation. newInstance packs type, status and position into the arguments, and
 * getParamsFromBundle reads them back; the presenter reads the same "type" and "status" keys to
 * choose its request. doConvert builds each row title from the record and the type, and sends row
 * clicks to the presenter with that type and status. setYears fills the header option view with
 * one option per year, so it relies on execHeadViewWithList having found that view first.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list.fragment;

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

public class GovAuditFragment extends WxListQuickFragment<ChartListModel, GovAuditView, GovAuditPresenter> implements GovAuditView {
    /**
     * Picks the title suffix in doConvert and is passed to the presenter on row clicks; only 0, 1
     * and 2 add a suffix.
     */
    int mType;
    int position;

    /**
     * The bundle keys used here must match those read in getParamsFromBundle and by the
     * presenter's handleArguments.
     */
    public static GovAuditFragment newInstance(int type, String status, int position) {
        GovAuditFragment govAuditFragment = new GovAuditFragment();
        Bundle                args = new Bundle();
        args.putInt("type", type);
        args.putString("status", status);
        args.putInt("position", position);
        govAuditFragment.setArguments(args);
        return govAuditFragment;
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
        // Clears the inherited empty-view flag when the fragment leaves its activity.
        isSetEmptyViewAfterData = false;
    }

    @NonNull
    @Override
    public GovAuditPresenter createPresenter() {
        return new GovAuditPresenter();
    }

    /**
     * Status filter from the arguments, passed unchanged to the presenter on each row click.
     */
    private String status;

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl
                .Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_company_change_chart);
    }

    @Override
    protected void doConvert(BaseViewHolder holder, final ChartListModel model, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView iv_next = holder.getView(R.id.iv_next);
        // Each part is added only when present: organization "A", year "2020", month "3" and type
        // 0 give "A_2020年3月报表", and a missing organization drops the "A_" prefix.
        String    title  = "";
        if (!TextUtils.isEmpty(model.getOrganization_name())) {
            title = title + model.getOrganization_name() + "_";
        }
        if (!TextUtils.isEmpty(model.getYear())) {
            title = title + model.getYear();
            title = title + "年";
        }
        if (!TextUtils.isEmpty(model.getMonth())) {
            title = title + model.getMonth();
            title = title + "月";
        }
        switch (mType) {
            case 0:
                title = title + "报表";
                break;
            case 1:
                title = title + "报表_变更";
                break;
            case 2:
                // Type 2 also adds the record's creation time, reformatted as yyyy-MM-dd.
                title = title + "企业信息变更_" + DateUtil.getFormatTimeString(model.getCreated_at(), "yyyy-MM-dd");
                break;
        }
        tvTitle.setText(title);
        TextView tvTime = holder.getView(R.id.tv_time);
        // The time line shows created_at as received, without formatting.
        tvTime.setText(model.getCreated_at());
        WxTextView wtvEdit = holder.getView(R.id.wtv_edit);
        // The edit control in the shared item layout is always hidden in this list.
        wtvEdit.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onItemClick(getContext(), mType, status, model);
            }
        });
    }

    @Override
    protected void execHeadViewWithList() {
        super.execHeadViewWithList();
        optionView = findHeadViewById(R.id.view_manage_event);
        if (optionView != null) {
            optionView.setOnTypeChangeListener(new ManageEventOptionView.OnTypeChangeListener() {
                @Override
                public void onChange(int startType, int endType) {
                }
            });
        }
    }

    private ManageEventOptionView optionView;

    @Override
    public void setYears(List<Integer> list) {
        // An empty or missing year list leaves the current options as they are; otherwise each
        // year becomes an option whose text is its decimal string, and these replace the adapter's
        // data.
        if (Pub.isListExists(list)) {
            ManageEventOptionView.EventTypeAdapter eventTypeAdapter = optionView.getEventTypeAdapter();
            List<HttpManageEventOption>            models           = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                HttpManageEventOption model = new HttpManageEventOption();
                model.setOption(String.valueOf(list.get(i)));
                models.add(model);
            }
            eventTypeAdapter.setNewData(models);
        }
    }
}
