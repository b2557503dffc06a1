/*
 * Connects DeputyHomeActivity's annotated fields to views found under a root view, and sends taps
 * on the four filter bars and two action buttons to onViewClicked. The constructor fills every
 * field from the root. A missing view, or one of the wrong type, makes Utils throw with the quoted
 * field description. unbind reverses the work once: it clears the fields, then detaches the six
 * click listeners, and a second call throws.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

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

public class DeputyHomeActivity_ViewBinding implements Unbinder {
  private DeputyHomeActivity target;

  /**
   * The six clickable views are kept here, so unbind can remove their listeners after the
   * activity's own fields are already nulled.
   */
  private View layoutStatusView;
  private View layoutAreaView;
  private View layoutTimeView;
  private View layoutCategoryView;
  private View actionSubmitView;
  private View actionMyDeputyView;

  @UiThread
  public DeputyHomeActivity_ViewBinding(DeputyHomeActivity target) {
    // The one-argument form searches the whole window through its decor view, so it must run after
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeputyHomeActivity_ViewBinding(final DeputyHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    // The quoted text names both the field and the click method, and is used only in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_status, "field 'mLayoutStatus' and method 'onViewClicked'");
    target.mLayoutStatus = Utils.castView(view, R.id.layout_status, "field 'mLayoutStatus'", RelativeLayout.class);
    layoutStatusView = view;
    // DebouncingOnClickListener debounces rapid repeat taps before forwarding the tapped view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'mLayoutArea' and method 'onViewClicked'");
    target.mLayoutArea = Utils.castView(view, R.id.layout_area, "field 'mLayoutArea'", RelativeLayout.class);
    layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'mLayoutTime' and method 'onViewClicked'");
    target.mLayoutTime = Utils.castView(view, R.id.layout_time, "field 'mLayoutTime'", RelativeLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view, R.id.layout_category, "field 'mLayoutCategory'", RelativeLayout.class);
    layoutCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon views are only bound, not clicked; setConditionView swaps their images.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mIvArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvArea'", ImageView.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_submit, "field 'mActionSubmit' and method 'onViewClicked'");
    target.mActionSubmit = Utils.castView(view, R.id.action_submit, "field 'mActionSubmit'", TextView.class);
    actionSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_my_deputy, "field 'mActionMyDeputy' and method 'onViewClicked'");
    target.mActionMyDeputy = Utils.castView(view, R.id.action_my_deputy, "field 'mActionMyDeputy'", TextView.class);
    actionMyDeputyView = view;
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
    DeputyHomeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch already nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvArea = null;
    target.mTvTime = null;
    target.mTvCategory = null;
    target.mLayoutStatus = null;
    target.mLayoutArea = null;
    target.mLayoutTime = null;
    target.mLayoutCategory = null;
    target.mIvStatus = null;
    target.mIvArea = null;
    target.mIvTime = null;
    target.mIvCategory = null;
    target.mActionSubmit = null;
    target.mActionMyDeputy = null;

    // Each kept view gets its listener removed, so it no longer holds a listener that calls back
    // into the activity.
    layoutStatusView.setOnClickListener(null);
    layoutStatusView = null;
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    actionSubmitView.setOnClickListener(null);
    actionSubmitView = null;
    actionMyDeputyView.setOnClickListener(null);
    actionMyDeputyView = null;
  }
}
