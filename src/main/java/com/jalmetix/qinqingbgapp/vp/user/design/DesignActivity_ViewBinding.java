/*
 * Wires DesignActivity's layout to its fields and its click handler. user_head and
 * change_phone_num are assigned to mUserHead and mChangePhoneNum, and all four clickable views get
 * a DebouncingOnClickListener that forwards to onClick, which dispatches on the view id. The views
 * are kept in fields so unbind can detach their listeners; a second unbind throws.
 */
package com.jalmetix.qinqingbgapp.vp.user.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;

public class DesignActivity_ViewBinding implements Unbinder {
  private DesignActivity target;

  /**
   * The four view fields exist only so unbind can remove each listener and drop the reference.
   */
  private View view2131231537;

  private View view2131230796;

  private View view2131230795;

  private View view2131230887;

  @UiThread
  public DesignActivity_ViewBinding(DesignActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignActivity_ViewBinding(final DesignActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception Utils throws when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClick'");
    target.mUserHead = Utils.castView(view, R.id.user_head, "field 'mUserHead'", RatioCornerImageView.class);
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_num, "field 'mChangePhoneNum' and method 'onClick'");
    target.mChangePhoneNum = Utils.castView(view, R.id.change_phone_num, "field 'mChangePhoneNum'", TextView.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views have no field; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onClick'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DesignActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.mUserHead = null;
    target.mChangePhoneNum = null;

    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
