/*
 * Fills ProQingClassroomActivity's mWxViewPager from the activity's views, and clears the field on
 * unbind.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class ProQingClassroomActivity_ViewBinding implements Unbinder {
  private ProQingClassroomActivity target;

  @UiThread
  public ProQingClassroomActivity_ViewBinding(ProQingClassroomActivity target) {
    // Searches from the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProQingClassroomActivity_ViewBinding(ProQingClassroomActivity target, View source) {
    this.target = target;

    // Throws if wx_view_pager is missing or is not a WxViewPager.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProQingClassroomActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
