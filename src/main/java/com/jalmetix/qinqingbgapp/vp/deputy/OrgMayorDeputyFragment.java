/*
 * Shows a paged list of deputy requests for the mayor's handling tab, filtered by the status
 * passed to newInstance. The status travels in the arguments under key "status", where
 * OrgMayorDeputyPresenter's handleArguments reads it. The presenter loads each page and calls
 * setTotal and setList back on this view. doConvert then fills each row, wires the row's option
 * buttons to the question or schedule screens, and makes tapping the row open the handling screen.
 * An ADD_DEPUTY_QUE_SUCCESS event reloads the list.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyStatusEnum;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.common.OptionEnum;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;
import com.jalmetix.qinqingbgapp.ui.weight.HomeOptionRecycleView;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;

import java.util.List;

/**
 * 主页市长办理框架
 */
public class OrgMayorDeputyFragment  extends WxListQuickFragment<DeputyDetail,DeputyListView,OrgMayorDeputyPresenter> implements DeputyListView {
    /**
     * Filled and made visible only by setTotal, so it keeps its layout state until the first page
     * with data arrives.
     */
    @BindView(R.id.tv_list_size)
    TextView tv_list_size;

    /**
     * The "status" key must match the one OrgMayorDeputyPresenter reads in handleArguments. A null
     * status is stored as is and ends up in the request map.
     */
    public static OrgMayorDeputyFragment  newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        OrgMayorDeputyFragment  fragment = new OrgMayorDeputyFragment ();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The base list fragment uses these to inflate the list screen and each row that doConvert
     * fills.
     */
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_deputy_home_list);
    }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    @NonNull
    @Override
    public OrgMayorDeputyPresenter createPresenter() {
        return new OrgMayorDeputyPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final DeputyDetail model, int position) {
        // A missing organization gives an empty name here and an empty logo URL below, where
        // GlideHelps gets company_logo as the fallback drawable.
        helper.setText(R.id.tv_organization_name, model.getOrganization() != null ? model.getOrganization().getOrganization_name() : "");
        helper.setText(R.id.tv_content_p, model.getContent_p());
        helper.setText(R.id.tv_created_at, model.getCreated_at());
        // Only an urgent value of exactly 1 shows the badge; 0 or any other value hides it.
        helper.getView(R.id.iv_urgent).setVisibility(model.getUrgent() == 1 ? View.VISIBLE : View.GONE);
        // The status is looked up twice, once for colour and once for label, so both always come
        // from the same enum entry.
        helper.setTextColor(R.id.tv_status, DeputyStatusEnum.getEnumBytype(model.getStatus()).getColor());
        helper.setText(R.id.tv_status, DeputyStatusEnum.getEnumBytype(model.getStatus()).getName());
        GlideHelps.showRoundImage(model.getOrganization() != null ? model.getOrganization().getLogo() : "", (RatioCornerImageView) helper.getView(R.id.cover_image), R.drawable.company_logo);
        HomeOptionRecycleView recyclerViewOption = helper.getView(R.id.recycle_view_option);
        final LinearLayout layoutAction = helper.getView(R.id.layout_action);
        //初始化
        final List<OptionEnum> optionList = model.getOptionItems();
        // The option list is given to the inner list before the click listener is attached, and it
        // also decides below whether the action area shows.
        recyclerViewOption.setNewData(optionList);

        BaseQuickAdapter adatper = recyclerViewOption.getAdatper();
        // A null or empty option list hides the whole action area and attaches no listener for
        // this row.
        if (Pub.isListExists(optionList)) {

            layoutAction.setVisibility(View.VISIBLE);
            adatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same captured optionList passed to setNewData, so it
                    // names the option that was tapped.
                    OptionEnum oe = optionList.get(position);
                    // Only these two options act; any other OptionEnum value does nothing on
                    // click.
                    switch (oe) {
                        case PROBLEM_DISTRIBUTED:
                            StwActivityChangeUtil.goQuestion(getContext(), getHoldingActivity(), model);
                            break;
                        case FILL_SCHEDULE:
                            DeputyScheduleEditorActivity.show(getContext(), 0, model.getOrganization_help_id(), null);
                            break;
                    }
                }
            });
        } else {
            layoutAction.setVisibility(View.GONE);
        }

        // A tap on the content area opens DeputyQueDealActivity for this request's
        // organization_help_id, whatever options the row has.
        helper.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeputyQueDealActivity.show(getContext(), model.getOrganization_help_id(), 1);
            }
        });
    }

    @Override
    public void setTotal(int total) {
        // %s formats the int as decimal, so a total of 12 puts 12 into the label.
        tv_list_size.setText(String.format("总计%s条记录", total));
        tv_list_size.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteSuccess(DeputyDetail item) {
        // indexOf uses DeputyDetail's equals. An item that is not in the list gives -1 and leaves
        // the list unchanged.
        int index = getAdapter().getData().indexOf(item);
        if (index != -1) {
            getAdapter().remove(index);
        }
    }

    /**
     * The superclass always handles the key first. Only key ADD_DEPUTY_QUE_SUCCESS additionally reloads this list.
     */
    @Override
    public void event(int key) {
        super.event(key);
        switch (key) {
            case WxAction.ADD_DEPUTY_QUE_SUCCESS:
                onRefresh();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
