/*
 * Binds each field of a GovCenterFragment to the view with the matching id inside source, and
 * fails at once with a message naming the field when an id is missing or has the wrong type. Only
 * the manage-company and walk sections get click listeners, and both forward to onViewClicked.
 * unbind reverses the work: it nulls every field and detaches both listeners, and a second call
 * throws instead of running again.
 */
package com.jalmetix.qinqingbgapp.vp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.company.MeInfoView;
import com.jalmetix.qinqingbgapp.ui.company.TabCountView;

public class GovCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private GovCenterFragment target;

  /**
   * These views are kept so that unbind can remove their click listeners after the fragment's
   * fields have been nulled.
   */
  private View llManageCompanyView;
  private View llWalkView;

  @UiThread
  public GovCenterFragment_ViewBinding(final GovCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewRemarkCompany = Utils.findRequiredViewAsType(source, R.id.view_remark_company, "field 'mViewRemarkCompany'", CompanyRemarkView.class);
    target.mViewMeInfo = Utils.findRequiredViewAsType(source, R.id.view_me_info, "field 'mViewMeInfo'", MeInfoView.class);
    target.mLLMyHelp = Utils.findRequiredViewAsType(source, R.id.ll_my_help, "field 'mLLMyHelp'", LinearLayout.class);
    target.mViewRemarkChart = Utils.findRequiredViewAsType(source, R.id.view_remark_chart, "field 'mViewRemarkChart'", CompanyRemarkView.class);
    target.mViewRemarkChartChange = Utils.findRequiredViewAsType(source, R.id.view_remark_chart_change, "field 'mViewRemarkChartChange'", CompanyRemarkView.class);
    target.mViewTabDeputy = Utils.findRequiredViewAsType(source, R.id.view_tab_my_deputy, "field 'mViewTabDeputy'", TabCountView.class);
    target.mViewChartAudit = Utils.findRequiredViewAsType(source, R.id.view_tab_chart_audit, "field 'mViewChartAudit'", TabCountView.class);
    target.mViewChartChange = Utils.findRequiredViewAsType(source, R.id.view_tab_chart_change, "field 'mViewChartChange'", TabCountView.class);
    target.mViewCompanyInfo = Utils.findRequiredViewAsType(source, R.id.view_tab_chart_company_change, "field 'mViewCompanyInfo'", TabCountView.class);
    // Finds the view and casts it in two steps because the same untyped view is kept and given a
    // listener below.
    view = Utils.findRequiredView(source, R.id.ll_manage_company, "field 'llManageCompany' and method 'onViewClicked'");
    target.llManageCompany = Utils.castView(view, R.id.ll_manage_company, "field 'llManageCompany'", LinearLayout.class);
    llManageCompanyView = view;
    // The debouncing listener ignores a repeat tap that comes before its reset runs, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_walk, "field 'llWalk' and method 'onViewClicked'");
    target.llWalk = Utils.castView(view, R.id.ll_walk, "field 'llWalk'", LinearLayout.class);
    llWalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLChartAudit = Utils.findRequiredViewAsType(source, R.id.ll_chart_audit, "field 'mLLChartAudit'", LinearLayout.class);
    target.mLLChartChangeAudit = Utils.findRequiredViewAsType(source, R.id.ll_chart_change_audit, "field 'mLLChartChangeAudit'", LinearLayout.class);
    target.mLLInfoChangeAudit = Utils.findRequiredViewAsType(source, R.id.ll_info_change_audit, "field 'mLLInfoChangeAudit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Uses a local copy because the field is cleared before the fragment's fields are nulled.
    GovCenterFragment target = this.target;
    // A second unbind fails here, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mViewRemarkCompany = null;
    target.mViewMeInfo = null;
    target.mLLMyHelp = null;
    target.mViewRemarkChart = null;
    target.mViewRemarkChartChange = null;
    target.mViewTabDeputy = null;
    target.mViewChartAudit = null;
    target.mViewChartChange = null;
    target.mViewCompanyInfo = null;
    target.llManageCompany = null;
    target.llWalk = null;
    target.mLLChartAudit = null;
    target.mLLChartChangeAudit = null;
    target.mLLInfoChangeAudit = null;

    // Removing the listeners drops their reference to the fragment along with the stored views.
    llManageCompanyView.setOnClickListener(null);
    llManageCompanyView = null;
    llWalkView.setOnClickListener(null);
    llWalkView = null;
  }
}
