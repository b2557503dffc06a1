/*
 * Assigns DeputyQueDealActivity's mWxViewPager field from the R.id.wx_view_pager view and clears
 * it in unbind. The one-argument constructor searches the activity window's decor view. A second
 * unbind throws IllegalStateException because the first one nulled target.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class DeputyQueDealActivity_ViewBinding implements Unbinder {
  private DeputyQueDealActivity target;

  @UiThread
  public DeputyQueDealActivity_ViewBinding(DeputyQueDealActivity target) {
    // Delegates to the two-argument constructor, using the whole window's view tree as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeputyQueDealActivity_ViewBinding(DeputyQueDealActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeputyQueDealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
