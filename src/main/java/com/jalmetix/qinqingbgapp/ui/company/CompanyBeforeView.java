/*
 * Lays out one row from view_company_before_item inside this LinearLayout and lets a caller hide
 * the row's second column, the block holding tv_after_unit, through setSecondUnitGone.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;

public class CompanyBeforeView extends LinearLayout {
    /**
     * The only child kept after inflation; setSecondUnitGone depends on it being found in the
     * inflated layout.
     */
    private LinearLayout llAfterUnit;

    public CompanyBeforeView(Context context) {
        this(context, null);
    }

    public CompanyBeforeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyBeforeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates with this view as parent, so the row's children become direct descendants and
        // findViewById below can reach them.
        inflate(context, R.layout.view_company_before_item, this);
        TextView tvLabel = findViewById(R.id.tv_label);
        TextView tvBeforeUnit = findViewById(R.id.tv_before_unit);
        llAfterUnit = findViewById(R.id.ll_after_unit);
        TextView tvAfterUnit = findViewById(R.id.tv_after_unit);
    }

    public void setSecondUnitGone(){
        // GONE also removes the block's space from the row, so the remaining column takes the
        // width.
        llAfterUnit.setVisibility(GONE);
    }
}
