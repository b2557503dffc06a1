/*
 * Fragment form of the "my assistance" pager, with four fixed tabs (all, pending, in progress,
 * done), each a DeputyListFragment. The start tab comes from the "position" argument that
 * newInstance sets and getParamsFromBundle reads. Unlike the activities, this class builds its
 * pager with a child fragment manager, so the pages belong to this fragment rather than to the
 * hosting activity.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.IWXViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDeputyFragment extends WxFragment implements IWXViewPager {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    /**
     * position indexes the four tabs, so 0 opens "all" and 3 opens "done". It is not checked
     * against the tab count.
     */
    public static MyDeputyFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        MyDeputyFragment fragment = new MyDeputyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int position = 0;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        position = getParamsInt("position");
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManagerDelegate(this).fragmentManager, getFragments()), getLabels());
        mWxViewPager.getViewPager().setCurrentItem(position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        labels.add("待办理");
        labels.add("办理中");
        labels.add("已办结");
        return labels;
    }

    @Override
    public List<? extends Fragment> getFragments() {
        List<Fragment> fragments= new ArrayList<>();
        // This uses the two-argument newInstance, whereas the government list in
        // MayorAssignHomeActivity passes a third argument of 1.
        fragments.add(DeputyListFragment.newInstance(1,null));
        fragments.add(DeputyListFragment.newInstance(1,"0"));
        fragments.add(DeputyListFragment.newInstance(1,"1"));
        fragments.add(DeputyListFragment.newInstance(1,"2"));
        return fragments;
    }

    @Override
    public String setAppTitle() {
        return "我的帮办";
    }

    @Override
    public int setViewInVisible() {
        return 16;
    }
}
