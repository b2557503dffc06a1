/*
 * Compound row view that inflates its own layout into itself and hands the inflated children to
 * the owning screen through getters, so that screen fills and wires them. Every constructor ends
 * in initView; the one- and two-argument constructors pass a null attribute set and default style
 * 0. When XML attributes are supplied, it also looks up the input container, shows the down arrow
 * and the info text, and keeps a 15-unit text Paint, the window width and a 32dp padding in
 * fields.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

public class CompanyTwoSelectView extends RelativeLayout {
    private TextView tvInfo;
    private TextView tvSecond;
    private LinearLayout llFirst;
    private LinearLayout llSecond;
    private LinearLayout llInput;
    /**
     * Created only in the attributes branch, so it stays null when the view is built from code
     * with just a Context.
     */
    private Paint mPaint;
    private int mWindowWidth;
    private int mPadding;

    public CompanyTwoSelectView(Context context) {
        this(context, null);
    }

    public CompanyTwoSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyTwoSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children under this
        // RelativeLayout, which is why findViewById on this finds them straight after.
        View.inflate(context, R.layout.view_company_two_select_item_chart, this);
        llFirst = (LinearLayout) findViewById(R.id.ll_first);
        llSecond = (LinearLayout) findViewById(R.id.ll_second);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        ImageView ivDown = (ImageView) findViewById(R.id.iv_down);

        // A view built with only a Context skips this block, leaving llInput, mPaint, mWindowWidth
        // and mPadding unset, and the arrow and info text at their layout visibility.
        if (attrs != null) {
            @SuppressLint("CustomViewStyleable")
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompanyEditItemChartView);
            String tvLeftString = typedArray.getString(7);
            String etHintOrSelectString = typedArray.getString(9);
            boolean required = typedArray.getBoolean(0, false);
            mPaint = new Paint();
            mPaint.setTextSize(15f);
            mWindowWidth = DensityUtil.getWindowWidth(getContext());
            mPadding = DensityUtil.dp2px(getContext(), 32);
            int dp2px = DensityUtil.dp2px(getContext(), 92);
            llInput = (LinearLayout) findViewById(R.id.ll_input);
            ivDown.setVisibility(VISIBLE);
            tvInfo.setVisibility(VISIBLE);

        }


    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public TextView getTvSecond() {
        return tvSecond;
    }

    public LinearLayout getLlFirst() {
        return llFirst;
    }

    public LinearLayout getLlSecond() {
        return llSecond;
    }

    /**
     * Returns null for views built without attributes, because ll_input is only looked up inside
     * the attributes branch of initView.
     */
    public LinearLayout getLlInput() {
        return llInput;
    }
}
