/*
 * Asks the server for the latest app version as soon as getInstance is called. If isNewer finds it
 * ahead of the installed build, an update dialog is shown on the given activity. Each getInstance
 * call makes a new object and a new request; nothing is cached. The reply flows from check to
 * isNewer to showUpdate, and to goToDownload only when the user confirms.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalmetix.qinqingbgapp.BuildConfig;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.model.HttpAppUpdate;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.tool.context.DialogUtils;

/**
 * 检查版本更新：服务端版本比当前安装的新时弹框提示（强制更新时不可取消）
 */
public class CheckVersionUpdateUtil {
    private final Activity mActivity;

    private CheckVersionUpdateUtil(Activity activity) {
        mActivity = activity;
    }

    public static CheckVersionUpdateUtil getInstance(Activity activity) {
        CheckVersionUpdateUtil util = new CheckVersionUpdateUtil(activity);
        util.check();
        return util;
    }

    private void check() {
        HttpPackage.newInstance(RetrofitClientCompat.getApiService().getAppUpdate()).subscribe(new BaseNetWorkSubscriber<HttpModel<HttpAppUpdate>>() {
            @Override
            protected BaseView getAttachedView() {
                return null;
            }

            @Override
            public void onSuccess(HttpModel<HttpAppUpdate> model) {
                if (model != null && isNewer(model.getData())) {
                    showUpdate(model.getData());
                }
            }
        }).subscribe();
    }

    /**
     * 先比较 version_code；相同时按 version_name 逐段比较，如 "1.0.1" 比 "1.0" 新，"1.0.0" 与 "1.0" 相同
     */
    static boolean isNewer(HttpAppUpdate update) {
        if (update == null) {
            return false;
        }
        int code = Pub.GetInt(update.getVersion_code());
        // version_code decides whenever it differs. For example, server 12 against installed 11 is
        // newer even if its name is lower. Names are compared only when the codes are equal.
        if (code != BuildConfig.VERSION_CODE) {
            return code > BuildConfig.VERSION_CODE;
        }
        String[] server = (update.getVersion_name() == null ? "" : update.getVersion_name()).split("\\.");
        String[] local = BuildConfig.VERSION_NAME.split("\\.");
        // Segments are compared as numbers, not text. For example, "2.10" against "2.9" compares
        // 10 with 9 and is newer. A null version_name splits into one empty segment.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? Pub.GetInt(server[i]) : 0;
            int l = i < local.length ? Pub.GetInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private void showUpdate(final HttpAppUpdate update) {
        // The reply arrives asynchronously, so the activity may already be closing; no dialog is
        // shown then.
        if (mActivity.isFinishing()) {
            return;
        }
        // Only the string "1" means a forced update. Any other value, or null, gives a cancelable
        // dialog with a second button.
        boolean isForce = "1".equals(update.getIs_force());
        String message = Pub.isStringNotEmpty(update.getContent()) ? update.getContent() : "发现新版本，是否立即更新？";
        DialogModel dialogModel = new DialogModel(message)
                .setTitle("发现新版本" + (update.getVersion_name() == null ? "" : update.getVersion_name()))
                .setSureText("立即更新")
                .setCancelable(!isForce)
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToDownload(update.getUrl());
                    }
                });
        if (!isForce) {
            dialogModel.setCancelText("以后再说");
        }
        DialogUtils.showDialog(mActivity, dialogModel);
    }

    /**
     * 有下载地址时打开下载地址，否则去应用市场
     */
    private void goToDownload(String url) {
        // With no URL, the store page for this package is opened. If no app handles the Uri, the
        // exception is only printed and the confirm action does nothing more.
        Uri uri = Pub.isStringNotEmpty(url) ? Uri.parse(url) : Uri.parse("market://details?id=" + mActivity.getPackageName());
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
