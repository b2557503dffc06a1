/*
 * Main screen that swaps three tab fragments into one container and routes push-notification
 * launches to detail screens. Launch goes init, which picks the starting tab from the "index"
 * extra and starts the update check and push service, then onCreate, which reads the launch intent
 * for a push payload. A new intent to a running instance clears the fragments, reselects the tab
 * held in tag and runs the same push routing. The third tab is shown only when Config.isLogin() is
 * true; otherwise the login flow is started. Video playback is released on pause, and back first
 * leaves fullscreen video.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.HttpPush;
import com.jalmetix.qinqingbgapp.model.common.login.CheckLogin;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.service.PushService;
import com.jalmetix.qinqingbgapp.ui.TabIndicator;
import com.jalmetix.qinqingbgapp.vp.base.SimpleFragmentActivity;
import com.jalmetix.qinqingbgapp.vp.common.CheckVersionUpdateUtil;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.chart.CompanyChartDetailActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.DeputyQueDealActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.MyDeputyFragment;
import com.jalmetix.qinqingbgapp.vp.gov.ChartAuditActivity;
import com.jalmetix.qinqingbgapp.vp.home.fragment.GovCenterFragment;
import com.steptowin.common.base.BaseFragment;

public class HomeActivity extends HomeBasicActivity {


    /**
     * Values of the "type" extra that handleLaunchData reads; any other value is ignored.
     */
    public static final int LAUNCH_TYPE_NORMAL = 0;
    public static final int LAUNCH_TYPE_PUSH = 1;

    public static void show(Context from) {
        show(null, from);
    }

    public static void show(Intent data, Context from) {
        Intent intent = new Intent(from, HomeActivity.class);
        // Flags are set only when there are extras to carry, such as a push payload, so
        // HomeActivity starts as the root of a fresh task with earlier activities cleared; a plain
        // show() keeps the current back stack.
        if (data != null && data.getExtras() != null) {
            intent.putExtras(data.getExtras());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    @BindView(R.id.tab_home)
    TabIndicator mTabHome;
    @BindView(R.id.tab_village_in_out)
    TabIndicator mTabVillage;
    @BindView(R.id.tab_me)
    TabIndicator mTabMe;

    /**
     * Each fragment is created once with the activity and reused on every tab switch, so state
     * held in a fragment survives moving between tabs.
     */
    HomePageFragment homePageFragment = HomePageFragment.getInstance();
    WorkBenchFragment workBenchFragment = new WorkBenchFragment();
    GovCenterFragment govCenterFragemnt = GovCenterFragment.getInstance();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // init later assigns tag from the "index" extra with a default of 0, so the starting tab
        // comes from that extra.
        tag = getParamsInt("tag");
    }

    private int tag = 0;

    @Override
    protected void init() {
        // Assigned before super.init() runs, so the base init already reads false.
        isSetStatusBarColor = false;
        super.init();
        // An intent without "index" opens tab 0; a value outside 0 to 2 leaves every tab unfocused
        // and no fragment switched.
        tag = getIntent().getIntExtra("index",0);
        setSelect(tag);
        CheckVersionUpdateUtil.getInstance(this);
        initPush();
    }

    /**
     * The annotation is passed false, so the push service is set up whether or not the user is
     * logged in.
     */
    @CheckLogin(false)
    private void initPush() {
        PushService.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Routing runs after super.onCreate, so the screen and its tab are set up before any
        // detail screen opens over it.
        super.onCreate(savedInstanceState);
        //推送
        handleLaunchData(getIntent(), savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setSelect never updates tag, so after the fragments are removed the tab chosen at launch
        // is shown again, not the tab the user last picked.
        getFragmentManagerDelegate().removeAllFragment(false);
        setSelect(tag);
        handleLaunchData(intent, null);
        if (homePageFragment != null) {
            homePageFragment.onNewIntent(intent);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The result of the login check is discarded here; only the call is made.
        Config.isLogin();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video so it does not keep playing while the screen is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        //视频退出全屏
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 处理推送跳转
     */
    public void handleLaunchData(Intent data, Bundle savedInstanceState) {
        // A non-null saved state means the activity is being recreated, so the push target that
        // was opened the first time is not opened again.
        if (savedInstanceState != null) {
            return;
        }
        if (data != null) {
            Bundle extras = data.getExtras();
            int type = LAUNCH_TYPE_NORMAL;
            // Without a "type" key the launch counts as normal and nothing is routed; for example
            // an intent with type 1 and a "KEY_PUSH_BODY" payload reaches handlePushCustom.
            if (extras != null && extras.containsKey("type")) {
                type = extras.getInt("type");
            }
            switch (type) {
                case LAUNCH_TYPE_NORMAL:
                    break;
                case LAUNCH_TYPE_PUSH:
                    HttpPush pushCustom = (HttpPush) extras.getSerializable("KEY_PUSH_BODY");
                    handlePushCustom(pushCustom);
                    break;
            }
        }
    }

    /**
     * 处理推送类型
     */
    private void handlePushCustom(HttpPush pushCustom) {
        // TextUtils.equals treats two nulls as equal and null versus text as unequal; a type
        // matching none of the branches opens nothing.
        if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_PROGRESS_DETAIL)) {
            DeputyQueDealActivity.show(getContext(), pushCustom.getHelp_id(), 1, 1);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_MY_HELP)) {
            Bundle bundle = new Bundle();
            // Position 0 is passed to MyDeputyFragment in its arguments bundle.
            bundle.putInt("position", 0);
            SimpleFragmentActivity.gotoFragmentActivityFinish(getContext(), MyDeputyFragment.class, bundle);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_COMPANY_SUBMIT_REPORT)) {
            FillChartActivity.showAdd(getContext());
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_GOVERNMENT_END_REPORT_AUDIT)) {
            // Report results are opened by report id only; the model carries no other fields.
            ChartListModel pushModel = new ChartListModel();
            pushModel.setReport_id(pushCustom.getReport_id());
            ChartAuditActivity.showChart(getContext(), pushModel);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_ENTERPRISE_END_REPORT_DETAILS)) {
            ChartListModel pushModel = new ChartListModel();
            pushModel.setReport_id(pushCustom.getReport_id());
            CompanyChartDetailActivity.showMyChart(getContext(), pushModel);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_GOVERNMENT_REPORT_CHANGE_AUDIT)) {
            ChartListModel pushModel = new ChartListModel();
            // Change reviews and change details are looked up by audit id rather than report id.
            pushModel.setAudit_id(pushCustom.getAudit_id());
            ChartAuditActivity.showChartChange(getHoldingActivity(), pushModel);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_GOVERNMENT_BUSINESS_CHANGE_REVIEW)) {
            ChartListModel pushModel = new ChartListModel();
            pushModel.setAudit_id(pushCustom.getAudit_id());
            ChartAuditActivity.showCompanyChangeChart(getHoldingActivity(), pushModel);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_ENTERPRISE_END_REPORT_CHANGE_DETAILS)) {
            ChartListModel pushModel = new ChartListModel();
            pushModel.setAudit_id(pushCustom.getAudit_id());
            CompanyChartDetailActivity.showChartChange(getContext(), pushModel);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_ENTERPRISE_SIDE_INFORMATION_CHANGE_AUDIT)) {
            ChartListModel pushModel = new ChartListModel();
            pushModel.setAudit_id(pushCustom.getAudit_id());
            CompanyChartDetailActivity.showCompanyChangeDetail(getContext(), pushModel);
        }
    }


    private void setSelect(int i) {
        // All three tabs are cleared first so that at most one stays highlighted.
        mTabHome.setCurrentFocus(false);
        mTabVillage.setCurrentFocus(false);
        mTabMe.setCurrentFocus(false);
        switch (i) {
            case 0:
                mTabHome.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, homePageFragment, false, false);
                break;
            case 1://工作台
                mTabVillage.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, workBenchFragment, false, false);
                break;
            case 2:
                // Checked here too because launch and onNewIntent reach setSelect(2) without the
                // click handler's check.
                if (Config.isLogin()) {
                    mTabMe.setCurrentFocus(true);
                    switchFragmentOnLogin(govCenterFragemnt);
                } else {
                    toLogin();
                }
                break;
        }
    }

    void switchFragmentOnLogin(BaseFragment fragment) {
        getFragmentManagerDelegate().switchFragment(R.id.home_frame, fragment, false, false);
        // Refreshed on every switch so the content reflects the current login state each time the
        // tab is shown.
        fragment.onRefresh();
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
                // A logged-out tap starts the login flow and leaves the current tab and fragment
                // as they were.
                if (Config.isLogin()) {
                    setSelect(2);
                } else {
                    toLogin();
                }
                break;
        }
    }
}
