/*
 * Shows one help record as a two-tab pager, question details then handling details, both built
 * from the same id and type. show packs id, type and the starting tab into the intent, and init
 * builds the pager from the fields read in getParamsFromBundle. A new intent only switches to the
 * tab in its position extra. The title's right button opens the schedule editor for this id, and
 * showWriteScheduleButton toggles that button.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;

import java.util.ArrayList;
import java.util.List;

//问题详情与处理详情
public class DeputyQueDealActivity extends WxActivtiy {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    protected String id;
    int type;

    int position = 0;

    /**
     * Position 0 opens the question-details tab.
     */
    public static void show(Context context, String id, int type) {
        show(context, id, type, 0);
    }

    public static void show(Context context, String id, int type, int position) {
        Intent intent = new Intent(context, DeputyQueDealActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        id = getParamsString("id");
        type = getParamsInt("type");
        position = getParamsInt("position");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without extras leaves the tab unchanged; extras lacking "position" give 0 from
        // Bundle.getInt and select the first tab.
        if (intent.getExtras() == null) {
            return;
        }
        position = intent.getExtras().getInt("position");
        mWxViewPager.getViewPager().setCurrentItem(position);
    }

    @Override
    protected void init() {
        super.init();
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getFragments()), getLabels());
        mWxViewPager.getViewPager().setCurrentItem(position);
    }

    public List<? extends Fragment> getFragments() {
        // Fragment order must match the label order in getLabels, since the pager pairs them by
        // index.
        List<Fragment> fragments = new ArrayList();
        fragments.add(DeputyQueDetailFragment.newInstance(type, id));
        fragments.add(DeputyDealDetailFragment.newInstance(type, id));
        return fragments;
    }

    public List<String> getLabels() {
        List<String> labels = new ArrayList();
        labels.add("问题详情");
        labels.add("处理详情");
        return labels;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deputy_que_deal;
    }

    @Override
    public int setViewInVisible() {
        // 16 is the starting visibility value; showWriteScheduleButton switches between 16 and 17,
        // using 17 when the button is shown.
        return 16;
    }

    @Override
    public String setAppTitle() {
        return "查看详情";
    }

    @Override
    public String setRightTitleText() {
        return "填写进度";
    }

    @Override
    public void OnRightMenuClick() {
        // Same editor call as the list's FILL_SCHEDULE option, using this record's id.
        DeputyScheduleEditorActivity.show(getContext(), 0, id, null);
    }

    // 是否显示填写进度的按钮
    public void showWriteScheduleButton(boolean show) {
        // With type 1 the show flag is always applied; for other types it is applied only for the
        // listed roles, and for everyone else the title is left as it is.
        if (type == 1) {
            mTitleLayout.setViewsVisible(show ? 17 : 16);
        } else if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_CITY_P, RoleEnum.RoleEnum_DISTRICT_P, RoleEnum.RoleEnum_EXECUTOR_L, RoleEnum.RoleEnum_EXECUTOR, RoleEnum.RoleEnum_CITY_D, RoleEnum.RoleEnum_DISTRICT_D, RoleEnum.RoleEnum_STREET_P, RoleEnum.RoleEnum_STREET_P2)) {
            //只有这些角色有填写进度的权限
            mTitleLayout.setViewsVisible(show ? 17 : 16);
        }

    }
}
