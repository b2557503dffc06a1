/*
 * Two-getter contract in which label i names fragment i.
 */
package com.jalmetix.qinqingbgapp.ui.viewpager.title;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Screens that fill a WxViewPager: one label per page, in the same order as the fragments.
 */
public interface IWXViewPager {
    List<String> getLabels();

    List<? extends Fragment> getFragments();
}
