/*
 * Opens the mayor-assigned tab screen at a chosen tab. show() puts the tab index in the intent,
 * getParamsFromBundle reads it back, and init builds the pager from getFragments and getLabels and
 * then selects that index. The tabs depend on Config.getPlatform(): the government platform gets
 * an extra first "all" tab and DeputyListFragment pages, while other platforms get three
 * OrgMayorDeputyFragment pages.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.IWXViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;

import java.util.ArrayList;
import java.util.List;

public class MayorAssignHomeActivity extends WxActivtiy implements IWXViewPager{

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    /**
     * position is a pager index, not a status. On government it counts the "all" tab, so position
     * 1 opens "pending" there but "in progress" on other platforms.
     */
    public static void show(Context context, int position) {
        Intent intent = new Intent(context, MayorAssignHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    int position = 0;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        position = getParamsInt("position");
    }

    @Override
    protected void init() {
        super.init();
        // Labels and fragments must keep the same length and order, because each label titles the
        // page at its index.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getFragments()), getLabels());
        mWxViewPager.getViewPager().setCurrentItem(position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        if(PlatformEnum.GOV==Config.getPlatform()){
            labels.add("全部");
        }
        labels.add("待办理");
        labels.add("办理中");
        labels.add("已办结");
        return labels;
    }

    @Override
    public List<? extends Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Each status string pairs with the label at the same index: null with "all", "0" with
        // "pending", "1" with "in progress" and "2" with "done".
        if(PlatformEnum.GOV==Config.getPlatform()){
            fragments.add(DeputyListFragment.newInstance(1,null,1));
            fragments.add(DeputyListFragment.newInstance(1,"0",1));
            fragments.add(DeputyListFragment.newInstance(1,"1",1));
            fragments.add(DeputyListFragment.newInstance(1,"2",1));
        }else {
            fragments.add(OrgMayorDeputyFragment.newInstance("0"));
            fragments.add(OrgMayorDeputyFragment.newInstance("1"));
            fragments.add(OrgMayorDeputyFragment.newInstance("2"));
        }
        return fragments;
    }

    @Override
    public String setAppTitle() {
        return "市长交办";
    }

    @Override
    public int setViewInVisible() {
        return 16;
    }
}
