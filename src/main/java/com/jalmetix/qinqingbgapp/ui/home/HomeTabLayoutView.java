/*
 * Wraps a TabLayout from view_home_tab_count and lets callers pass a platform value to each tab's
 * HomeTabView custom view. initView inflates the layout and selects the first tab. setPlatform
 * then marks tab 0 as selected and tabs 1 to 3 as not selected, passing the same platform value to
 * each.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalmetix.qinqingbgapp.R;

public class HomeTabLayoutView extends LinearLayout {

    private TabLayout tabLayout;
    private int platform;

    public HomeTabLayoutView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeTabLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeTabLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_home_tab_count, this);
        // The tab_home layout must define at least one tab, or getTabAt(0) returns null and select
        // fails.
        tabLayout = findViewById(R.id.tab_home);
        tabLayout.getTabAt(0).select();
    }

    private void selectTab(int position, TabLayout.Tab tab, boolean isSelect, int platform) {
        // Only tabs whose custom view is a HomeTabView are supported; tabs with no custom view are
        // skipped.
        HomeTabView customView = (HomeTabView) tab.getCustomView();
        if (customView != null) {
            customView.selectTab(position, isSelect, platform);
        }
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * The layout needs at least four tabs. This updates only the custom views' selected state and
     * does not change which tab the TabLayout itself has selected.
     */
    public void setPlatform(int platform) {
        selectTab(0, tabLayout.getTabAt(0), true, platform);
        selectTab(1, tabLayout.getTabAt(1), false, platform);
        selectTab(2, tabLayout.getTabAt(2), false, platform);
        selectTab(3, tabLayout.getTabAt(3), false, platform);
    }
}
