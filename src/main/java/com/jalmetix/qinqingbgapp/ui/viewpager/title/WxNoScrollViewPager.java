/*
 * Reuses WxViewPager's setup with its own layout and a replaced tab-click hook; the swipe lock and
 * the click lock are set separately and can be combined.
 */
package com.jalmetix.qinqingbgapp.ui.viewpager.title;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetix.qinqingbgapp.R;

/**
 * WxViewPager whose pager can stop swiping (getViewPager().setNoScroll) and whose tabs can stop
 * switching pages (setNoClick): a tab click then only calls the listener.
 */
public class WxNoScrollViewPager extends WxViewPager {

    public interface OnMagicItemClickListener {
        void onItemClick();
    }

    private boolean mNoClick;
    private OnMagicItemClickListener mListener;

    public WxNoScrollViewPager(Context context) {
        super(context);
    }

    public WxNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxNoScrollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Called from the base constructor; this layout's ui_view_pager must be a
        // NoScrollViewPager, or the cast in getViewPager fails.
        return R.layout.ui_wx_no_scroll_view_pager;
    }

    @Override
    public NoScrollViewPager getViewPager() {
        return (NoScrollViewPager) mViewPager;
    }

    /**
     * Both values are replaced together; noClick true with a null listener makes tab clicks do
     * nothing.
     */
    public void setNoClick(boolean noClick, OnMagicItemClickListener listener) {
        mNoClick = noClick;
        mListener = listener;
    }

    @Override
    protected void onTitleClick(int index) {
        // The page stays put here, and because the indicator follows the pager, the selected tab
        // does not change either.
        if (mNoClick) {
            if (mListener != null) mListener.onItemClick();
        } else {
            super.onTitleClick(index);
        }
    }
}
