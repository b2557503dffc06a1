/*
 * Builds a centred vertical pair of text lines in code, with no layout file. Every constructor
 * calls init, which adds both lines once; the setters only change their text and visibility.
 */
package com.jalmetix.qinqingbgapp.vp.base.base_quick;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty state of the list screens: a first line ("暂无数据" unless set) and an optional second line.
 */
public class WxEmptyView extends LinearLayout {
    private TextView mFirst;
    private TextView mSecond;

    public WxEmptyView(Context context) {
        super(context);
        init();
    }

    public WxEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WxEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 48dp to pixels for the top and bottom padding, e.g. 96px at density 2.
        int padding = (int) (48 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // Lines are added in call order, so the first line always stays above the second.
        mFirst = line(15, 0xff666666);
        mFirst.setText("暂无数据");
        mSecond = line(13, 0xff999999);
        mSecond.setVisibility(GONE);
    }

    private TextView line(int sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setWxFirstTextView(String text) {
        mFirst.setText(text);
    }

    public void setWxSecondTextView(String text) {
        mSecond.setText(text);
        // An empty or null text hides the second line again, so it takes no space.
        mSecond.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
