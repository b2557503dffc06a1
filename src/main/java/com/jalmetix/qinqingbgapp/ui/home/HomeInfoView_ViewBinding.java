/*
 * Binds HomeInfoView's six annotated view fields to children with matching ids and clears them
 * again on unbind. ButterKnife.bind(this) in HomeInfoView reaches this class, and the
 * single-argument constructor searches the view's own tree.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class HomeInfoView_ViewBinding implements Unbinder {
  private HomeInfoView target;

  @UiThread
  public HomeInfoView_ViewBinding(HomeInfoView target) {
    // HomeInfoView is itself a View, so it also serves as the source in which the ids are looked
    // up.
    this(target, target);
  }

  @UiThread
  public HomeInfoView_ViewBinding(HomeInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is the wrong type; the quoted text
    // names the field in that error.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tvUserJob'", TextView.class);
    target.tvUserManageCount = Utils.findRequiredViewAsType(source, R.id.tv_user_manage_count, "field 'tvUserManageCount'", TextView.class);
    target.tvCancelManageCount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_manage_count, "field 'tvCancelManageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoView target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding drops its reference to
    // the view.
    this.target = null;

    target.ivUserImage = null;
    target.tvUserName = null;
    target.tvUserRole = null;
    target.tvUserJob = null;
    target.tvUserManageCount = null;
    target.tvCancelManageCount = null;
  }
}
