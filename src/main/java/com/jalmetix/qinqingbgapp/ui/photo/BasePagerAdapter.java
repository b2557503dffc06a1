/*
 * Keeps an internal list of items and turns each into a page view that a subclass supplies through
 * getView. replaceAll swaps the whole list and notifies the pager. instantiateItem adds the
 * subclass's view to the container and returns that same view as the page key. That is why
 * isViewFromObject can compare by identity and destroyItem can remove the page by a cast.
 */
package com.jalmetix.qinqingbgapp.ui.photo;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BasePagerAdapter<E> extends PagerAdapter {

    /**
     * Owned by the adapter and never reassigned. replaceAll copies into it rather than keeping the
     * caller's collection.
     */
    private final List<E> mData = new ArrayList<>();

    public void replaceAll(Collection<? extends E> collection) {
        mData.clear();
        // A null collection leaves the list empty, so the pager shows zero pages.
        if (collection != null) {
            mData.addAll(collection);
        }
        notifyDataSetChanged();
    }

    /**
     * 得到数据
     */
    public List<E> getData() {
        // Returns the live list. Edits made through it need a notifyDataSetChanged call before the
        // pager sees them.
        return mData;
    }

    /**
     * 根据索引得到Item
     */
    protected final E getItem(int position) {
        // Out-of-range positions, including negative ones, return null instead of throwing.
        return position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @NonNull
    protected abstract View getView(ViewGroup container, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The position is ignored; the page is found by the view object that instantiateItem
        // returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
