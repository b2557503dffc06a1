// Stand-in for the maker's base library (com.steptowin): short toasts.
package com.steptowin.core.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.steptowin.common.base.ApplicationDelegate;

public final class ToastTool {
    private ToastTool() {
    }

    public static void showShortToast(Context context, String msg) {
        if (context == null) {
            context = ApplicationDelegate.getContext();
        }
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(Context context, String msg) {
        showShortToast(context, msg);
    }
}
