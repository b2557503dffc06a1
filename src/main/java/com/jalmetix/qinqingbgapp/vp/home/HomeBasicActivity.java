/*
 * Shared base for the home screen that adds quit confirmation, status bar setup, an app update
 * request and a link to an app store page. Back with an empty fragment back stack shows a dialog
 * whose confirm button quits the app through the application delegate; otherwise back pops a
 * fragment. initStatusBar uses mIsFullScreen to choose between a fullscreen window and a
 * transparent status bar drawn over the layout, and records the second case in
 * isStatusBarTranslate.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.service.ApiService;
import com.jalmetix.qinqingbgapp.model.HttpAppUpdate;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.BasePresenter;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.core.http.retrofit.RetrofitClient;

public abstract class HomeBasicActivity<M, V extends BaseView<M>, P extends BasePresenter<V>> extends WxActivtiy {
    /**
     * Read by initStatusBar; it must be set before that call to take effect.
     */
    boolean mIsFullScreen = false;    //是否全屏
    /**
     * Set to true only when initStatusBar applies the transparent status bar on Android 6.0 or
     * later.
     */
    boolean isStatusBarTranslate = false;


    protected void finishNowActivity() {
        showDialog(new DialogModel("是否要退出"+getString(R.string.app_name)+"？")
                .setSureText("确定")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the confirm button quits; cancel or touching outside, which
                        // setCancelable(true) allows, just closes the dialog.
                        getApplicationDelegate().quit();
                    }
                })
                .setCancelText("取消")
                .setCancelable(true));
    }

    @Override
    protected void init() {
        super.init();
    }

    protected void initStatusBar() {
        Window window = getWindow();
        if (mIsFullScreen) {
            // requestFeature must run before the activity sets its content view, or the platform
            // throws, so fullscreen mode has to be chosen before the layout is inflated.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  //设置全屏
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 设置屏幕常亮的相关属性
        } else {
            // Below Android 6.0 the non-fullscreen branch leaves the window unchanged, because
            // light status bar icons need API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏半透明
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //布局延伸到状态栏，状态栏图标深色显示
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                //系统状态栏支持上色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//使状态色有效
                // Color 0 is fully transparent, so the content under the status bar shows through.
                window.setStatusBarColor(0);  //修改状态栏颜色
                isStatusBarTranslate = true;
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检测版本更新操作
     */
    protected void appUpdateInfo() {
        // The request is wrapped by HttpPackage and subscribed with a subscriber whose attached
        // view is null.
        HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class).getAppUpdate()).subscribe(new BaseNetWorkSubscriber<HttpModel<HttpAppUpdate>>() {
            @Override
            protected BaseView getAttachedView() {
                return null;
            }

            @Override
            public void onSuccess(HttpModel<HttpAppUpdate> httpModel) {

            }
        }).subscribe();

    }

    protected void goToMarket() {
        Uri uri = Uri.parse("market://details?id=" + "com.steptowin.weixue");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // The market scheme needs an installed store app; with none, the exception is caught
            // and logged and nothing opens.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // With no fragments on the back stack, back asks for quit confirmation instead of closing
        // the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishNowActivity();
        } else {
            super.onBackPressed();
        }
    }

}
