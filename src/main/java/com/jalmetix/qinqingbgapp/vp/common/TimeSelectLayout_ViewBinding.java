/*
 * Connects TimeSelectLayout to the views of its inflated panel. The constructor looks up each id
 * in source, casts the view to the field's type and stores it on the target. For the seven
 * clickable views it also installs a listener that forwards each tap to target.onClick. Those
 * clickable views are kept in this object so that unbind can later clear both the target's fields
 * and the listeners. The constructor is marked for the UI thread, and unbind may succeed only
 * once.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxTextView;

public class TimeSelectLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used to detect a second unbind.
   */
  private TimeSelectLayout target;

  /**
   * Held only so unbind can remove the click listeners installed below.
   */
  private View tvWeekView;
  private View tvMonthView;
  private View tvThreeMonthsView;
  private View tvSixMonthsView;
  private View layoutStartTimeView;
  private View layoutEndTimeView;
  private View actionConfirmView;

  @UiThread
  public TimeSelectLayout_ViewBinding(final TimeSelectLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names in its message if the layout
    // lacks this id, and castView likewise fails if the view is not a WxTextView.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onClick'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", WxTextView.class);
    tvWeekView = view;
    // The debouncing listener ignores a tap that follows another too closely, then forwards to
    // onClick, which chooses its action by switching on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onClick'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", WxTextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_months, "field 'mTvThreeMonths' and method 'onClick'");
    target.mTvThreeMonths = Utils.castView(view, R.id.tv_three_months, "field 'mTvThreeMonths'", WxTextView.class);
    tvThreeMonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six_months, "field 'mTvSixMonths' and method 'onClick'");
    target.mTvSixMonths = Utils.castView(view, R.id.tv_six_months, "field 'mTvSixMonths'", WxTextView.class);
    tvSixMonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start-date text view is bound by type only and given no listener.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'mLayoutStartTime' and method 'onClick'");
    target.mLayoutStartTime = Utils.castView(view, R.id.layout_start_time, "field 'mLayoutStartTime'", FrameLayout.class);
    layoutStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'mLayoutEndTime' and method 'onClick'");
    target.mLayoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'mLayoutEndTime'", FrameLayout.class);
    layoutEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm, "field 'mActionConfirm' and method 'onClick'");
    target.mActionConfirm = Utils.castView(view, R.id.action_confirm, "field 'mActionConfirm'", TextView.class);
    actionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container gets no listener here; showSelectView_Time sets its click handling right after
    // binding.
    target.mLayoutTimeContainer = Utils.findRequiredViewAsType(source, R.id.layout_time_container, "field 'mLayoutTimeContainer'", LinearLayout.class);
  }

  /**
   * Drops the target reference first, so any later call is rejected by the check above it, then
   * nulls the target's fields and finally each stored view's listener and reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeSelectLayout target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvThreeMonths = null;
    target.mTvSixMonths = null;
    target.mTvStartTime = null;
    target.mLayoutStartTime = null;
    target.mTvEndTime = null;
    target.mLayoutEndTime = null;
    target.mActionConfirm = null;
    target.mLayoutTimeContainer = null;

    // Removing the listeners stops these views from calling onClick on a target whose fields are
    // now null.
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvThreeMonthsView.setOnClickListener(null);
    tvThreeMonthsView = null;
    tvSixMonthsView.setOnClickListener(null);
    tvSixMonthsView = null;
    layoutStartTimeView.setOnClickListener(null);
    layoutStartTimeView = null;
    layoutEndTimeView.setOnClickListener(null);
    layoutEndTimeView = null;
    actionConfirmView.setOnClickListener(null);
    actionConfirmView = null;
  }
}
