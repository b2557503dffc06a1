/*
 * Builds a legend row entirely in code. Every constructor runs initView, which adds a square dot,
 * a label that takes the spare width and a value sized to its text, in that order. Callers fill
 * the row through setText and style the dot through setViewBack. The getters let callers restyle
 * the dot and the value view further.
 */
package com.jalmetix.qinqingbgapp.ui.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

/**
 * Legend row of WxPieLayout: a coloured dot, the label and the value at the end.
 */
public class WxPieItemLayout extends LinearLayout {

    /**
     * First child of the row; it has no content, so its background resource is all that gives it a
     * look.
     */
    private View dot;
    private TextView firstText;
    private TextView secordText;

    public WxPieItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public WxPieItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WxPieItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dp2px(context, 4);
        // Only top and bottom get padding; horizontal padding stays 0 so the dot sits at the row's
        // left edge.
        setPadding(0, pad, 0, pad);
        dot = new View(context);
        int size = DensityUtil.dp2px(context, 8);
        LayoutParams dotLp = new LayoutParams(size, size);
        dotLp.rightMargin = DensityUtil.dp2px(context, 6);
        addView(dot, dotLp);
        firstText = newText(context, R.color.gray1);
        // Width 0 with weight 1 makes the label take all space left after the dot and the value,
        // which pushes the value to the right end.
        addView(firstText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        secordText = newText(context, R.color.black1);
        addView(secordText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView newText(Context context, int colorRes) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        // Single line keeps every legend row the same height however long its text is.
        tv.setSingleLine(true);
        return tv;
    }

    public View getDot() {
        return dot;
    }

    public TextView getSecordText() {
        return secordText;
    }

    public void setText(String first, String second) {
        firstText.setText(first);
        secordText.setText(second);
    }

    public void setViewBack(int drawableRes) {
        dot.setBackgroundResource(drawableRes);
    }
}
