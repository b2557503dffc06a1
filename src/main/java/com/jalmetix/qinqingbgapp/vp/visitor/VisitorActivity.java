/*
 * Host activity with three bottom tabs that swap fragments inside R.id.home_frame: a company home
 * page, a workbench and a company center. setSelect clears focus on all three tab indicators, then
 * marks one and shows its fragment. The third tab is shown only when Config.isLogin() holds;
 * otherwise toLogin is called.
 */
package com.jalmetix.qinqingbgapp.vp.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.ui.TabIndicator;
import com.jalmetix.qinqingbgapp.vp.company.CompanyCenterFragment;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomePresenter;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeView;
import com.jalmetix.qinqingbgapp.vp.company.home.CompanyHomeFragment;
import com.jalmetix.qinqingbgapp.vp.home.HomeBasicActivity;
import com.jalmetix.qinqingbgapp.vp.home.WorkBenchFragment;
import com.steptowin.common.base.BaseFragment;

@Deprecated
public class VisitorActivity extends HomeBasicActivity<Object, CompanyHomeView, CompanyHomePresenter> {


    @BindView(R.id.tab_home)
    TabIndicator mTabHome;
    @BindView(R.id.tab_village_in_out)
    TabIndicator mTabVillage;
    @BindView(R.id.tab_me)
    TabIndicator mTabMe;

    /**
     * The three fragment instances are created once with the activity and reused on every tab
     * switch, so switching does not rebuild them.
     */
    CompanyHomeFragment homePageFragment = new CompanyHomeFragment();

    WorkBenchFragment workBenchFragment = new WorkBenchFragment();

    CompanyCenterFragment meCompanyFragment = new CompanyCenterFragment();

    /**
     * Read from the "index" extra in init and used by onNewIntent; it defaults to 0 when the extra
     * is missing.
     */
    private int tag = 0;

    /**
     * Starts the activity with no extras, so tag stays 0.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, VisitorActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        initPush();
        tag = getIntent().getIntExtra("index", 0);
        // The first screen is the home tab; tag is applied only when a new intent arrives.
        setSelect(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleLaunchData(getIntent(), savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Existing fragments are cleared from the manager before setSelect switches in the one for
        // tag.
        getFragmentManagerDelegate().removeAllFragment(false);
        setSelect(tag);
        handleLaunchData(intent, null);
        if (homePageFragment != null) {
            // The home fragment gets the new intent too, so it can react to the new launch data.
            homePageFragment.onNewIntent(intent);
        }
    }

    private void setSelect(int index) {
        // Focus is cleared on every tab first so only the chosen one ends up highlighted; an index
        // other than 0, 1 or 2 leaves none focused and the shown fragment unchanged.
        mTabHome.setCurrentFocus(false);
        mTabVillage.setCurrentFocus(false);
        mTabMe.setCurrentFocus(false);
        switch (index) {
            case 0:
                mTabHome.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, homePageFragment, false, false);
                break;
            case 1:
                mTabVillage.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, workBenchFragment, false, false);
                break;
            case 2:
                // Login is checked again here because init and onNewIntent call setSelect
                // directly, without the click handler's check.
                if (Config.isLogin()) {
                    mTabMe.setCurrentFocus(true);
                    switchFragmentOnLogin(meCompanyFragment);
                } else {
                    toLogin();
                }
                break;
        }
    }

    void switchFragmentOnLogin(BaseFragment fragmentNew) {
        getFragmentManagerDelegate().switchFragment(R.id.home_frame, fragmentNew, false, false);
        // onRefresh is called after switching so the center fragment reloads each time the tab is
        // shown.
        fragmentNew.onRefresh();
    }

    @OnClick({R.id.tab_home, R.id.tab_village_in_out, R.id.tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                setSelect(0);
                break;
            case R.id.tab_village_in_out:
                setSelect(1);
                break;
            case R.id.tab_me:
                if (Config.isLogin()) {
                    setSelect(2);
                } else {
                    toLogin();
                }
                break;

        }
    }

    private void initPush() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_visitor;
    }

    public void handleLaunchData(Intent intent, Bundle savedInstanceState) {
        // A restored launch returns early; a fresh launch, or a new intent, passes null and falls
        // through.
        if (savedInstanceState != null) {
            return;
        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
