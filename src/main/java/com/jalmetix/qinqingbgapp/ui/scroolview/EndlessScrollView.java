/*
 * Forwards each scroll change to one optional listener, after NestedScrollView has handled it.
 */
package com.jalmetix.qinqingbgapp.ui.scroolview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports every scroll change to its EndlessScrollListener.
 */
public class EndlessScrollView extends NestedScrollView {

    /**
     * Only one listener is held; a later setScrollViewListener call replaces it, and null stops
     * the reports.
     */
    private EndlessScrollListener mListener;

    public EndlessScrollView(Context context) {
        super(context);
    }

    public EndlessScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(EndlessScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // l and t are the new horizontal and vertical offsets, oldl and oldt the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
