/*
 * Contract EndlessScrollView calls with the new and previous scroll offsets.
 */
package com.jalmetix.qinqingbgapp.ui.scroolview;

/**
 * Scroll callback of EndlessScrollView.
 */
public interface EndlessScrollListener {
    void onScrollChanged(EndlessScrollView scrollView, int x, int y, int oldX, int oldY);
}
