/*
 * Shows a paged list of DeputyDetail records and binds each row's organization, content, date,
 * urgent flag, status and option buttons, plus a swipe delete and a tap that opens details. The
 * keys put by newInstance ("type", "status", "from") are read here for type and again by the
 * presenter's handleArguments, which builds the request map and picks the endpoint. Loaded pages
 * come back through setList and setTotal. refreshData stores new filters in the presenter before
 * forcing a reload. A confirmed delete goes to the presenter, which calls deleteSuccess to drop
 * the row, and an ADD_DEPUTY_QUE_SUCCESS event reloads the list.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.DialogInterface;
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
import com.jalmetix.qinqingbgapp.enumPackage.DeputyNodeFlowEnum;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyStatusEnum;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.common.OptionEnum;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;
import com.jalmetix.qinqingbgapp.ui.swipe.SwipeItemLayout;
import com.jalmetix.qinqingbgapp.ui.weight.HomeOptionRecycleView;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;

import java.util.List;

public class DeputyListFragment extends WxListQuickFragment<DeputyDetail, DeputyListView, DeputyListPresenter> implements DeputyListView {

    /**
     * Bound to R.id.tv_list_size by the binding class; it is made visible only once setTotal runs
     * after a successful load.
     */
    @BindView(R.id.tv_list_size)
    TextView tv_list_size;

    /**
     * A value of 1 enables the per-row option buttons in doConvert, and the value is passed on to
     * DeputyQueDealActivity; the presenter sends the full filter set only when its own copy is 0.
     */
    int type = 0;

    /**
     * Passes from as 0, so the presenter picks the endpoint by platform and type instead of the
     * mayor list that from == 1 selects.
     */
    public static DeputyListFragment newInstance(int type, String status) {
        return newInstance(type, status, 0);
    }

    public static DeputyListFragment newInstance(int type, String status, int from) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("status", status);
        args.putInt("from", from);
        DeputyListFragment fragment = new DeputyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Only type is needed here; status and from are read by the presenter from the same
        // arguments.
        type = getParamsInt("type");
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_deputy_home_list);
    }

    @Override
    protected void init(View contentView) {
        super.init(contentView);
        // The row swipe touch listener is attached only when isInRoleGroup, given
        // PermissionEnum_8's id and these four roles, returns true; for other users the listener
        // is never added.
        if ( RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_8.getId(),
                RoleEnum.RoleEnum_CITY_P,
                RoleEnum.RoleEnum_DISTRICT_P,
                RoleEnum.RoleEnum_STREET_P,
                RoleEnum.RoleEnum_STREET_P2
        )){
            mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        }
    }

    @NonNull
    @Override
    public DeputyListPresenter createPresenter() {
        return new DeputyListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder baseViewHolder, final DeputyDetail deputyDetail, int position) {
        // A null organization falls back to an empty name here and an empty logo URL below, where
        // company_logo is passed as the drawable.
        baseViewHolder.setText(R.id.tv_organization_name, deputyDetail.getOrganization() != null ? deputyDetail.getOrganization().getOrganization_name() : "");
        baseViewHolder.setText(R.id.tv_content_p, deputyDetail.getContent_p());
        baseViewHolder.setText(R.id.tv_created_at, deputyDetail.getCreated_at());
        // Only an urgent value of exactly 1 shows the icon; any other value hides it.
        baseViewHolder.getView(R.id.iv_urgent).setVisibility(deputyDetail.getUrgent() == 1 ? View.VISIBLE : View.GONE);
        // Color and label both come from the same status lookup, so they always describe one
        // DeputyStatusEnum.
        baseViewHolder.setTextColor(R.id.tv_status, DeputyStatusEnum.getEnumBytype(deputyDetail.getStatus()).getColor());
        baseViewHolder.setText(R.id.tv_status, DeputyStatusEnum.getEnumBytype(deputyDetail.getStatus()).getName());
        GlideHelps.showRoundImage(deputyDetail.getOrganization() != null ? deputyDetail.getOrganization().getLogo() : "", (RatioCornerImageView) baseViewHolder.getView(R.id.cover_image), R.drawable.company_logo);

        HomeOptionRecycleView optionView = (HomeOptionRecycleView) baseViewHolder.getView(R.id.recycle_view_option);
        LinearLayout layoutAction = (LinearLayout) baseViewHolder.getView(R.id.layout_action);// 操作区域是否显示
        // The click listener below indexes into this same list, so the position reported by the
        // option adapter must match the order given to setNewData.
        final List<OptionEnum> optionList = deputyDetail.getOptionItems();
        optionView.setNewData(optionList);
        BaseQuickAdapter adatper = optionView.getAdatper();

        // The action area appears only when the row has at least one option and the list was
        // opened with type 1; otherwise it is hidden and no listener is set in this bind.
        if (Pub.isListExists(optionList) && type == 1) {
            layoutAction.setVisibility(View.VISIBLE);
            adatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OptionEnum oe = optionList.get(position);
                    // Options other than these three cases do nothing on click.
                    switch (oe) {
                        case PROBLEM_DISTRIBUTED:
                            StwActivityChangeUtil.goQuestion(getContext(), getHoldingActivity(), deputyDetail);
                            break;
                        case FILL_SCHEDULE:
                            DeputyScheduleEditorActivity.show(getContext(), 0, deputyDetail.getOrganization_help_id(), null);
                            break;
                        case REJECT_LOWER:
                            // Opens the same editor as FILL_SCHEDULE for this help id, but also
                            // passes DeputyNodeFlowEnum_4.
                            DeputyScheduleEditorActivity.show(getContext(), 0, deputyDetail.getOrganization_help_id(), null, DeputyNodeFlowEnum.DeputyNodeFlowEnum_4);
                            break;
                    }
                }
            });
        } else {
            layoutAction.setVisibility(View.GONE);
        }

        // 滑动删除
        baseViewHolder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the dialog's confirm button; the presenter later hands
                // this same object to deleteSuccess.
                showDialog(new DialogModel("是否确认删除此问题，删除后全平台不可见?")
                        .setSureText("确定").setCancelText("取消")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteGovOrgHelp(deputyDetail);
                            }
                        }));
            }
        });

        // Tapping the content area opens the detail activity on its first tab, carrying this
        // fragment's type.
        baseViewHolder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeputyQueDealActivity.show(getContext(), deputyDetail.getOrganization_help_id(), type);
            }
        });
    }

    @Override
    public void setTotal(int total) {
        // A total of 25 renders as 总计25条记录 through the %s placeholder.
        tv_list_size.setText(String.format("总计%s条记录", total));
        tv_list_size.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteSuccess(DeputyDetail helpListModel) {
        // List.indexOf matches by equals; if the item is no longer in the adapter data, for
        // example after a refresh, nothing is removed.
        int indexOf = getAdapter().getData().indexOf(helpListModel);
        if (indexOf != -1) {
            getAdapter().remove(indexOf);
        }
    }

    /**
     * Filters are stored in the presenter before the forced refresh, so the next request map is
     * built from them.
     */
    public void refreshData(String status, String city_id, String area_id, String town_id, String help_type, String start_at, String end_at) {
        showLoading(true);
        getPresenter().refreshData(status, city_id, area_id, town_id, help_type, start_at, end_at);
        onRefreshForce();
    }

    @Override
    public void event(int id) {
        super.event(id);
        // Reloads on event ADD_DEPUTY_QUE_SUCCESS. All other ids go only to the superclass handler.
        if (id == WxAction.ADD_DEPUTY_QUE_SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


}
