/*
 * Binds VisitorActivity's three tab views. The constructor looks up each required view in the
 * source, casts it into the matching activity field, and attaches a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this by nulling the fields and listeners, and it may
 * run only once.
 */
package com.jalmetix.qinqingbgapp.vp.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.TabIndicator;

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  private View homeTabView;
  private View villageTabView;
  private View meTabView;

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    // Without a source view, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each tab must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onViewClicked'");
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TabIndicator.class);
    // The raw view is kept so unbind can remove its listener later.
    homeTabView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_village_in_out, "field 'mTabVillage' and method 'onViewClicked'");
    target.mTabVillage = Utils.castView(view, R.id.tab_village_in_out, "field 'mTabVillage'", TabIndicator.class);
    villageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onViewClicked'");
    target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", TabIndicator.class);
    meTabView = view;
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
    VisitorActivity target = this.target;
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHome = null;
    target.mTabVillage = null;
    target.mTabMe = null;

    // Listeners are removed so the views stop holding a reference to the activity through the
    // anonymous listener classes.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    villageTabView.setOnClickListener(null);
    villageTabView = null;
    meTabView.setOnClickListener(null);
    meTabView = null;
  }
}
