/*
 * Binds the activity's layout views: each required view is looked up by id, cast and stored in the
 * activity's field, and the seven clickable views get a debouncing listener that forwards to the
 * activity's onClick. The clickable views are also kept here so unbind can detach their listeners.
 * unbind clears the activity fields and the listeners and may run only once, since a second call
 * throws.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;

public class DeputySubmitQueActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private DeputySubmitQueActivity target;

  /**
   * Only views that got a click listener are kept, so unbind can remove those listeners; the edit
   * texts and the attachment view are not kept.
   */
  private View tvOrganizationView;
  private View tvHelpTypeView;
  private View checkboxYesView;
  private View tvCheckYesView;
  private View checkboxNoView;
  private View tvCheckNoView;
  private View actionSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public DeputySubmitQueActivity_ViewBinding(DeputySubmitQueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeputySubmitQueActivity_ViewBinding(final DeputySubmitQueActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'mTvOrganization' and method 'onClick'");
    target.mTvOrganization = Utils.castView(view, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    tvOrganizationView = view;
    // Repeated rapid clicks are suppressed by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs are bound as fields only, with no click handler.
    target.mEtLinkName = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'mEtLinkName'", EditText.class);
    target.mEtLinkTel = Utils.findRequiredViewAsType(source, R.id.et_link_tel, "field 'mEtLinkTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_help_type, "field 'mTvHelpType' and method 'onClick'");
    target.mTvHelpType = Utils.castView(view, R.id.tv_help_type, "field 'mTvHelpType'", TextView.class);
    tvHelpTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    target.mPicVoiceView = Utils.findRequiredViewAsType(source, R.id.pic_voice_view, "field 'mPicVoiceView'", PicVoiceEntryView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_yes, "field 'mCheckboxYes' and method 'onClick'");
    target.mCheckboxYes = Utils.castView(view, R.id.checkbox_yes, "field 'mCheckboxYes'", WxCheckBox.class);
    checkboxYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_yes, "field 'mTvCheckYes' and method 'onClick'");
    target.mTvCheckYes = Utils.castView(view, R.id.tv_check_yes, "field 'mTvCheckYes'", TextView.class);
    tvCheckYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_no, "field 'mCheckboxNo' and method 'onClick'");
    target.mCheckboxNo = Utils.castView(view, R.id.checkbox_no, "field 'mCheckboxNo'", WxCheckBox.class);
    checkboxNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_no, "field 'mTvCheckNo' and method 'onClick'");
    target.mTvCheckNo = Utils.castView(view, R.id.tv_check_no, "field 'mTvCheckNo'", TextView.class);
    tvCheckNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_submit, "field 'mActionSubmit' and method 'onClick'");
    target.mActionSubmit = Utils.castView(view, R.id.action_submit, "field 'mActionSubmit'", TextView.class);
    actionSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields, then detaches and drops every stored click view, so the views no
   * longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeputySubmitQueActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrganization = null;
    target.mEtLinkName = null;
    target.mEtLinkTel = null;
    target.mTvHelpType = null;
    target.mEtDescribe = null;
    target.mPicVoiceView = null;
    target.mCheckboxYes = null;
    target.mTvCheckYes = null;
    target.mCheckboxNo = null;
    target.mTvCheckNo = null;
    target.mActionSubmit = null;

    tvOrganizationView.setOnClickListener(null);
    tvOrganizationView = null;
    tvHelpTypeView.setOnClickListener(null);
    tvHelpTypeView = null;
    checkboxYesView.setOnClickListener(null);
    checkboxYesView = null;
    tvCheckYesView.setOnClickListener(null);
    tvCheckYesView = null;
    checkboxNoView.setOnClickListener(null);
    checkboxNoView = null;
    tvCheckNoView.setOnClickListener(null);
    tvCheckNoView = null;
    actionSubmitView.setOnClickListener(null);
    actionSubmitView = null;
  }
}
