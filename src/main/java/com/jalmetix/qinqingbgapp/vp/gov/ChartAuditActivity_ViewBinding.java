/*
 * Connects each @BindView field of ChartAuditActivity to the view with the matching id under a
 * root view, and clears them again on unbind. Binding has to happen before activity code uses
 * those fields, for example before getParamsFromBundle hides the status rows; after unbind every
 * bound field is null.
 */
package com.jalmetix.qinqingbgapp.vp.gov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChangeInfoView;
import com.jalmetix.qinqingbgapp.ui.company.CompanyChartInfoView;
import com.steptowin.common.view.WxEditText;

public class ChartAuditActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ChartAuditActivity target;

  /**
   * Uses the window's decor view as the root, so each id is looked up across the whole activity
   * window.
   */
  @UiThread
  public ChartAuditActivity_ViewBinding(ChartAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartAuditActivity_ViewBinding(ChartAuditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, and the
    // quoted field name appears in that error; every id here must exist in the layout the activity
    // inflates.
    target.llEtContent = Utils.findRequiredViewAsType(source, R.id.ll_et_content, "field 'llEtContent'", LinearLayout.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mViewCompany = Utils.findRequiredViewAsType(source, R.id.view_company, "field 'mViewCompany'", CompanyChangeInfoView.class);
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_company_chart, "field 'mViewChart'", CompanyChartInfoView.class);
    target.llChangeExplain = Utils.findRequiredViewAsType(source, R.id.ll_change_explain, "field 'llChangeExplain'", LinearLayout.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.tvExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_explain_content, "field 'tvExplainContent'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.mWxEtContent = Utils.findRequiredViewAsType(source, R.id.wx_et_content, "field 'mWxEtContent'", WxEditText.class);
    target.mLLOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'mLLOption'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartAuditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be collected with the window, and any later access through
    // these fields fails with a NullPointerException.
    target.llEtContent = null;
    target.tvChartTitle = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.mViewCompany = null;
    target.mViewChart = null;
    target.llChangeExplain = null;
    target.tvExplainTitle = null;
    target.tvExplainContent = null;
    target.llStatus = null;
    target.tvStatus = null;
    target.mWxEtContent = null;
    target.mLLOption = null;
    target.tvChange = null;
    target.tvSure = null;
    target.tvStatusValue = null;
    target.tvStatusText = null;
    target.tvInfo = null;
  }
}
