/*
 * Finds the required tv_list_size view under the given source view and stores it in the fragment's
 * field; unbind clears that field. The first unbind nulls target, so a second call throws
 * IllegalStateException.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class OrgMayorDeputyFragment_ViewBinding implements Unbinder {
  private OrgMayorDeputyFragment target;

  @UiThread
  public OrgMayorDeputyFragment_ViewBinding(OrgMayorDeputyFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or if the view is not a TextView.
    target.tv_list_size = Utils.findRequiredViewAsType(source, R.id.tv_list_size, "field 'tv_list_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgMayorDeputyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list_size = null;
  }
}
