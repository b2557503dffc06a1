/*
 * Points the fragment's mViewInfo field at the view with id view_info inside the given root view,
 * and unbind clears that field again. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.my_company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyInfoView;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  private CompanyInfoFragment target;

  @UiThread
  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    this.target = target;

    target.mViewInfo = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'mViewInfo'", CompanyInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call fails the check above.
    this.target = null;

    target.mViewInfo = null;
  }
}
