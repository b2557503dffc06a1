/*
 * Connects HomeActivity's layout to its fields and click handler. The constructor looks up the
 * content frame and the three tab views, assigns them to the activity's fields, and routes a click
 * on any tab to onViewClicked. unbind reverses this by clearing the fields and click listeners,
 * and can run only once per binding.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.TabIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null by unbind, which is how a second
   * call is detected.
   */
  private HomeActivity target;

  /**
   * Tab views are kept separately so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View homeTabView;
  private View villageTabView;
  private View meTabView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, so ids are searched through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onViewClicked'");
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TabIndicator.class);
    homeTabView = view;
    // Debouncing drops a click that arrives straight after another, so a double tap does not
    // switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_village_in_out, "field 'mTabVillage' and method 'onViewClicked'");
    target.mTabVillage = Utils.castView(view, R.id.tab_village_in_out, "field 'mTabVillage'", TabIndicator.class);
    villageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onViewClicked'");
    target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", TabIndicator.class);
    meTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.mTabHome = null;
    target.mTabVillage = null;
    target.mTabMe = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    villageTabView.setOnClickListener(null);
    villageTabView = null;
    meTabView.setOnClickListener(null);
    meTabView = null;
  }
}
