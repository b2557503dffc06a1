/*
 * Pages a list of fragments in a FragmentPagerAdapter. The page count comes from the fragment
 * list, and each tab title is read from the parallel string list at the same index.
 */
package com.jalmetix.qinqingbgapp.ui.home.visitor;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VisitorPolicyAdapter extends FragmentPagerAdapter {

    List<Fragment> list = new ArrayList<>();
    List<String> listString = new ArrayList<>();

    public VisitorPolicyAdapter(FragmentManager fm, List<Fragment> list, List<String> listString) {
        super(fm);
        // The caller's lists are kept by reference, not copied, and replace the empty defaults.
        this.list = list;
        this.listString = listString;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Needs listString to hold an entry for every fragment index, since getCount looks only at
        // the fragment list.
        return listString.get(position);
    }
}
