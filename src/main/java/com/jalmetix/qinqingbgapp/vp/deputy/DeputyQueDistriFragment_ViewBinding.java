/*
 * Binds DeputyQueDistriFragment's confirm button field to the wx_button view on construction and
 * nulls it on unbind. The lookup throws if the view is missing or is not a WxButton, and a second
 * unbind throws IllegalStateException.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxButton;

public class DeputyQueDistriFragment_ViewBinding implements Unbinder {
  private DeputyQueDistriFragment target;

  @UiThread
  public DeputyQueDistriFragment_ViewBinding(DeputyQueDistriFragment target, View source) {
    this.target = target;

    target.wx_button = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wx_button'", WxButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeputyQueDistriFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wx_button = null;
  }
}
