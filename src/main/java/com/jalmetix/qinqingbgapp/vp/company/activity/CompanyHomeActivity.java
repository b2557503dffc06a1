/*
 * Entry activity for company users and visitors, built on VisitorActivity's tabs. show starts it;
 * init picks the tab from the "index" extra, starts PushService and optionally opens login.
 * handleLaunchData routes a push body in the launch extras to the page for its type.
 */
package com.jalmetix.qinqingbgapp.vp.company.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jzvd.Jzvd;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.HttpPush;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.service.PushService;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.chart.CompanyChartDetailActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.DeputyQueDealActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;
import com.jalmetix.qinqingbgapp.vp.visitor.VisitorActivity;

/**
 * 企业端和游客的首页：VisitorActivity 的三个页签(首页/工作台/我的)，加上启动参数 index(页签)、
 * is_show_login(打开登录)和企业端推送的跳转
 */
public class CompanyHomeActivity extends VisitorActivity {

    /**
     * Starts without extras, so the current task is kept.
     */
    public static void show(Context from) {
        show(null, from);
    }

    /**
     * 与 HomeActivity.show 相同：带参数(如推送)启动时清空当前任务栈
     */
    public static void show(Intent data, Context from) {
        Intent intent = new Intent(from, CompanyHomeActivity.class);
        // Only a launch with extras clears the task, leaving this as its only activity; without
        // extras it is stacked normally.
        if (data != null && data.getExtras() != null) {
            intent.putExtras(data.getExtras());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // 1 opens tab_village_in_out and 2 opens tab_me, through the same handler as a tap; 0 or
        // any other value keeps the tab chosen by super.init.
        switch (getIntent().getIntExtra("index", 0)) {
            case 1:
                onViewClicked(findViewById(R.id.tab_village_in_out));
                break;
            case 2:
                onViewClicked(findViewById(R.id.tab_me));
                break;
        }
        PushService.init();
        // Login is opened after the tab is chosen and push is initialized.
        if (getIntent().getBooleanExtra("is_show_login", false)) {
            toLogin();
        }
    }

    @Override
    public void handleLaunchData(Intent intent, Bundle savedInstanceState) {
        super.handleLaunchData(intent, savedInstanceState);
        // A non-null savedInstanceState means the activity is being recreated, so a push is
        // handled only on the first launch.
        if (savedInstanceState != null || intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Requires both the push launch type and an HttpPush body; a missing type counts as a
        // normal launch.
        if (extras.getInt("type", HomeActivity.LAUNCH_TYPE_NORMAL) == HomeActivity.LAUNCH_TYPE_PUSH
                && extras.getSerializable("KEY_PUSH_BODY") instanceof HttpPush) {
            handlePushCustom((HttpPush) extras.getSerializable("KEY_PUSH_BODY"));
        }
    }

    /**
     * 企业端的推送类型；其它类型忽略
     */
    private void handlePushCustom(HttpPush pushCustom) {
        // Only report_id or audit_id is filled, depending on the target page.
        ChartListModel pushModel = new ChartListModel();
        if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_PROGRESS_DETAIL)) {
            DeputyQueDealActivity.show(getContext(), pushCustom.getHelp_id(), 1, 1);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_COMPANY_SUBMIT_REPORT)) {
            FillChartActivity.showAdd(getContext());
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_ENTERPRISE_END_REPORT_DETAILS)) {
            pushModel.setReport_id(pushCustom.getReport_id());
            CompanyChartDetailActivity.showMyChart(getContext(), pushModel);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_ENTERPRISE_END_REPORT_CHANGE_DETAILS)) {
            pushModel.setAudit_id(pushCustom.getAudit_id());
            CompanyChartDetailActivity.showChartChange(getContext(), pushModel);
        } else if (TextUtils.equals(pushCustom.getType(), HttpPush.TYPE_ENTERPRISE_SIDE_INFORMATION_CHANGE_AUDIT)) {
            pushModel.setAudit_id(pushCustom.getAudit_id());
            CompanyChartDetailActivity.showCompanyChangeDetail(getContext(), pushModel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any video playback whenever the activity pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // 视频全屏时先退出全屏
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
