/*
 * Binds six views of VisitorFragment by id into the fragment's fields, each as a required view of
 * a fixed type, and clears them again in unbind. No click listeners are attached, so only fields
 * are set.
 */
package com.jalmetix.qinqingbgapp.vp.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.home.HomeBannerView;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxNoScrollViewPager;
import com.steptowin.common.view.WxTextView;

public class VisitorFragment_ViewBinding implements Unbinder {
  private VisitorFragment target;

  @UiThread
  public VisitorFragment_ViewBinding(VisitorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // is of another type, so the layout must match each field's type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_visitor, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.wxTvName = Utils.findRequiredViewAsType(source, R.id.tv_village_name, "field 'wxTvName'", WxTextView.class);
    target.ivSelectImage = Utils.findRequiredViewAsType(source, R.id.select_organization_image, "field 'ivSelectImage'", ImageView.class);
    target.mViewBanner = Utils.findRequiredViewAsType(source, R.id.view_me_info, "field 'mViewBanner'", HomeBannerView.class);
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_pager, "field 'mWxViewPager'", WxNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    // Fields are nulled so the fragment does not hold views past the binding's lifetime.
    target.mSwipeRefreshLayout = null;
    target.llSelect = null;
    target.wxTvName = null;
    target.ivSelectImage = null;
    target.mViewBanner = null;
    target.mWxViewPager = null;
  }
}
