/*
 * Connects CompanyChartInfoView's ten annotated fields to views in its layout and later clears
 * them. Each field is looked up by id and type under a root view, and unbind nulls them all.
 * unbind may be called only once.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class CompanyChartInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first.
   */
  private CompanyChartInfoView target;

  /**
   * Uses the target itself as the root, because CompanyChartInfoView inflates its layout into
   * itself.
   */
  @UiThread
  public CompanyChartInfoView_ViewBinding(CompanyChartInfoView target) {
    this(target, target);
  }

  @UiThread
  public CompanyChartInfoView_ViewBinding(CompanyChartInfoView target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, naming the quoted field in the
    // message.
    target.mViewBefore = Utils.findRequiredViewAsType(source, R.id.view_before, "field 'mViewBefore'", CompanyBeforeView.class);
    target.viewMember = Utils.findRequiredViewAsType(source, R.id.view_member, "field 'viewMember'", CompanyChartItemView.class);
    target.viewIndustryTotal = Utils.findRequiredViewAsType(source, R.id.view_industry_total, "field 'viewIndustryTotal'", CompanyChartItemView.class);
    target.viewNewProduct = Utils.findRequiredViewAsType(source, R.id.view_new_product, "field 'viewNewProduct'", CompanyChartItemView.class);
    target.viewIndustrySale = Utils.findRequiredViewAsType(source, R.id.view_industry_sale, "field 'viewIndustrySale'", CompanyChartItemView.class);
    target.viewOutput = Utils.findRequiredViewAsType(source, R.id.view_output, "field 'viewOutput'", CompanyChartItemView.class);
    target.viewSaleIncome = Utils.findRequiredViewAsType(source, R.id.view_sale_income, "field 'viewSaleIncome'", CompanyChartItemView.class);
    target.viewTexTotal = Utils.findRequiredViewAsType(source, R.id.view_tex_total, "field 'viewTexTotal'", CompanyChartItemView.class);
    target.viewProfit = Utils.findRequiredViewAsType(source, R.id.view_profit, "field 'viewProfit'", CompanyChartItemView.class);
    target.viewResearch = Utils.findRequiredViewAsType(source, R.id.view_research, "field 'viewResearch'", CompanyChartItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyChartInfoView target = this.target;
    // Guards against a second unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the target, such as setData, throws
    // NullPointerException.
    target.mViewBefore = null;
    target.viewMember = null;
    target.viewIndustryTotal = null;
    target.viewNewProduct = null;
    target.viewIndustrySale = null;
    target.viewOutput = null;
    target.viewSaleIncome = null;
    target.viewTexTotal = null;
    target.viewProfit = null;
    target.viewResearch = null;
  }
}
