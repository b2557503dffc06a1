// Stand-in for the maker's base library (com.steptowin): network state.
package com.steptowin.core.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.steptowin.common.base.ApplicationDelegate;

public final class NetWorkUtils {
    private NetWorkUtils() {
    }

    public static boolean isNetworkConnected() {
        Context context = ApplicationDelegate.getContext();
        return context == null || isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
