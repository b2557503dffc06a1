/*
 * Opens the system settings screen for this app, so a user can grant a permission that was
 * refused.
 */
package com.jalmetix.qinqingbgapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒后引导到系统设置
 */
public class PermissionTool {

    /**
     * 打开本应用的系统设置页
     */
    public static void getAppDetailSettingIntent(Context context, Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name comes from context while activity starts the screen, so both must be
        // non-null.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        activity.startActivity(intent);
    }
}
