/*
 * setAdapter wraps the real-page adapter in LoopAdapter, whose count is mCount times LOOP when
 * there is more than one page. setCount stores the real count, refreshes and jumps to the middle
 * copy. The mNext runnable then advances one page per interval; it stops on touch down and detach
 * and restarts on release and attach.
 */
package com.jalmetix.qinqingbgapp.ui.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Banner pager that loops: with more than one page it offers many copies of the real pages and
 * starts in the middle, and it moves to the next page every 4 s while nobody touches it.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Number of copies of the real pages; the middle copy begins at mCount * (LOOP / 2).
     */
    private static final int LOOP = 200;
    private static final long INTERVAL = 4000;

    private LoopMainPagerAdapter mAdapter;
    private int mCount;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                int next = getCurrentItem() + 1;
                // From the last looping position it jumps without animation to the middle, which
                // shows the same real page. Example: 3 pages give 600 positions; from 599 the next
                // is 600, so it jumps to 300, real page 0.
                if (next >= mCount * LOOP) {
                    setCurrentItem(mCount * (LOOP / 2), false);
                } else {
                    setCurrentItem(next, true);
                }
                // Reposts itself, so a single post keeps the loop going until removeCallbacks.
                postDelayed(this, INTERVAL);
            }
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(LoopMainPagerAdapter adapter) {
        mAdapter = adapter;
        // The count is read only here; later data changes need setCount so LoopAdapter's count
        // follows.
        mCount = adapter == null ? 0 : adapter.getCount();
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
    }

    public LoopMainPagerAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Sets the real page count, moves to the first real page in the middle of the loop and
     * (re)starts the auto-scroll.
     */
    public void setCount(int count) {
        mCount = count;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
            // Example: count 5 jumps to 500, real page 0; one page or none stays at 0.
            setCurrentItem(count > 1 ? count * (LOOP / 2) : 0, false);
        }
        startAutoScroll();
    }

    private void startAutoScroll() {
        // Removing first leaves at most one pending mNext however often this runs.
        removeCallbacks(mNext);
        if (mCount > 1) postDelayed(mNext, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Auto-scroll pauses for the whole touch and restarts a full interval after release or
            // cancel.
            removeCallbacks(mNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private class LoopAdapter extends PagerAdapter {

        private final LoopMainPagerAdapter mPages;

        LoopAdapter(LoopMainPagerAdapter pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mCount > 1 ? mCount * LOOP : mCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The looping position is passed on unchanged; the wrapped adapter reduces it with
            // toRealPosition.
            return mPages.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mPages.destroyItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mPages.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return mPages.getItemPosition(object);
        }
    }
}
