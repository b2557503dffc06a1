/*
 * Connects CompanyChangeInfoView's annotated fields to views in its inflated layout and clears
 * them again. The constructor looks up each id under a root view and stores the typed result in
 * the matching field. unbind nulls every field and may be called only once. ButterKnife.bind(this)
 * in CompanyChangeInfoView creates this binding with the view itself as the root.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class CompanyChangeInfoView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CompanyChangeInfoView target;

  /**
   * Searches the target's own view tree, which works because the target inflated its layout into
   * itself.
   */
  @UiThread
  public CompanyChangeInfoView_ViewBinding(CompanyChangeInfoView target) {
    this(target, target);
  }

  @UiThread
  public CompanyChangeInfoView_ViewBinding(CompanyChangeInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field description is used in that error message.
    target.mViewBefore = Utils.findRequiredViewAsType(source, R.id.view_before, "field 'mViewBefore'", CompanyBeforeView.class);
    target.viewMember = Utils.findRequiredViewAsType(source, R.id.view_member, "field 'viewMember'", CompanyChartItemView.class);
    target.viewBusiness = Utils.findRequiredViewAsType(source, R.id.view_business, "field 'viewBusiness'", CompanyChartItemView.class);
    target.viewResponse = Utils.findRequiredViewAsType(source, R.id.view_response, "field 'viewResponse'", CompanyChartItemView.class);
    target.viewPhoneTel = Utils.findRequiredViewAsType(source, R.id.view_phone_tel, "field 'viewPhoneTel'", CompanyChartItemView.class);
    target.viewCode = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'viewCode'", CompanyChartItemView.class);
    target.viewPhone = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'viewPhone'", CompanyChartItemView.class);
    target.viewBlowArea = Utils.findRequiredViewAsType(source, R.id.view_blow_are, "field 'viewBlowArea'", CompanyChartItemView.class);
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.view_address, "field 'viewAddress'", CompanyChartItemView.class);
    target.viewStress = Utils.findRequiredViewAsType(source, R.id.view_stress, "field 'viewStress'", CompanyChartItemView.class);
    target.viewCommunity = Utils.findRequiredViewAsType(source, R.id.view_community, "field 'viewCommunity'", CompanyChartItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyChangeInfoView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is treated as unbound even if a later step fails.
    this.target = null;

    target.mViewBefore = null;
    target.viewMember = null;
    target.viewBusiness = null;
    target.viewResponse = null;
    target.viewPhoneTel = null;
    target.viewCode = null;
    target.viewPhone = null;
    target.viewBlowArea = null;
    target.viewAddress = null;
    target.viewStress = null;
    target.viewCommunity = null;
  }
}
