/*
 * Connects ResetPasswordActivity's annotated fields to views in its layout and routes clicks on
 * the code and submit views to onViewClicked. The constructor needs the layout already in place,
 * since each lookup by id throws on a missing view or wrong type. unbind reverses this once: it
 * nulls every field, detaches both click listeners and refuses a second call.
 */
package com.jalmetix.qinqingbgapp.vp.user.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.WxSendCodeTextView;
import com.steptowin.common.view.WxButton;
import com.steptowin.common.view.WxEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener from the code view.
   */
  private View view2131230933;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View view2131230782;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.wxEtPhone = Utils.findRequiredViewAsType(source, R.id.input_tel, "field 'wxEtPhone'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.get_validcode, "field 'wxGetValidCode' and method 'onViewClicked'");
    target.wxGetValidCode = Utils.castView(view, R.id.get_validcode, "field 'wxGetValidCode'", WxSendCodeTextView.class);
    view2131230933 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run. For submit, Pub.isFastDoubleClick adds a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxEtCode = Utils.findRequiredViewAsType(source, R.id.wx_valid_code, "field 'wxEtCode'", WxEditText.class);
    target.wxEtPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'wxEtPassword'", WxEditText.class);
    target.wxEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'wxEtPasswordAgain'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'wxBtnLogin' and method 'onViewClicked'");
    target.wxBtnLogin = Utils.castView(view, R.id.btn_login, "field 'wxBtnLogin'", WxButton.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'ivPassword'", ImageView.class);
    target.ivPasswordAgain = Utils.findRequiredViewAsType(source, R.id.iv_password_agin, "field 'ivPasswordAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxEtPhone = null;
    target.wxGetValidCode = null;
    target.wxEtCode = null;
    target.wxEtPassword = null;
    target.wxEtPasswordAgain = null;
    target.wxBtnLogin = null;
    target.ivPassword = null;
    target.ivPasswordAgain = null;

    // Detaching the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
