/*
 * Binds the login screen's views, found under a root view, into fields of UserLoginActivity and
 * sends clicks from eight of them to the activity's single onClick method. The constructor looks
 * up each view by its resource id. Views that need a listener are looked up as plain Views, cast
 * for the field when there is one, and kept in a private field of this class. unbind then uses
 * those fields to clear the activity's view fields and remove every listener, so the binding can
 * be undone only once.
 */
package com.jalmetix.qinqingbgapp.vp.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.WxSendCodeTextView;
import com.steptowin.common.view.WxButton;
import com.steptowin.common.view.WxEditText;
import com.steptowin.common.view.WxTextView;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private UserLoginActivity target;

  /**
   * Holds the get_validcode view so unbind can remove its click listener; the other View fields
   * below do the same for their own ids.
   */
  private View view7f090360;

  private View view7f090371;

  private View view7f090432;

  private View view7f0903d1;

  private View view7f0903c4;

  private View view7f090281;

  private View view7f090373;

  private View view7f090372;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's layout must
    // already be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast for the activity field,
    // then kept for unbind.
    View view;
    target.telInput = Utils.findRequiredViewAsType(source, R.id.input_tel, "field 'telInput'", WxEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", WxEditText.class);
    target.validCodeInput = Utils.findRequiredViewAsType(source, R.id.input_validcode, "field 'validCodeInput'", WxEditText.class);
    // The description names both the field and the method, so the error for a missing view
    // identifies both bindings.
    view = Utils.findRequiredView(source, R.id.get_validcode, "field 'getValidCode' and method 'onClick'");
    target.getValidCode = Utils.castView(view, R.id.get_validcode, "field 'getValidCode'", WxSendCodeTextView.class);
    view7f090360 = view;
    // Each click reaches the activity's one onClick with the clicked view, which is how that
    // method can tell the buttons apart; the debouncing base class filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both layouts are bound as plain Views, with no cast and no listener.
    target.passwordLayout = Utils.findRequiredView(source, R.id.please_input_password_layout, "field 'passwordLayout'");
    target.validCodeLayout = Utils.findRequiredView(source, R.id.please_input_validcode_layout, "field 'validCodeLayout'");
    target.loginTablayout = Utils.findRequiredViewAsType(source, R.id.login_tablayout, "field 'loginTablayout'", TabLayout.class);
    target.passwordIv = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'passwordIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", WxButton.class);
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password, "field 'findPassword' and method 'onClick'");
    target.findPassword = Utils.castView(view, R.id.find_password, "field 'findPassword'", WxTextView.class);
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gov, "field 'tvGov' and method 'onClick'");
    target.tvGov = Utils.castView(view, R.id.tv_gov, "field 'tvGov'", TextView.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // register_user, tv_protocol and tv_privacy get a listener but no activity field, so the field
    // in this class is their only kept reference.
    view = Utils.findRequiredView(source, R.id.register_user, "method 'onClick'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method null this.target first and still clear the activity's fields
    // through it.
    UserLoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve fields the constructor assigned on the activity are cleared here; the
    // click-only views never had one.
    target.telInput = null;
    target.passwordInput = null;
    target.validCodeInput = null;
    target.getValidCode = null;
    target.passwordLayout = null;
    target.validCodeLayout = null;
    target.loginTablayout = null;
    target.passwordIv = null;
    target.btnLogin = null;
    target.findPassword = null;
    target.tvGov = null;
    target.tvCompany = null;

    // Removing each listener drops the anonymous listener, which holds the activity, before the
    // view reference is cleared.
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
  }
}
