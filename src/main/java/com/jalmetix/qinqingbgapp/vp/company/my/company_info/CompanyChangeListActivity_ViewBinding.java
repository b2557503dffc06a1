/*
 * Connects the activity's wx_view_pager layout view to its mWxViewPager field, and clears that
 * field again on unbind.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class CompanyChangeListActivity_ViewBinding implements Unbinder {
  private CompanyChangeListActivity target;

  @UiThread
  public CompanyChangeListActivity_ViewBinding(CompanyChangeListActivity target) {
    // Searches for views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyChangeListActivity_ViewBinding(CompanyChangeListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, so a missing pager fails at bind time rather
    // than later.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyChangeListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
