/*
 * Connects SetPasswordActivity's annotated fields to its layout and sends save-button clicks to
 * onViewClicked; unbind undoes this exactly once.
 */
package com.jalmetix.qinqingbgapp.vp.user.reset.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxButton;
import com.steptowin.common.view.WxEditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SetPasswordActivity target;

  /**
   * Holds the save button so unbind can detach its click listener.
   */
  private View view2131231645;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if wx_btn_save is missing or is not a WxButton.
    view = Utils.findRequiredView(source, R.id.wx_btn_save, "field 'wxBtnSave' and method 'onViewClicked'");
    target.wxBtnSave = Utils.castView(view, R.id.wx_btn_save, "field 'wxBtnSave'", WxButton.class);
    view2131231645 = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxEtPassword = Utils.findRequiredViewAsType(source, R.id.wx_et_password, "field 'wxEtPassword'", WxEditText.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'ivPassword'", ImageView.class);
    target.ivPasswordAgain = Utils.findRequiredViewAsType(source, R.id.iv_password_again, "field 'ivPasswordAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Throws on a second call instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxBtnSave = null;
    target.wxEtPassword = null;
    target.ivPassword = null;
    target.ivPasswordAgain = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131231645.setOnClickListener(null);
    view2131231645 = null;
  }
}
