/*
 * Binds a MeInfoView's fields to the child views with matching ids, and clears them again on
 * unbind.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class MeInfoView_ViewBinding implements Unbinder {
  private MeInfoView target;

  @UiThread
  public MeInfoView_ViewBinding(MeInfoView target) {
    // Uses the view itself as the source in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public MeInfoView_ViewBinding(MeInfoView target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist in source; otherwise
    // ButterKnife's Utils throws an exception whose message uses the quoted field description.
    target.rlOption = Utils.findRequiredViewAsType(source, R.id.rl_option, "field 'rlOption'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackGround'", ImageView.class);
    target.meHeadLayout = Utils.findRequiredViewAsType(source, R.id.me_head_layout, "field 'meHeadLayout'", LinearLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.me_user_name, "field 'mUserName'", TextView.class);
    target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeInfoView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails with this exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the bound fields of the MeInfoView are null, so any of its methods that use them
    // will fail.
    target.rlOption = null;
    target.ivSetting = null;
    target.ivTel = null;
    target.ivUser = null;
    target.ivBackGround = null;
    target.meHeadLayout = null;
    target.mUserName = null;
    target.relation = null;
  }
}
