/*
 * Connects the fragment to its inflated layout. The constructor fills the two list fields and
 * routes clicks on the close button to closeView through a debouncing listener. unbind clears
 * those references and the listener, and it throws if called a second time.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class SelectCityAreaFragment_ViewBinding implements Unbinder {
  private SelectCityAreaFragment target;

  private View viewIvClose;

  @UiThread
  public SelectCityAreaFragment_ViewBinding(final SelectCityAreaFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeView'");
    viewIvClose = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot post the close
    // event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAreaFragment target = this.target;
    // this.target is cleared just after this check, so a second unbind fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mChildView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
