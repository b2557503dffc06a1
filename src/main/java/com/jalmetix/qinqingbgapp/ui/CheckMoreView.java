/*
 * Builds a full-width, 44dp-tall "查看更多 >" row in code: a RelativeLayout centring a 13sp gray label
 * inside this LinearLayout. The label has no listener of its own, so callers attach click handling
 * through getRlMore.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

/**
 * "查看更多" row: a clickable RelativeLayout holding the centred label.
 */
public class CheckMoreView extends LinearLayout {

    private RelativeLayout rlMore;

    public CheckMoreView(Context context) {
        super(context);
        initView(context);
    }

    public CheckMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        rlMore = new RelativeLayout(context);
        // Made clickable here, so touches stop at this layout whether or not a caller has set a
        // listener yet.
        rlMore.setClickable(true);
        TextView tvMore = new TextView(context);
        tvMore.setText("查看更多 >");
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvMore.setTextColor(ContextCompat.getColor(context, R.color.gray1));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlMore.addView(tvMore, lp);
        rlMore.setGravity(Gravity.CENTER);
        // The 44dp height is converted to pixels with DensityUtil, so the row keeps the same
        // physical size at any screen density.
        addView(rlMore, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44)));
    }

    public RelativeLayout getRlMore() {
        return rlMore;
    }
}
