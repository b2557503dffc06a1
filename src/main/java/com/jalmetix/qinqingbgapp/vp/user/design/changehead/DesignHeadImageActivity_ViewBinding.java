/*
 * Looks up the layout root and the head image in DesignHeadImageActivity's layout and assigns them
 * to viewLayout and mUserHead; no listeners are attached.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changehead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;

public class DesignHeadImageActivity_ViewBinding implements Unbinder {
  private DesignHeadImageActivity target;

  @UiThread
  public DesignHeadImageActivity_ViewBinding(DesignHeadImageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignHeadImageActivity_ViewBinding(DesignHeadImageActivity target, View source) {
    this.target = target;

    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mUserHead'", RatioCornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignHeadImageActivity target = this.target;
    // A second unbind fails here because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.viewLayout = null;
    target.mUserHead = null;
  }
}
