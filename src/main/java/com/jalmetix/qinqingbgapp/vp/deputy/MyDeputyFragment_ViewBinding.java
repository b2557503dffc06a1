/*
 * Uses ButterKnife to attach the fragment's wx_view_pager view to mWxViewPager and to clear it on
 * unbind. There is no one-argument constructor, so the caller must pass the fragment's root view
 * as the source.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class MyDeputyFragment_ViewBinding implements Unbinder {
  private MyDeputyFragment target;

  @UiThread
  public MyDeputyFragment_ViewBinding(MyDeputyFragment target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeputyFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
