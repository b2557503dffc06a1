/*
 * Builds a solid-color drawable with rounded corners from a radius given in dp.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 视图工具
 */
public class MyUtils {

    /**
     * 圆角纯色背景，半径单位 dp
     */
    public static Drawable createGradient(Context context, int radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Converts dp to pixels by screen density; for example, 8 dp at density 2.0 gives a 16 px
        // radius.
        drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
