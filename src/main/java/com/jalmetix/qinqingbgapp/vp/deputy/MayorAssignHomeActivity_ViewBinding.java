/*
 * Uses ButterKnife to attach the activity's wx_view_pager view to mWxViewPager, and to clear it
 * again on unbind.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class MayorAssignHomeActivity_ViewBinding implements Unbinder {
  private MayorAssignHomeActivity target;

  @UiThread
  public MayorAssignHomeActivity_ViewBinding(MayorAssignHomeActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MayorAssignHomeActivity_ViewBinding(MayorAssignHomeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no wx_view_pager, or if that view is not a WxViewPager.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MayorAssignHomeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
