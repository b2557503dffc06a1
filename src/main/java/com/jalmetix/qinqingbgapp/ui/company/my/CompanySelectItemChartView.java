/*
 * Selection row that inflates a layout with an info text and a down arrow. When built from XML
 * attributes, it forces both to be visible and looks up the input container. Callers then put the
 * chosen value into getTvInfo.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

public class CompanySelectItemChartView extends RelativeLayout {

    private TextView tvInfo;
    private LinearLayout llInput;

    private Paint mPaint;
    private int mWindowWidth;
    private int mPadding;


    public LinearLayout getLlInput() {
        return llInput;
    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public CompanySelectItemChartView(Context context) {
        this(context, null);
    }

    public CompanySelectItemChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanySelectItemChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_select_item_chart, this);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        ImageView ivDown = (ImageView) findViewById(R.id.iv_down);
        // Without attrs the visibilities come from the layout and llInput is never looked up, so
        // getLlInput returns null.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CompanyEditItemChartView);
            attributes.getString(7);

            attributes.getString(9);
            attributes.getBoolean(0, false);
            mPaint = new Paint();  // 设置画笔
            mPaint.setTextSize(15.0f);
            mWindowWidth = DensityUtil.getWindowWidth(getContext());
            mPadding = DensityUtil.dp2px(getContext(), 32);
            int px = DensityUtil.dp2px(getContext(), 92);
            llInput = (LinearLayout) findViewById(R.id.ll_input);
            // Both are shown regardless of the attribute values, so every instance declared in XML
            // looks like a drop-down.
            ivDown.setVisibility(VISIBLE);
            tvInfo.setVisibility(VISIBLE);
        }
    }


}
