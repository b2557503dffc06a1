/*
 * An empty-state block that inflates view_home_affair_empty and fills its status text and
 * WxTextView from two HomeAffairsEmptyView XML attributes. Each constructor runs initView once.
 * Afterwards setEmptyText replaces the status text, and getWxTextView returns the second text
 * view.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxTextView;

public class HomeAffairsEmptyView extends LinearLayout {

    private TextView tvStatus;
    private WxTextView wxTextView;

    public HomeAffairsEmptyView(Context context) {
        super(context);
        initView(context,null);
    }

    public HomeAffairsEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public HomeAffairsEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_home_affair_empty,this);
        LinearLayout llIcon = findViewById(R.id.ll_icon);
        tvStatus = findViewById(R.id.tv_status);
        wxTextView = findViewById(R.id.wx_tv);
        //获取自定义属性View
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeAffairsEmptyView);
        // Attributes are read by index: index 1 becomes the status text and index 0 is set on the
        // WxTextView. When an attribute is absent, getString returns null and that view gets null
        // text.
        String emptyText = typedArray.getString(1);
        String emptyDrawable = typedArray.getString(0);
        // Recycled only after both strings are copied out, because the array can't be read after
        // recycling.
        typedArray.recycle();

        tvStatus.setText(emptyText);
        wxTextView.setText(emptyDrawable);

    }

    public WxTextView getWxTextView() {
        return wxTextView;
    }

    public void setEmptyText(String status) {
        tvStatus.setText(status);
    }
}
