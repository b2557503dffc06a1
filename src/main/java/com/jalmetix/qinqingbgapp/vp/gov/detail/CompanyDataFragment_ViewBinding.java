/*
 * Connects the fragment's view fields to views found by ID under the root view, and detaches them
 * again. The constructor resolves each field with Utils.findRequiredViewAsType, which fails with
 * the quoted field name when a view is missing or of the wrong type. unbind drops the target and
 * sets every bound field back to null. Field names do not always match their IDs:
 * mViewCompanyRemark is bound to view_month_chart and mViewCircleData to view_company_circle.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChartInfoView;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyCircleView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyDataView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyInfoSelectView;
import com.jalmetix.qinqingbgapp.ui.home.HomeGridRecycleView;

public class CompanyDataFragment_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; null marks them cleared.
   */
  private CompanyDataFragment target;

  @UiThread
  public CompanyDataFragment_ViewBinding(CompanyDataFragment target, View source) {
    this.target = target;

    target.mViewCompanyRemark = Utils.findRequiredViewAsType(source, R.id.view_month_chart, "field 'mViewCompanyRemark'", CompanyRemarkView.class);
    target.llMonthSelect = Utils.findRequiredViewAsType(source, R.id.ll_month_select, "field 'llMonthSelect'", LinearLayout.class);
    target.mViewCompanyChart = Utils.findRequiredViewAsType(source, R.id.view_company_chart, "field 'mViewCompanyChart'", CompanyChartInfoView.class);
    target.mTvMonthChart = Utils.findRequiredViewAsType(source, R.id.tv_month_chart, "field 'mTvMonthChart'", TextView.class);
    target.mViewHomeGrid = Utils.findRequiredViewAsType(source, R.id.view_home_grid, "field 'mViewHomeGrid'", HomeGridRecycleView.class);
    target.mViewMonthRemark = Utils.findRequiredViewAsType(source, R.id.view_month_data, "field 'mViewMonthRemark'", CompanyRemarkView.class);
    target.mViewSelect = Utils.findRequiredViewAsType(source, R.id.view_select, "field 'mViewSelect'", CompanyInfoSelectView.class);
    target.mViewMonthCircleData = Utils.findRequiredViewAsType(source, R.id.view_month_circle_data, "field 'mViewMonthCircleData'", CompanyRemarkView.class);
    target.mViewCompanySelect = Utils.findRequiredViewAsType(source, R.id.view_circle_select, "field 'mViewCompanySelect'", CompanyInfoSelectView.class);
    target.mViewCompanyData = Utils.findRequiredViewAsType(source, R.id.view_company_data, "field 'mViewCompanyData'", CompanyDataView.class);
    target.mViewCircleData = Utils.findRequiredViewAsType(source, R.id.view_company_circle, "field 'mViewCircleData'", CompanyCircleView.class);
    target.tvDataUnit = Utils.findRequiredViewAsType(source, R.id.tv_data_unit, "field 'tvDataUnit'", TextView.class);
    target.tvCircleUnit = Utils.findRequiredViewAsType(source, R.id.tv_circle_unit, "field 'tvCircleUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDataFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is released before the fields are cleared, so later calls hit the check above.
    this.target = null;

    // After this, fragment code that touches these fields, such as setData or the month popup,
    // would read null views.
    target.mViewCompanyRemark = null;
    target.llMonthSelect = null;
    target.mViewCompanyChart = null;
    target.mTvMonthChart = null;
    target.mViewHomeGrid = null;
    target.mViewMonthRemark = null;
    target.mViewSelect = null;
    target.mViewMonthCircleData = null;
    target.mViewCompanySelect = null;
    target.mViewCompanyData = null;
    target.mViewCircleData = null;
    target.tvDataUnit = null;
    target.tvCircleUnit = null;
  }
}
