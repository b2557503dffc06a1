/*
 * Inflates a layout holding a MagicIndicator and a ViewPager and keeps both for subclasses.
 * setAdapter hands the pages to the pager, then builds a CommonNavigator whose adapter makes one
 * SimplePagerTitleView per label plus a line indicator. ViewPagerHelper.bind links indicator and
 * pager so paging moves the highlight. Tab clicks go through the overridable onTitleClick.
 */
package com.jalmetix.qinqingbgapp.ui.viewpager.title;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalmetix.qinqingbgapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title tabs over a ViewPager. setAdapter installs the pages and builds one tab per label; a tab
 * click shows its page. Adjust mode (default on) shares the width equally between the tabs;
 * off, the tabs keep their own width and scroll.
 */
public class WxViewPager extends LinearLayout {

    protected MagicIndicator mMagicIndicator;
    protected ViewPager mViewPager;
    /**
     * Read only when setAdapter builds the navigator, so setAdjustMOdel must be called before
     * setAdapter to take effect.
     */
    private boolean mAdjustMode = true;
    /**
     * Keeps a repeated setAdapter call from binding the same indicator and pager a second time.
     */
    private boolean mBound;

    public WxViewPager(Context context) {
        super(context);
        initView(context);
    }

    public WxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WxViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hook called during construction; the returned layout must contain ui_magic_indicator and
     * ui_view_pager.
     */
    protected int getLayoutId() {
        return R.layout.ui_wx_view_pager;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, getLayoutId(), this);
        mMagicIndicator = findViewById(R.id.ui_magic_indicator);
        mViewPager = findViewById(R.id.ui_view_pager);
    }

    public void setAdapter(WxViewPagerAdapter adapter, List<String> labels) {
        mViewPager.setAdapter(adapter);
        // A null label list gives a navigator with no tabs; labels are not checked against the
        // adapter's page count.
        final List<String> titles = labels == null ? new ArrayList<String>() : labels;
        // A new navigator on every call replaces all previous tabs.
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(mAdjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.black1));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.main));
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tab captures its label index, which is used directly as the page
                        // index.
                        onTitleClick(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title's content rather than the full tab
                // width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.main));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        if (!mBound) {
            // One bind is enough because mViewPager never changes after initView.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            mBound = true;
        }
    }

    protected void onTitleClick(int index) {
        // Moves the pager to the tab's page; subclasses override this to block or redirect the
        // click.
        mViewPager.setCurrentItem(index);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setOffscreenPageLimit(int limit) {
        // Passed straight to the pager; it sets how many pages on each side of the current one
        // stay alive.
        mViewPager.setOffscreenPageLimit(limit);
    }

    public void setAdjustMOdel(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }
}
