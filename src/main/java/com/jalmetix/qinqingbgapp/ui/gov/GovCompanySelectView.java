/*
 * A LinearLayout that fills itself with the view_home_affair_empty layout when it is built. The
 * one- and two-argument constructors chain down to the three-argument one, so the layout is
 * inflated exactly once.
 */
package com.jalmetix.qinqingbgapp.ui.gov;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalmetix.qinqingbgapp.R;

public class GovCompanySelectView extends LinearLayout {

    public GovCompanySelectView(Context context) {
        this(context,null);
    }

    public GovCompanySelectView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GovCompanySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_home_affair_empty,this);
    }
}
