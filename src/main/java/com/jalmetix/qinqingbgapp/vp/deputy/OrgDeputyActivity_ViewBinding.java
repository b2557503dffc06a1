/*
 * Uses ButterKnife to attach wx_view_pager to mWxViewPager and to clear it on unbind.
 * mAuthCodeLayout is left untouched because it has no binding.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class OrgDeputyActivity_ViewBinding implements Unbinder {
  private OrgDeputyActivity target;

  @UiThread
  public OrgDeputyActivity_ViewBinding(OrgDeputyActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgDeputyActivity_ViewBinding(OrgDeputyActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the view, or if the view is not a WxViewPager.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgDeputyActivity target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
