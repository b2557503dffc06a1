/*
 * Hosts the visit list screen, with optional area and time filters above a list fragment. Filter
 * state lives in five string fields: the region ids start from the logged-in customer and the time
 * bounds start null. init sets button and filter visibility by platform and role, then triggers
 * the first load. Each selector's callback updates the fields and reloads the list with all five
 * values, so changing one filter keeps the others. The top-right icon opens the search screen, and
 * the submit and my-visit buttons push fragments.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.common.AreaSelectLayout;
import com.jalmetix.qinqingbgapp.vp.common.TimeSelectLayout;

import java.util.HashMap;

public class VisitHomeActivity extends WxActivtiy<VisitDetail, VisitHomeView, VisitHomePresenter> implements VisitHomeView {


    @BindView(R.id.layout_conditions)
    LinearLayout mLayoutConditions;
    @BindView(R.id.tv_area)
    TextView     mTvArea;
    @BindView(R.id.tv_time)
    TextView     mTvTime;
    @BindView(R.id.layout_area)
    RelativeLayout mLayoutArea;
    @BindView(R.id.layout_time)
    RelativeLayout mLayoutTime;
    @BindView(R.id.iv_area)
    ImageView      mIvArea;
    @BindView(R.id.iv_time)
    ImageView      mIvTime;
    @BindView(R.id.action_submit)
    TextView       mActionSubmit;
    @BindView(R.id.action_my_deputy)
    TextView mActionMyDeputy;

    VisitListFragment mListFragment;
    AreaSelectLayout mAreaSelectLayout;
    TimeSelectLayout mTimeSelectLayout;

    /**
     * Read once when the activity is constructed, so a later change to the customer is not seen
     * here; init may also null area and town.
     */
    private String city_id =   Config.getCustomer().getCity_id(); ;
    private String area_id =   Config.getCustomer().getArea_id();
    private String town_id =   Config.getCustomer().getTown_id();

    /**
     * The time bounds stay null until the time selector reports a choice, so the first load
     * carries no time range.
     */
    private String visit_start_at;
    private String visit_end_at;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visit_home;
    }

    @Override
    public String setAppTitle() {
        return "亲清走访";
    }

    @Override
    public int setRightIcon() {
        return R.drawable.ic_sousuo_wdw_xh;
    }
    @Override
    public int setViewInVisible() {
        PlatformEnum platform = Config.getPlatform();
        if (PlatformEnum.GOV == platform) {
            return 17;
        }
        return 16;
    }

    @Override
    public void OnRightMenuClick() {
        // Search runs in a separate activity, and no filter values are passed to it.
        startActivity(new Intent(getContext(), VisitSearchActivity.class));
    }


    /**
     * Starts this activity from any context, with no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, VisitHomeActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        PlatformEnum platform = Config.getPlatform();
        // Both buttons use the same check: they are visible only when the role group includes
        // PermissionEnum_13, and otherwise removed from the layout.
        mActionSubmit.setVisibility(RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_13.getId()) ? View.VISIBLE : View.GONE);
        mActionMyDeputy.setVisibility(RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_13.getId()) ? View.VISIBLE : View.GONE);

        if (PlatformEnum.GOV == platform) {
            mLayoutConditions.setVisibility(View.VISIBLE);

            // Users in any of the three executor roles cannot change the area. The label is
            // greyed, the row disabled and its arrow hidden, and the area and town ids are dropped
            // so loads filter by city alone.
            if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_EXECUTOR_L,RoleEnum.RoleEnum_EXECUTOR,RoleEnum.RoleEnum_EXECUTOR2)){
                mTvArea.setTextColor(getResources().getColor(R.color.gray1));
                mLayoutArea.setEnabled(false);
                mIvArea.setVisibility(View.GONE);

                area_id=null;
                town_id=null;
            }

        } else {
            mLayoutConditions.setVisibility(View.GONE);
        }
        // The layout must hold a VisitListFragment under fragment_list; otherwise the cast fails
        // or the next call dereferences null.
        mListFragment = (VisitListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list);
        mListFragment.refreshData(visit_start_at,visit_end_at,city_id,area_id, town_id);
    }



    @Override
    public VisitHomePresenter createPresenter() {
        return new VisitHomePresenter();
    }

    @OnClick({R.id.action_my_deputy, R.id.action_submit, R.id.layout_time, R.id.layout_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_area:
                // Highlights the row before the selector opens; the callback below restores it.
                setConditionView(view.getId(), true);
                // The selector is built on the first click and reused afterwards, so its callback
                // keeps writing into this activity's fields.
                if (mAreaSelectLayout == null) {
                    mAreaSelectLayout = new AreaSelectLayout(getContext(), new CallBack<HashMap<String, String>>() {
                        @Override
                        public void call(HashMap<String, String> stringStringHashMap) {
                            // A null map leaves the filters and the list unchanged, but the row is
                            // still unhighlighted after the branch.
                            if (stringStringHashMap != null) {
                                mTvArea.setText(stringStringHashMap.get("name"));


                                city_id=stringStringHashMap.get("city_id");
                                area_id=stringStringHashMap.get("area_id");
                                town_id=stringStringHashMap.get("town_id");


                                //重新载入数据
                                mListFragment.refreshData(visit_start_at,visit_end_at,city_id,area_id, town_id);

                            }
                            setConditionView(R.id.layout_area, false);
                        }
                    },this);
                }
                mAreaSelectLayout.showSelectView_Area();

                break;
            case R.id.layout_time:
                setConditionView(view.getId(), true);
                if (mTimeSelectLayout == null) {
                    mTimeSelectLayout = new TimeSelectLayout(getContext(), new CallBack<HashMap<String, String>>() {
                        @Override
                        public void call(HashMap<String, String> stringStringHashMap) {
                            if (stringStringHashMap != null) {
                                mTvTime.setText(stringStringHashMap.get("alias"));

                                // Only the time bounds change here; the current city, area and
                                // town ids are passed again unchanged.
                                visit_start_at=stringStringHashMap.get("start_time");
                                visit_end_at=stringStringHashMap.get("end_time");

                                //重新载入数据
                                mListFragment.refreshData(visit_start_at,visit_end_at,city_id,area_id, town_id);
                            }
                            setConditionView(R.id.layout_time, false);
                        }
                    });
                }
                mTimeSelectLayout.showSelectView_Time();

                break;


            case R.id.action_submit: // 提交走访
                // Both actions open a new fragment instance on each click.
                addFragment(new VisitSubmitLogFragment());
                break;
            case R.id.action_my_deputy: // 我的走访
                addFragment(new MyVisitFragment());
                break;

        }
    }


    protected void setConditionView(int viewId, boolean click) {
        switch (viewId) {
            case R.id.layout_area:
                // Labels of up to three characters are shown at size 16 and longer ones at 12; for
                // example, a four-character label gets 12. The time branch applies the same rule.
                mTvArea.setTextSize(mTvArea.getText().toString().length() <= 3 ? 16 : 12);
                // When click is true the highlighted colour and icon are used; when false the
                // normal ones are restored.
                mTvArea.setTextColor(click ? 0xFF2C7FFA : 0xFF333333);
                mIvArea.setImageResource(click ? R.mipmap.ic_a_tille_y_ls_xxh : R.mipmap.ic_a_tille_x_xxh);
                break;
            case R.id.layout_time:
                mTvTime.setTextSize(mTvTime.getText().toString().length() <= 3 ? 16 : 12);
                mTvTime.setTextColor(click ? 0xFF2C7FFA : 0xFF333333);
                mIvTime.setImageResource(click ? R.mipmap.ic_a_tille_y_ls_xxh : R.mipmap.ic_a_tille_x_xxh);
                break;
        }
    }




}
