/*
 * Binds the business-data home screen's text views, icons and four clickable row layouts (time,
 * industry, area, output value) onto the activity's fields, and sends every row click to the
 * activity's single onViewClicked method. The one-argument constructor passes the window's decor
 * view as the lookup root to the two-argument constructor, which does all the work. Each clickable
 * row is also kept in a field of this class so that unbind can detach its listener. unbind clears
 * the activity fields and listeners, and a second call throws IllegalStateException.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class BusiDataHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private BusiDataHomeActivity target;

  /**
   * Kept separately from the activity's fields so unbind can still reach the view to remove its
   * listener after those fields are nulled.
   */
  private View layoutTimeClickView;
  private View layoutIndustryClickView;
  private View layoutAreaClickView;
  private View layoutOutputValueClickView;

  @UiThread
  public BusiDataHomeActivity_ViewBinding(BusiDataHomeActivity target) {
    // The decor view is the root of the whole window, so the required lookups only succeed once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusiDataHomeActivity_ViewBinding(final BusiDataHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
    // Looked up once and used twice: cast into the typed field, then given the click listener.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'mLayoutTime' and method 'onViewClicked'");
    target.mLayoutTime = Utils.castView(view, R.id.layout_time, "field 'mLayoutTime'", RelativeLayout.class);
    layoutTimeClickView = view;
    // All four rows forward to the same onViewClicked, so the handler has to tell rows apart by
    // the view it receives; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mIvIndustry = Utils.findRequiredViewAsType(source, R.id.iv_industry, "field 'mIvIndustry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_industry, "field 'mLayoutIndustry' and method 'onViewClicked'");
    target.mLayoutIndustry = Utils.castView(view, R.id.layout_industry, "field 'mLayoutIndustry'", RelativeLayout.class);
    layoutIndustryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mIvArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'mLayoutArea' and method 'onViewClicked'");
    target.mLayoutArea = Utils.castView(view, R.id.layout_area, "field 'mLayoutArea'", RelativeLayout.class);
    layoutAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOutputValue = Utils.findRequiredViewAsType(source, R.id.tv_output_value, "field 'mTvOutputValue'", TextView.class);
    target.mIvOutputValue = Utils.findRequiredViewAsType(source, R.id.iv_output_value, "field 'mIvOutputValue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_output_value, "field 'mLayoutOutputValue' and method 'onViewClicked'");
    target.mLayoutOutputValue = Utils.castView(view, R.id.layout_output_value, "field 'mLayoutOutputValue'", RelativeLayout.class);
    layoutOutputValueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusiDataHomeActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the click-view fields already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the guard above.
    this.target = null;

    target.mTvTime = null;
    target.mIvTime = null;
    target.mLayoutTime = null;
    target.mTvIndustry = null;
    target.mIvIndustry = null;
    target.mLayoutIndustry = null;
    target.mTvArea = null;
    target.mIvArea = null;
    target.mLayoutArea = null;
    target.mTvOutputValue = null;
    target.mIvOutputValue = null;
    target.mLayoutOutputValue = null;

    // Removing the listener drops the anonymous class's reference to the activity; the field is
    // then nulled as well.
    layoutTimeClickView.setOnClickListener(null);
    layoutTimeClickView = null;
    layoutIndustryClickView.setOnClickListener(null);
    layoutIndustryClickView = null;
    layoutAreaClickView.setOnClickListener(null);
    layoutAreaClickView = null;
    layoutOutputValueClickView.setOnClickListener(null);
    layoutOutputValueClickView = null;
  }
}
