/*
 * Shows visit lists in five tabs, each a VisitListFragment over a different date window: all,
 * within a week, one month, three months and six months. getLabels and getFragments build their
 * lists in the same order, and init gives both to the view pager together, so a tab added to one
 * must be added to the other at the same index. The title's right action, for writing a visit log,
 * is shown only to roles holding permission 13 and opens VisitSubmitLogFragment.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.IWXViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.steptowin.core.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyVisitFragment extends WxFragment implements IWXViewPager {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        // Hidden first; it is shown again below only when the role group includes permission 13.
        mTitleLayout.getTvRightComplete().setVisibility(View.GONE);
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManagerDelegate(this).fragmentManager, getFragments()), getLabels());
        mTitleLayout.getTvRightComplete().setVisibility(RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_13.getId())?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        addFragment(new VisitSubmitLogFragment());
    }

    @Override
    public List<String> getLabels() {
        List<String> mVpTitles = new ArrayList<>();
        mVpTitles.add("全部");
        mVpTitles.add("一周内");
        mVpTitles.add("一月内");
        mVpTitles.add("三月内");
        mVpTitles.add("六月内");
        return mVpTitles;
    }


    @Override
    public List<? extends Fragment> getFragments() {
        // From each date list, the entries at index 0 and 1 are passed on, in that order, as the
        // tab's range.
        List<String> dates0 = DateUtil.getWeekFirstLastDay();
        List<String> dates = DateUtil.getWithinOneMonth();
        List<String> dates3 = DateUtil.getWithinThreeMonth();
        List<String> dates6 = DateUtil.getWithinSixMonth();
        List<Fragment> fragments = new ArrayList<>();
        // The "all" tab passes empty strings for both dates instead of a range.
        fragments.add(VisitListFragment.newInstance(1, "" , ""));
        fragments.add(VisitListFragment.newInstance(1, dates0.get(0) , dates0.get(1)));
        fragments.add(VisitListFragment.newInstance(1, dates.get(0) , dates.get(1)));
        fragments.add(VisitListFragment.newInstance(1, dates3.get(0) , dates3.get(1)));
        fragments.add(VisitListFragment.newInstance(1, dates6.get(0) , dates6.get(1)));
        return fragments;
    }

    @Override
    public String setAppTitle() {
        return "我的走访";
    }

    @Override
    public String setRightTitleText() {
        return "填写日志";
    }


    @Override
    public int setViewInVisible() {
        return 17;
    }
}
