/*
 * Feeds a FragmentStatePagerAdapter from a fixed list of fragments copied once at construction, so
 * the pager shows them in list order and the page count is the list size.
 */
package com.jalmetix.qinqingbgapp.ui.viewpager.title;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a WxViewPager: the given fragments, in order.
 */
public class WxViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Own copy, filled once in the constructor; later changes to the caller's list don't reach the
     * pager, and a null list leaves it empty so getCount is 0.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public WxViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
