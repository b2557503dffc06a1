/*
 * Binds twelve views in CompanyHomeFragment's layout to the fragment's fields, and later clears
 * them. The constructor finds each view by id inside the given root view and stores it on the
 * fragment. unbind undoes this one time. The constructor runs on the UI thread after the layout
 * has been inflated. Call unbind at most once for each binding.
 */
package com.jalmetix.qinqingbgapp.vp.company.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.home.HomeBannerView;
import com.jalmetix.qinqingbgapp.ui.home.HomePolicyView;
import com.steptowin.common.view.WxTextView;

public class CompanyHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets this to null, and a later unbind call uses
   * that null to detect the repeat.
   */
  private CompanyHomeFragment target;

  @UiThread
  public CompanyHomeFragment_ViewBinding(CompanyHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not inside source or if the view is a different class. The
    // quoted field name appears in that error message, so it should name the field being assigned.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.wxTvName = Utils.findRequiredViewAsType(source, R.id.tv_village_name, "field 'wxTvName'", WxTextView.class);
    target.ivSelectImage = Utils.findRequiredViewAsType(source, R.id.select_organization_image, "field 'ivSelectImage'", ImageView.class);
    target.mViewBanner = Utils.findRequiredViewAsType(source, R.id.view_me_info, "field 'mViewBanner'", HomeBannerView.class);
    target.mViewPolicy = Utils.findRequiredViewAsType(source, R.id.view_policy, "field 'mViewPolicy'", HomePolicyView.class);
    target.mViewMyHelp = Utils.findRequiredViewAsType(source, R.id.view_my_help, "field 'mViewMyHelp'", CompanyRemarkView.class);
    target.mRecycleViewHelp = Utils.findRequiredViewAsType(source, R.id.recycle_view_help, "field 'mRecycleViewHelp'", RecyclerView.class);
    target.mViewMyChart = Utils.findRequiredViewAsType(source, R.id.view_my_chart, "field 'mViewMyChart'", CompanyRemarkView.class);
    target.mRecycleViewChart = Utils.findRequiredViewAsType(source, R.id.recycle_view_chart, "field 'mRecycleViewChart'", RecyclerView.class);
    target.mViewChange = Utils.findRequiredViewAsType(source, R.id.view_my_change, "field 'mViewChange'", CompanyRemarkView.class);
    target.mRecycleViewChange = Utils.findRequiredViewAsType(source, R.id.recycle_view_company_change, "field 'mRecycleViewChange'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null lets the views be collected once the fragment's layout is gone. Any
    // later use of these fields sees null.
    target.mSwipeRefreshLayout = null;
    target.llSelect = null;
    target.wxTvName = null;
    target.ivSelectImage = null;
    target.mViewBanner = null;
    target.mViewPolicy = null;
    target.mViewMyHelp = null;
    target.mRecycleViewHelp = null;
    target.mViewMyChart = null;
    target.mRecycleViewChart = null;
    target.mViewChange = null;
    target.mRecycleViewChange = null;
  }
}
