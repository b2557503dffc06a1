/*
 * Butter Knife binding for CompanyChartDetailActivity: the constructor finds each @BindView view
 * by id and assigns it to the matching field of the activity, and unbind clears those fields
 * again. Each lookup is required, so a layout missing any id fails at bind time, with the field
 * name in the message.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.chart;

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

public class CompanyChartDetailActivity_ViewBinding implements Unbinder {
  private CompanyChartDetailActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public CompanyChartDetailActivity_ViewBinding(CompanyChartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyChartDetailActivity_ViewBinding(CompanyChartDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewCompanyChart = Utils.findRequiredViewAsType(source, R.id.view_company_chart, "field 'mViewCompanyChart'", CompanyChartInfoView.class);
    target.mViewCompany = Utils.findRequiredViewAsType(source, R.id.view_company, "field 'mViewCompany'", CompanyChangeInfoView.class);
    target.mLLChangeExplain = Utils.findRequiredViewAsType(source, R.id.ll_change_explain, "field 'mLLChangeExplain'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'mTvTitle'", TextView.class);
    target.mTvExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_explain_content, "field 'mTvExplainContent'", TextView.class);
    target.tvAuditAdvice = Utils.findRequiredViewAsType(source, R.id.tv_audit_advice, "field 'tvAuditAdvice'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'mTvStatusText'", TextView.class);
  }

  /**
   * Can run only once: it drops the target first, so a second call throws IllegalStateException
   * instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyChartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the activity after teardown.
    target.tvTitle = null;
    target.mViewCompanyChart = null;
    target.mViewCompany = null;
    target.mLLChangeExplain = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.mTvTitle = null;
    target.mTvExplainContent = null;
    target.tvAuditAdvice = null;
    target.mTvStatus = null;
    target.mTvStatusText = null;
  }
}
