/*
 * Company-side "my assistance" screen with three status tabs of DeputyListFragment and a right
 * menu button titled "submit question". Tapping that button shows an AuthCodeLayout. Only when the
 * layout's callback returns a non-null CheckCodeData does the screen open DeputySubmitQueActivity
 * with the checked code. As in the other pager screens, the start tab comes from show() through
 * the bundle.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.jalmetix.qinqingbgapp.model.http.user.CheckCodeData;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.IWXViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.common.AuthCodeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 企事业单位待办理（帮办）
 */
public class OrgDeputyActivity extends WxActivtiy implements IWXViewPager{

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    /**
     * Created on the first right-menu tap and reused after that; it has no ButterKnife binding.
     */
    AuthCodeLayout mAuthCodeLayout;


    /**
     * position indexes three tabs, so 0 opens "pending", 1 "in progress" and 2 "done".
     */
    public static void show(Context context, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position" , position);
        Intent intent = new Intent(context, OrgDeputyActivity.class);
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
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getFragments()), getLabels());
        mWxViewPager.getViewPager().setCurrentItem(position);
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // The null check keeps one layout and one callback for the life of the activity, so
        // repeated taps only show it again.
        if(mAuthCodeLayout==null) {
            mAuthCodeLayout = new AuthCodeLayout(getContext(), new CallBack<CheckCodeData>() {
                @Override
                public void call(CheckCodeData obj) {
                    //校验通过
                    if (obj != null) {
                        // A null result opens nothing and leaves the user on this screen.
                        DeputySubmitQueActivity.showOrgQue(getContext(), 0, obj.getCode());
                    }
                }
            }, this);
        }
        mAuthCodeLayout.showView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("待办理");
        labels.add("办理中");
        labels.add("已办结");
        return labels;
    }

    @Override
    public List<? extends Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // There is no "all" tab here, so "pending" sits at index 0.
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
    public String setRightTitleText() {
        return "提交问题";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
