/*
 * Home screen that shows a filterable list with four filter bars (status, area, time, category)
 * and two action buttons. Each filter value lives in a field. A choice updates one field, then
 * calls mFragmentList.refreshData with all seven values, so the fragment always receives the full
 * current filter set. init shows or hides the actions by role and may lock the area filter.
 * setConditionView highlights a bar while its chooser is open and resets it when the chooser
 * closes.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyQueEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.common.AreaSelectLayout;
import com.jalmetix.qinqingbgapp.vp.common.TimeSelectLayout;

import java.util.HashMap;

public class DeputyHomeActivity extends WxActivtiy<DeputyDetail, DeputyHomeView, DeputyHomePresenter> implements DeputyHomeView {
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.layout_status)
    RelativeLayout mLayoutStatus;
    @BindView(R.id.layout_area)
    RelativeLayout mLayoutArea;
    @BindView(R.id.layout_time)
    RelativeLayout mLayoutTime;
    @BindView(R.id.layout_category)
    RelativeLayout mLayoutCategory;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.iv_area)
    ImageView mIvArea;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.action_submit)
    TextView mActionSubmit;
    @BindView(R.id.action_my_deputy)
    TextView mActionMyDeputy;

    /**
     * Starts the screen with no extras; its filters begin from the customer's stored area ids.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, DeputyHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created on the first tap and kept afterwards, so later taps reopen the same chooser
     * instance.
     */
    AreaSelectLayout mAreaSelectLayout;
    TimeSelectLayout mTimeSelectLayout;

    /**
     * List fragment declared in the layout; every filter change is pushed to it through
     * refreshData.
     */
    DeputyListFragment mFragmentList;

    /**
     * Field initialisers run when the activity object is built, so Config.getCustomer() is called
     * at construction time, before init.
     */
    private String city_id = Config.getCustomer().getCity_id();
    private String area_id = Config.getCustomer().getArea_id();
    private String town_id = Config.getCustomer().getTown_id();
    /**
     * A null status or help_type means no filter on that field; start_at and end_at stay null
     * until a time range is chosen.
     */
    private String status;
    String help_type;
    String start_at;

    String end_at;

    @Override
    protected void init() {
        super.init();
        // Looked up by id, so the layout must contain a DeputyListFragment under
        // fragment_deputy_list, or the cast fails here.
        mFragmentList = (DeputyListFragment) getSupportFragmentManager().
                findFragmentById(R.id.fragment_deputy_list);
        // 可提交的角色
        boolean hasSubmit = RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_CITY_P, RoleEnum.RoleEnum_DISTRICT_P,
                RoleEnum.RoleEnum_EXECUTOR_L, RoleEnum.RoleEnum_EXECUTOR, RoleEnum.RoleEnum_STREET_P, RoleEnum.RoleEnum_STREET_P2);
        // 提交
        mActionSubmit.setVisibility(hasSubmit ? View.VISIBLE : View.GONE);
        // 我的亲清帮办
        boolean hasMyDeputy = RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_CITY_P, RoleEnum.RoleEnum_DISTRICT_P,
                RoleEnum.RoleEnum_CITY_D, RoleEnum.RoleEnum_DISTRICT_D, RoleEnum.RoleEnum_EXECUTOR_L,
                RoleEnum.RoleEnum_EXECUTOR, RoleEnum.RoleEnum_CITY_MASTER, RoleEnum.RoleEnum_DISTRICT_MASTER,
                RoleEnum.RoleEnum_STREET_P, RoleEnum.RoleEnum_STREET_P2);
        // Every role that may submit is also in this wider group, so a user who sees the submit
        // action also sees the personal list action.
        mActionMyDeputy.setVisibility(hasMyDeputy ? View.VISIBLE : View.GONE);

        // 关闭区域选择
        boolean hasArea = RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_EXECUTOR_L, RoleEnum.RoleEnum_EXECUTOR,RoleEnum.RoleEnum_EXECUTOR2,
                RoleEnum.RoleEnum_CITY_D, RoleEnum.RoleEnum_DISTRICT_D);
        // For these roles the area bar is greyed out and disabled, and its arrow is hidden.
        // area_id and town_id are cleared, so requests carry only the customer's city_id as the
        // area filter.
        if (hasArea) {
            mTvArea.setTextColor(getResources().getColor(R.color.gray1));
            mLayoutArea.setEnabled(false);
            mIvArea.setVisibility(View.GONE);
            area_id = null;
            town_id = null;
        }
    }

    @Override
    public DeputyHomePresenter createPresenter() {
        return new DeputyHomePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deputy_home;
    }

    @Override
    public String setAppTitle() {
        return "亲清帮办";
    }

    @OnClick({R.id.layout_status, R.id.layout_area, R.id.layout_time, R.id.layout_category,
            R.id.action_submit, R.id.action_my_deputy})
    public void onViewClicked(View view) {
        // Each filter bar is highlighted first, then its chooser opens; the chooser's close path
        // resets the highlight.
        switch (view.getId()) {
            case R.id.layout_status:
                setConditionView(view.getId(), true);
                showSelectView_Status(mLayoutStatus);
                break;
            case R.id.layout_area:
                setConditionView(view.getId(), true);
                // The area callback changes filters and refreshes only for a non-null map. A null
                // result only resets the bar's highlight.
                if (mAreaSelectLayout==null){
                    mAreaSelectLayout = new AreaSelectLayout(getContext(), new CallBack<HashMap<String, String>>() {
                        @Override
                        public void call(HashMap<String, String> map) {
                            if (map!=null){
                                mTvArea.setText(map.get("name"));
                                city_id = map.get("city_id");
                                area_id = map.get("area_id");
                                town_id = map.get("town_id");

                                // 刷新列表
                                mFragmentList.refreshData(status,city_id,area_id,town_id,help_type,start_at,end_at);
                            }
                            setConditionView(R.id.layout_area,false);
                        }
                    },DeputyHomeActivity.this);
                }
                // Reused chooser is shown again with whatever state it kept from earlier use.
                mAreaSelectLayout.showSelectView_Area();
                break;
            case R.id.layout_time:
                setConditionView(view.getId(), true);
                // Unlike the area chooser, a null result here still refreshes the list, using the
                // unchanged filters.
                if (mTimeSelectLayout==null){
                    mTimeSelectLayout = new TimeSelectLayout(getContext(), new CallBack<HashMap<String, String>>() {
                        @Override
                        public void call(HashMap<String, String> map) {
                            if (map!=null){
                                // The label comes from "alias" and the range from "start_time" and
                                // "end_time" in the chooser's map.
                                mTvTime.setText(map.get("alias"));
                                start_at = map.get("start_time");
                                end_at = map.get("end_time");
                            }
                            setConditionView(R.id.layout_time, false);
                            // 刷新列表
                            mFragmentList.refreshData(status,city_id,area_id,town_id,help_type,start_at,end_at);
                        }
                    });
                }
                mTimeSelectLayout.showSelectView_Time();

                break;
            case R.id.layout_category:
                setConditionView(view.getId(), true);
                showSelectView_Category(mLayoutCategory);
                break;
            case R.id.action_submit:// 提交亲清帮办
                DeputySubmitQueActivity.show(getContext(),0,null);
                break;
            case R.id.action_my_deputy:// 我的亲清帮办

                // A new MyDeputyFragment is created on every tap.
                addFragment(new MyDeputyFragment());
                break;
            default:
                break;
        }
    }

    /**
     * Restyles one filter bar. A label of three characters or fewer is drawn at size 16, a longer
     * one at 12. For example, the default "状态" (2 characters) gets 16, and a 5-character area name
     * gets 12. The selected state uses the highlight colour and the selected arrow icon; otherwise
     * the reset colour and icon are used. The length is read at call time, so a label set just
     * before the call decides the size. Ids outside the four bars are ignored.
     */
    protected void setConditionView(int viewId, boolean isSelected) {
        int selected_color = 0xFF2C7FFA;
        int reset_color = 0xFF333333;
        int selected_res = R.mipmap.ic_a_tille_y_ls_xxh;
        int reset_res = R.mipmap.ic_a_tille_x_xxh;
        switch (viewId) {
            case R.id.layout_status:
                mTvStatus.setTextSize(mTvStatus.getText().toString().length() <= 3 ? 16 : 12);
                mTvStatus.setTextColor(!isSelected ? reset_color : selected_color);
                mIvStatus.setImageResource(!isSelected ? reset_res : selected_res);
                break;
            case R.id.layout_area:
                mTvArea.setTextSize(mTvArea.getText().toString().length() <= 3 ? 16 : 12);
                mTvArea.setTextColor(!isSelected ? reset_color : selected_color);
                mIvArea.setImageResource(!isSelected ? reset_res : selected_res);
                break;
            case R.id.layout_time:
                mTvTime.setTextSize(mTvTime.getText().toString().length() <= 3 ? 16 : 12);
                mTvTime.setTextColor(!isSelected ? reset_color : selected_color);
                mIvTime.setImageResource(!isSelected ? reset_res : selected_res);
                break;
            case R.id.layout_category:
                mTvCategory.setTextSize(mTvCategory.getText().toString().length() <= 3 ? 16 : 12);
                mTvCategory.setTextColor(!isSelected ? reset_color : selected_color);
                mIvCategory.setImageResource(!isSelected ? reset_res : selected_res);
                break;
            default:
                break;
        }
    }

    /**
     * 筛选状态
     */
    protected void showSelectView_Status(View v) {
        // Menu item ids double as the status value: -1 means all, and 0, 1 and 2 are sent as "0",
        // "1" and "2".
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenu().add(0, -1, 0, "全部");
        popup.getMenu().add(0, 0, 0, "待办理");
        popup.getMenu().add(0, 1, 0, "办理中");
        popup.getMenu().add(0, 2, 0, "已办结");

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Choosing "全部" clears the filter and restores the default label. Any other item
                // stores its id as a string, for example item 1 sends status "1", and shows the
                // item's title.
                if (item.getItemId() == -1) {
                    status = null;
                    mTvStatus.setText("状态");
                }else {
                    status = String.valueOf(item.getItemId());
                    mTvStatus.setText(item.getTitle());
                }
                // 刷新列表
                mFragmentList.refreshData(status,city_id,area_id,town_id,help_type,start_at,end_at);
                return false;
            }
        });

        // Fires whether or not an item was picked, so the highlight is reset even when the menu is
        // dismissed without a choice.
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                setConditionView(R.id.layout_status, false);
            }
        });
        popup.show();
    }

    /**
     * 类别
     */
    protected void showSelectView_Category(View v) {
        // Id 0 is reserved for "全部". This relies on no DeputyQueEnum type being 0, or that
        // category would clear the filter instead of setting it.
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenu().add(0, 0, 0, "全部");
        popup.getMenu().add(0, DeputyQueEnum.DeputyQueEnum_1.getType(), 0, DeputyQueEnum.DeputyQueEnum_1.getName());
        popup.getMenu().add(0, DeputyQueEnum.DeputyQueEnum_2.getType(), 0, DeputyQueEnum.DeputyQueEnum_2.getName());
        popup.getMenu().add(0, DeputyQueEnum.DeputyQueEnum_3.getType(), 0, DeputyQueEnum.DeputyQueEnum_3.getName());
        popup.getMenu().add(0, DeputyQueEnum.DeputyQueEnum_4.getType(), 0, DeputyQueEnum.DeputyQueEnum_4.getName());
        popup.getMenu().add(0, DeputyQueEnum.DeputyQueEnum_5.getType(), 0, DeputyQueEnum.DeputyQueEnum_5.getName());
        popup.getMenu().add(0, DeputyQueEnum.DeputyQueEnum_99.getType(), 0, DeputyQueEnum.DeputyQueEnum_99.getName());


        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A non-zero id is sent as help_type in string form; id 0 clears the filter and
                // restores the "类别" label.
                if (item.getItemId() == 0) {
                    help_type = null;
                    mTvCategory.setText("类别");
                }else {
                    help_type = String.valueOf(item.getItemId());
                    mTvCategory.setText(item.getTitle());
                }
                // 刷新列表
                mFragmentList.refreshData(status,city_id,area_id,town_id,help_type,start_at,end_at);
                return false;
            }
        });

        // Resets the category bar's highlight on any close of the menu, picked or not.
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                setConditionView(R.id.layout_category, false);
            }
        });
        popup.show();
    }

}
