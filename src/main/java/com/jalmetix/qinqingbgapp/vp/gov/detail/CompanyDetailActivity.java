/*
 * Shows one company in a two-tab pager: company info first and company data second, both built
 * from the same CompanyModel. The static show and showNoScroll methods put the model, the start
 * tab and a scroll flag into the intent. getParamsFromBundle reads these values back, and init
 * then builds the pager, selects the start tab and locks or unlocks tab movement.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxNoScrollViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.company.my.my_company.CompanyInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity extends WxActivtiy {

    @BindView(R.id.wx_no_view_pager)
    WxNoScrollViewPager mWxViewNoScrollPager;


    private CompanyModel model;

    int position = 0;
    boolean isScroll;

    /**
     * showNoScroll and show differ only in the isScroll flag. false locks the pager on its start
     * tab, and true lets the user move between tabs.
     */
    public static void showNoScroll(Context context, CompanyModel model, int position) {
        showInside(context, model, position, false);
    }

    public static void show(Context context, CompanyModel model, int position) {
        showInside(context, model, position, true);
    }

    private static void showInside(Context context, CompanyModel model, int position, boolean isScroll) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("model", model);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isScroll", isScroll);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Reads back the extras written by showInside. init needs model, position and isScroll to
        // be set before it runs.
        model = (CompanyModel) getIntent().getSerializableExtra("model");
        position = getParamsInt("position");
        isScroll = getParamsBoolean("isScroll");
    }

    @Override
    protected void init() {
        super.init();

        mWxViewNoScrollPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, getFragments()), getLabels());
        // position indexes the label and fragment lists. 0 opens the info tab and 1 opens the data
        // tab.
        mWxViewNoScrollPager.getViewPager().setCurrentItem(position);
        // When isScroll is false, both tab clicks and swiping are disabled. The click listener
        // does nothing.
        mWxViewNoScrollPager.setNoClick(!isScroll, new WxNoScrollViewPager.OnMagicItemClickListener() {
            @Override
            public void onItemClick() {
            }
        });
        mWxViewNoScrollPager.getViewPager().setNoScroll(!isScroll);
    }

    private List<String> getLabels() {
        List<String> stringList = new ArrayList<>();
        stringList.add("企业信息");
        stringList.add("数据信息");
        return stringList;
    }

    private List<? extends Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CompanyInfoFragment.newInstance(model));
        fragments.add(CompanyDataFragment.newInstance(model));
        return fragments;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title_no_scorll;
    }

    @Override
    public String setAppTitle() {
        return "亲清数据";
    }
}
