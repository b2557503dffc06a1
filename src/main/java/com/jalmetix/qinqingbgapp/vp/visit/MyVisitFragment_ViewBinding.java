/*
 * Binds MyVisitFragment's mWxViewPager to the view with id wx_view_pager under the given root,
 * failing if that view is missing or of another type, and clears the field again on unbind.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class MyVisitFragment_ViewBinding implements Unbinder {
  private MyVisitFragment target;

  @UiThread
  public MyVisitFragment_ViewBinding(MyVisitFragment target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
