/*
 * Assigns DeputyListFragment's tv_list_size field from the R.id.tv_list_size view found in the
 * given source view, and clears the field again in unbind.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class DeputyListFragment_ViewBinding implements Unbinder {
  private DeputyListFragment target;

  @UiThread
  public DeputyListFragment_ViewBinding(DeputyListFragment target, View source) {
    this.target = target;

    target.tv_list_size = Utils.findRequiredViewAsType(source, R.id.tv_list_size, "field 'tv_list_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeputyListFragment target = this.target;
    // The first unbind nulls target, so any second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list_size = null;
  }
}
