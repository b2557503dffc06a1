/*
 * Connects ChangeCompanyActivity's view fields to the views in its layout by resource id, and
 * routes commit button clicks to onViewClicked. Construction performs every lookup and sets the
 * listener. unbind later clears the fields and the listener and may run only once per instance.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyChartTextView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyItemChangeView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanySelectItemChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyTwoSelectView;
import com.steptowin.common.view.WxButton;

public class ChangeCompanyActivity_ViewBinding implements Unbinder {
  private ChangeCompanyActivity target;

  private View wxBtnCommitView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set or
   * the required lookups throw.
   */
  @UiThread
  public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCompanyActivity_ViewBinding(final ChangeCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.view_chart_tv_company, "field 'name'", CompanyChartTextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", CompanyChartTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", CompanyChartTextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", CompanyTwoSelectView.class);
    target.industryChild = Utils.findRequiredViewAsType(source, R.id.industry_child, "field 'industryChild'", CompanySelectItemChartView.class);
    target.legalPerson = Utils.findRequiredViewAsType(source, R.id.legal_person, "field 'legalPerson'", CompanyItemChangeView.class);
    target.telPhone = Utils.findRequiredViewAsType(source, R.id.tel_phone, "field 'telPhone'", CompanyItemChangeView.class);
    target.areaProvince = Utils.findRequiredViewAsType(source, R.id.area_province, "field 'areaProvince'", CompanyTwoSelectView.class);
    target.areaDetail = Utils.findRequiredViewAsType(source, R.id.area_detail, "field 'areaDetail'", CompanySelectItemChartView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", CompanyItemChangeView.class);
    target.subOffice = Utils.findRequiredViewAsType(source, R.id.sub_office, "field 'subOffice'", CompanyItemChangeView.class);
    target.committee = Utils.findRequiredViewAsType(source, R.id.committee, "field 'committee'", CompanyItemChangeView.class);
    target.viewChangeEdit = Utils.findRequiredViewAsType(source, R.id.view_change_edit, "field 'viewChangeEdit'", CompanyEditChartView.class);
    target.wxBtnSave = Utils.findRequiredViewAsType(source, R.id.wx_btn_save, "field 'wxBtnSave'", TextView.class);
    // The button is looked up as a plain View first, so the same reference can be kept in
    // wxBtnCommitView for unbind.
    view = Utils.findRequiredView(source, R.id.wx_btn_commit, "field 'wxBtnCommit' and method 'onViewClicked'");
    target.wxBtnCommit = Utils.castView(view, R.id.wx_btn_commit, "field 'wxBtnCommit'", WxButton.class);
    wxBtnCommitView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
  }

  /**
   * Clears target before nulling the fields, so a second call finds null and throws instead of
   * touching a released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
    target.phone = null;
    target.industry = null;
    target.industryChild = null;
    target.legalPerson = null;
    target.telPhone = null;
    target.areaProvince = null;
    target.areaDetail = null;
    target.addressDetail = null;
    target.subOffice = null;
    target.committee = null;
    target.viewChangeEdit = null;
    target.wxBtnSave = null;
    target.wxBtnCommit = null;
    target.llOption = null;

    // Removes the listener, so the button no longer holds a reference to the activity through the
    // anonymous class.
    wxBtnCommitView.setOnClickListener(null);
    wxBtnCommitView = null;
  }
}
