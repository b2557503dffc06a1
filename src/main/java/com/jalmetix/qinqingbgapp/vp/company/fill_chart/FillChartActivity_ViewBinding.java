/*
 * Connects FillChartActivity's annotated fields to the views of its layout and routes the commit
 * button's click to onViewClicked. The constructor looks up every field by id under a root view,
 * and unbind reverses it by nulling those fields and detaching the click listener. Between the two
 * calls the instance holds the target and the commit button, and unbind may run only once.
 */
package com.jalmetix.qinqingbgapp.vp.company.fill_chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.FirstRedTextView;
import com.jalmetix.qinqingbgapp.ui.TitleLayout;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyChartTextView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditItemChartView;
import com.steptowin.common.view.WxButton;

public class FillChartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private FillChartActivity target;

  /**
   * Commit button kept so unbind can remove its click listener.
   */
  private View view2131231644;

  @UiThread
  public FillChartActivity_ViewBinding(FillChartActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillChartActivity_ViewBinding(final FillChartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named class; the quoted
    // text only names the field in that error.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TitleLayout.class);
    target.mTimeInput = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeInput'", LinearLayout.class);
    target.mTimeInputChild = Utils.findRequiredViewAsType(source, R.id.time_child, "field 'mTimeInputChild'", CompanyEditItemChartView.class);
    target.memberCount = Utils.findRequiredViewAsType(source, R.id.member_count, "field 'memberCount'", CompanyEditItemChartView.class);
    target.industryTotal = Utils.findRequiredViewAsType(source, R.id.industry_total, "field 'industryTotal'", CompanyEditItemChartView.class);
    target.newProductTotal = Utils.findRequiredViewAsType(source, R.id.new_product_total, "field 'newProductTotal'", CompanyEditItemChartView.class);
    target.industrySaleTotal = Utils.findRequiredViewAsType(source, R.id.industry_sale_total, "field 'industrySaleTotal'", CompanyEditItemChartView.class);
    target.outputGoodTotal = Utils.findRequiredViewAsType(source, R.id.output_good_total, "field 'outputGoodTotal'", CompanyEditItemChartView.class);
    target.saleIncome = Utils.findRequiredViewAsType(source, R.id.sale_income, "field 'saleIncome'", CompanyEditItemChartView.class);
    target.texTotal = Utils.findRequiredViewAsType(source, R.id.tex_total, "field 'texTotal'", CompanyEditItemChartView.class);
    target.rateTotal = Utils.findRequiredViewAsType(source, R.id.rate_total, "field 'rateTotal'", CompanyEditItemChartView.class);
    target.developOutputTotal = Utils.findRequiredViewAsType(source, R.id.develop_output_total, "field 'developOutputTotal'", CompanyEditItemChartView.class);
    target.wxBtnSave = Utils.findRequiredViewAsType(source, R.id.wx_btn_save, "field 'wxBtnSave'", TextView.class);
    // Found as a plain View first because it serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.wx_btn_commit, "field 'wxBtnCommit' and method 'onViewClicked'");
    target.wxBtnCommit = Utils.castView(view, R.id.wx_btn_commit, "field 'wxBtnCommit'", WxButton.class);
    view2131231644 = view;
    // Debounced listener: after one click it ignores further clicks until the main thread
    // re-enables it, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.mViewEdit = Utils.findRequiredViewAsType(source, R.id.view_edit, "field 'mViewEdit'", LinearLayout.class);
    target.mViewEditChild = Utils.findRequiredViewAsType(source, R.id.view_edit_child, "field 'mViewEditChild'", CompanyEditChartView.class);
    target.mViewChartTvCompany = Utils.findRequiredViewAsType(source, R.id.view_chart_tv_company, "field 'mViewChartTvCompany'", CompanyChartTextView.class);
    target.mViewCompanyChart = Utils.findRequiredViewAsType(source, R.id.view_chart_tv_year, "field 'mViewCompanyChart'", LinearLayout.class);
    target.mFTvChangeDetail = Utils.findRequiredViewAsType(source, R.id.tv_change_detail, "field 'mFTvChangeDetail'", FirstRedTextView.class);
    target.mViewCompanyChartChild = Utils.findRequiredViewAsType(source, R.id.view_chart_tv_year_child, "field 'mViewCompanyChartChild'", CompanyChartTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillChartActivity target = this.target;
    // A second unbind fails at once instead of nulling fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity stops holding its views.
    target.commonTitle = null;
    target.mTimeInput = null;
    target.mTimeInputChild = null;
    target.memberCount = null;
    target.industryTotal = null;
    target.newProductTotal = null;
    target.industrySaleTotal = null;
    target.outputGoodTotal = null;
    target.saleIncome = null;
    target.texTotal = null;
    target.rateTotal = null;
    target.developOutputTotal = null;
    target.wxBtnSave = null;
    target.wxBtnCommit = null;
    target.llOption = null;
    target.mViewEdit = null;
    target.mViewEditChild = null;
    target.mViewChartTvCompany = null;
    target.mViewCompanyChart = null;
    target.mFTvChangeDetail = null;
    target.mViewCompanyChartChild = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
  }
}
