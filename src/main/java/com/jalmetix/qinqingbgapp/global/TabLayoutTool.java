/*
 * Adjusts the tabs of a support-library TabLayout by using reflection to reach private fields:
 * mTabStrip, the LinearLayout that holds the tab views, and each tab's mTextView. reflex shrinks
 * every tab to its text width and centres it in an equal share of the window width. setIndicator
 * gives every tab equal weight and fixed dip margins. getAffairPadding works out a dp padding that
 * centres a reference label in one of three columns. Reflection failures are caught and printed
 * rather than thrown.
 */
package com.jalmetix.qinqingbgapp.global;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

import java.lang.reflect.Field;

public class TabLayoutTool {
    public static void reflex(final TabLayout tabLayout) {
        // The work is posted to the view's message queue so it runs later on the UI thread, by
        // which time the tabs normally have their sizes.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // getDeclaredField only sees fields declared by the exact runtime class, so
                    // this lookup depends on tabLayout being that class itself and not a subclass.
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");

                    mTabStrip.setAccessible(true);
                    LinearLayout llTab = (LinearLayout) mTabStrip.get(tabLayout);
                    // Each tab gets an equal slot of the window width. For example, 1080 px across
                    // 4 tabs gives 270 px per slot.
                    int left = DensityUtil.getWindowWidth(tabLayout.getContext()) / llTab.getChildCount();

                    for (int i = 0; i < llTab.getChildCount(); i++) {
                        View child = llTab.getChildAt(i);
                        Field mTextView = child.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);

                        TextView mTextViewValue = (TextView) mTextView.get(child);
                        child.setPadding(0, 0, 0, 0);

                        int width = mTextViewValue.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, which yields the text's
                            // natural width when it has not been laid out yet.
                            mTextViewValue.measure(0, 0);
                            width = mTextViewValue.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();

                        layoutParams.width = width; //设置LayoutParams的width，这个width其实也只是LinearLayout.LayoutParams内部类的属性
                        // Splitting the spare space evenly centres the text in its slot. A 270 px
                        // slot holding 90 px of text gets 90 px on each side. Text wider than the
                        // slot produces negative margins.
                        layoutParams.leftMargin = (left - width) / 2;
                        layoutParams.rightMargin = (left - width) / 2;
                        child.setLayoutParams(layoutParams);
                        child.invalidate(); //不调用的话，该view是不会重新绘制的
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 设置tabLayout 下划线
     */
    public static void setIndicator(Context context, TabLayout tabs, double leftDip, double rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to px with the display density, and the int cast truncates. For example,
        // 8.5 dip at density 3.0 gives 25 px.
        int left = (int) (leftDip * getDisplayMetrics(context).density);
        int right = (int) (rightDip * getDisplayMetrics(context).density);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip equally among all tabs. This replaces any
            // layout params the tab had before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity context or a
     * ClassCastException is thrown.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        return metrics;
    }

    /**
     * The result is in dp, floored and clamped at zero. Suppose both DensityUtil conversions use
     * density 3 on a 1080 px screen: margW is 60 px, itemW is 360 px and availbleW is 300 px. A
     * 192 px label then gives (300 − 192) / 2 = 54 px, which is 18 dp.
     */
    public static double getAffairPadding(Context context) {

        int margW = DensityUtil.dp2px(context, 20);
        //实例化画笔并打开抗锯齿
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.black1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        //设置字体大小,传入的sp值
        paint.setTextSize(DensityUtil.sp2px(context, 16));
        //文字宽度
        float defaultW = paint.measureText("村务公开");
        //每个item平均宽度
        int itemW = DensityUtil.getWindowWidth(context) / 3;
        //可用状态为屏幕去除水平间隔
        float availbleW = itemW - margW;
        //计算左右padding
        double padding = Math.floor(DensityUtil.px2dp(context, (availbleW - defaultW) / 2));

        // Applies when the label is wider than the available width, so callers never receive a
        // negative padding.
        if(padding < 0)return 0;

        return padding;
    }
}
