/*
 * Base adapter for looping pagers. Subclasses build one page view per real index. instantiateItem
 * adds that view to the container and returns it as the page key. isViewFromObject matches that
 * key by identity, and destroyItem removes the view.
 */
package com.jalmetix.qinqingbgapp.ui.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of a LoopViewPager. getCount is the real number of pages; the pager asks for pages at
 * looping positions, which toRealPosition maps back (position % count) before getView.
 */
public abstract class LoopMainPagerAdapter<T> extends PagerAdapter {

    private final List<T> mData;

    public LoopMainPagerAdapter(List<T> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public int toRealPosition(int position) {
        int count = getCount();
        // Example: with 3 pages, position 302 gives real page 2; with no data every position maps
        // to 0.
        return count == 0 ? 0 : position % count;
    }

    protected abstract View getView(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, toRealPosition(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
