// Stand-in for the maker's base library (com.steptowin): view styling helpers.
package com.steptowin.common.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DensityUtil;

public final class ViewTool {
    private ViewTool() {
    }

    public static Drawable createGradient(Context context, int radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(context, radiusDp));
        drawable.setColor(color);
        return drawable;
    }

    public static void setRefreshColor(Context context, SwipeRefreshLayout layout) {
        if (layout != null) {
            layout.setColorSchemeColors(Pub.FONT_COLOR_MAIN);
        }
    }
}
