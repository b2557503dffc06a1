/*
 * Binds HomePageFragment's ten view fields to the matching ids in a source view, using
 * ButterKnife's required lookup, which throws if a view is missing or of the wrong type. unbind
 * nulls each field and the stored target. A second unbind throws IllegalStateException.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.chart.WxPieLayout;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.home.HomeInfoView;
import com.jalmetix.qinqingbgapp.ui.home.HomePolicyView;
import com.jalmetix.qinqingbgapp.ui.home.MainBannerView;
import com.jalmetix.qinqingbgapp.ui.scroolview.EndlessScrollView;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    @UiThread
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // Each lookup passes the field name so a failed binding reports which field could not be
        // resolved.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", EndlessScrollView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.mainBannerView = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'mainBannerView'", MainBannerView.class);
        target.mViewHomeInfo = Utils.findRequiredViewAsType(source, R.id.view_home_info, "field 'mViewHomeInfo'", HomeInfoView.class);
        target.wxPieLayout = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'wxPieLayout'", WxPieLayout.class);
        target.wxPileChartVisit = Utils.findRequiredViewAsType(source, R.id.pie_chart_visit, "field 'wxPileChartVisit'", WxPieLayout.class);
        target.mViewPolicy = Utils.findRequiredViewAsType(source, R.id.view_home_business, "field 'mViewPolicy'", HomePolicyView.class);
        target.mRecycleViewEvent = Utils.findRequiredViewAsType(source, R.id.recycle_view_event, "field 'mRecycleViewEvent'", RecyclerView.class);
        target.mViewRemarkInterView = Utils.findRequiredViewAsType(source, R.id.view_remark_interview, "field 'mViewRemarkInterView'", CompanyRemarkView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // The target is cleared before the fields, so a repeated call fails fast here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;

        target.nestedScrollView = null;

        target.llContent = null;

        target.mainBannerView = null;

        target.mViewHomeInfo = null;

        target.wxPieLayout = null;
        target.wxPileChartVisit = null;

        target.mViewPolicy = null;
        target.mRecycleViewEvent = null;
        target.mViewRemarkInterView = null;
    }
}
