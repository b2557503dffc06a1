// Stand-in for the maker's base library (com.steptowin): screen metrics.
package com.steptowin.common.tool;

import android.content.Context;

import com.steptowin.common.base.Pub;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusHeight(Context context) {
        return Pub.getStatusBarHeight(context);
    }
}
