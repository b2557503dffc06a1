/*
 * View binder for CompanyInfoView. The constructor looks up the eleven CompanyItemView rows by id
 * inside a source view and writes them into the target's package-visible fields; unbind clears
 * them again. The one-argument constructor uses the target itself as the source, which is how
 * CompanyInfoView binds after inflating its own layout.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class CompanyInfoView_ViewBinding implements Unbinder {
  private CompanyInfoView target;

  @UiThread
  public CompanyInfoView_ViewBinding(CompanyInfoView target) {
    this(target, target);
  }

  @UiThread
  public CompanyInfoView_ViewBinding(CompanyInfoView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the call throw, with
    // the quoted field name in its message, instead of leaving the field null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CompanyItemView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", CompanyItemView.class);
    target.mCompanyPhone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'mCompanyPhone'", CompanyItemView.class);
    target.trade = Utils.findRequiredViewAsType(source, R.id.trade, "field 'trade'", CompanyItemView.class);
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", CompanyItemView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", CompanyItemView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", CompanyItemView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", CompanyItemView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", CompanyItemView.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.community, "field 'community'", CompanyItemView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", CompanyItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoView target = this.target;
    // A second unbind throws because target was cleared on the first call. Clearing it before the
    // fields also drops the binder's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
    target.mCompanyPhone = null;
    target.trade = null;
    target.response = null;
    target.tel = null;
    target.phone = null;
    target.address = null;
    target.street = null;
    target.community = null;
    target.type = null;
  }
}
