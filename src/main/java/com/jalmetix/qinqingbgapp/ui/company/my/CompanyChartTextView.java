/*
 * Row view that inflates a chart text layout into itself and exposes its info text and input
 * container through getters. The only attribute it applies is a flag from the shared
 * CompanyEditItemChartView styleable, which shows or hides the info text; callers fill the exposed
 * views after construction.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;

public class CompanyChartTextView extends RelativeLayout {

    private TextView tvInfo;
    private LinearLayout llInput;

    private Paint mPaint;
    private int mWindowWidth;
    private int mPadding;
    private String maxLabel;

    public LinearLayout getLlInput() {
        return llInput;
    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public CompanyChartTextView(Context context) {
        this(context, null);
    }

    public CompanyChartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyChartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_chart_text_view, this);
        // Both child lookups happen before attrs is checked, so the getters return the layout's
        // views even when the view is built in code without attributes.
        tvInfo = (TextView) findViewById(R.id.tv_info);
        llInput = (LinearLayout) findViewById(R.id.ll_input);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CompanyEditItemChartView);

            //是否显示信息文本
            boolean showInfo = attributes.getBoolean(0, false);
            attributes.getBoolean(6, false);
            attributes.recycle();
            // Visibility follows the flag only when attrs exist. Index 0 defaults to false, so a
            // layout that omits it hides the info text with GONE, which also frees its space.
            if (showInfo) {
                tvInfo.setVisibility(VISIBLE);
            } else {
                tvInfo.setVisibility(GONE);
            }
        }
    }


    private void setMaxLayoutParams(String maxLength) {
    }
}
