/*
 * Builds a labelled row with a before value and an after value inside a removable block.
 * Construction inflates view_company_chart_info_item and reads XML attributes for the label, the
 * unit and whether the values show. Callers then replace the values through the two setters or
 * hide the after block.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;

public class CompanyChartItemView extends LinearLayout {
    /**
     * Kept so initView can read the company_count string resource for the unit comparison.
     */
    Context mContext;
    private TextView tvBeforeUnit;
    private LinearLayout llAfterUnit;
    private TextView tvAfterUnit;

    /**
     * Stays null when the view is created without attributes.
     */
    private String unit;

    public CompanyChartItemView(Context context) {
        this(context, null);
    }

    public CompanyChartItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyChartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_chart_info_item, this);
        mContext = context;
        TextView tvLabel =  findViewById(R.id.tv_label);
        tvBeforeUnit =  findViewById(R.id.tv_before_unit);
        llAfterUnit =  findViewById(R.id.ll_after_unit);
        tvAfterUnit =  findViewById(R.id.tv_after_unit);
        if (attrs != null) {
            // Attributes are read by position: 1 is the label, 2 is the unit, 0 is a color and 3
            // is the value flag.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CompanyChartItemView);
            String label = array.getString(1);
            unit = array.getString(2);
            array.getColor(0, ContextCompat.getColor(getContext(), R.color.black1));
            boolean hideValue = array.getBoolean(3,true);
            array.recycle();

            // With no label the label view is GONE, so the row collapses to its value columns.
            if (!TextUtils.isEmpty(label)) {
                tvLabel.setText(label);
            }else {
                tvLabel.setVisibility(GONE);
            }

            // Defaults to true. In that case both slots get a zero placeholder, but only when a
            // unit is given.
            if(hideValue){
                if(!TextUtils.isEmpty(unit)){
                    // A unit equal to the company_count string gets an integer placeholder such as
                    // "0" plus the unit. Any other unit, for example "千元", gets "0.00千元".
                    if(TextUtils.equals(mContext.getString(R.string.company_count),unit)){
                        tvBeforeUnit.setText(String.format("0%s",unit));
                        tvAfterUnit.setText(String.format("0%s",unit));
                    }else {
                        tvBeforeUnit.setText(String.format("0.00%s",unit));
                        tvAfterUnit.setText(String.format("0.00%s",unit));
                    }

                }
            }else {
                // Only the two TextViews are hidden; llAfterUnit stays, so setSecondUnitGone can
                // still act on it.
                tvBeforeUnit.setVisibility(GONE);
                tvAfterUnit.setVisibility(GONE);
            }

        }
    }

    /**
     * Replaces the placeholder. A TextView shows an empty string for null text.
     */
    public void setTvBeforeUnit(String val){
        tvBeforeUnit.setText(val);
    }

    public void setTvAfterUnit(String val){
        tvAfterUnit.setText(val);
    }

    /**
     * Hides the whole after block, including tv_after_unit.
     */
    public void setSecondUnitGone() {
        llAfterUnit.setVisibility(GONE);
    }
}
