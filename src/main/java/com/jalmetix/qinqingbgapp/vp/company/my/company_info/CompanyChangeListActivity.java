/*
 * Shows one of three company screens, picked by the "type" extra (0, 1 or 2), as a titled pager of
 * four CompanyChangeFragment tabs. getParamsFromBundle reads the type and the starting tab, and
 * init then uses both to build the pager, so that reading has to happen first. If init ran first,
 * mType would still be 0 and position would be 0. The title comes from the presenter's getTitle.
 * The right-hand menu text and its click action both depend on the type.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.change.ChangeCompanyActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.list.CompanyChangeFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanyChangeListActivity extends WxActivtiy<Object, CompanyChangeListView, CompanyChangeListPresenter> implements CompanyChangeListView {
   @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    private int mType;
    private int position;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Defaults to -1 when the extra is absent. That value matches no branch below, so there is
        // no custom right menu and getTitle returns "".
        mType  = getIntent().getIntExtra("type",-1);
        getPresenter().getTitle(mType);
        position = getParamsInt("position");
    }

    @Override
    protected void init() {
        super.init();
        // The labels and the fragments are paired by index, so tab i shows label i over fragment
        // i. Both lists must keep the same order and length.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager,getFragments()),getLabels());
        mWxViewPager.setOffscreenPageLimit(3);
        // The position extra picks the initially shown tab, 0 to 3 in getLabels order. For
        // example, 2 opens the third tab.
        mWxViewPager.getViewPager().setCurrentItem(position);
    }

    /**
     * Holds the four tab titles in pager order, and must stay aligned with getFragments.
     */
    private List<String> getLabels(){
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.company_all));
        strings.add(getString(R.string.company_wait));
        strings.add(getString(R.string.company_pass));
        strings.add(getString(R.string.company_not_pass));
        return strings;
    }
    @Override
    public String setRightTitleText() {
        // Only types 0 and 2 get their own right-hand text. Type 1 and any other value fall back
        // to the base class.
        if(mType==0){
            return getString(R.string.compamy_fill_chart);
        }
        if(mType==2){
            return getString(R.string.company_change_info);
        }
        return super.setRightTitleText();
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // The two checks cannot both match, since mType holds a single value. For type 1 the click
        // does nothing beyond the base call.
        if(mType==0){
            FillChartActivity.showAdd(getContext());
        }
        if(mType==2){
            ChangeCompanyActivity.show(getContext());
        }
    }

    /**
     * Every tab gets the same mType, plus a status string and its own index. Tab 0 gets "-1", tab
     * 1 gets "0", tab 2 gets "1" and tab 3 gets "2".
     */
    private List<? extends Fragment> getFragments(){
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CompanyChangeFragment.newInstance(mType, "-1", 0));
        fragments.add(CompanyChangeFragment.newInstance(mType,"0",1));
        fragments.add(CompanyChangeFragment.newInstance(mType,"1",2));
        fragments.add(CompanyChangeFragment.newInstance(mType,"2",3));
        return fragments;
    }

    /**
     *  通过此方法可以使 Presenter 与 View 建立连接
     */
    @NonNull
    @Override
    public CompanyChangeListPresenter createPresenter() {
        return new CompanyChangeListPresenter();
    }

    @Override
    public String setAppTitle() {
        // Returns "" for any type other than 0, 1 or 2.
        return getPresenter().getTitle(mType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public int setViewInVisible() {
        return  17;
    }
}
