/*
 * Binds twelve child views of a CompanyInfoSelectView to its fields, and releases them again. The
 * constructor looks up each view by id in the source view and stores it, cast to the declared
 * type, in the matching field. unbind later sets every field to null. One instance binds once and
 * can be unbound once.
 */
package com.jalmetix.qinqingbgapp.ui.gov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;

public class CompanyInfoSelectView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind runs. It is null afterwards, which marks the bindings as
   * cleared.
   */
  private CompanyInfoSelectView target;

  @UiThread
  public CompanyInfoSelectView_ViewBinding(CompanyInfoSelectView target) {
    // Uses the target itself as the root to search, for when the views live inside the target.
    this(target, target);
  }

  @UiThread
  public CompanyInfoSelectView_ViewBinding(CompanyInfoSelectView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all twelve ids. tvFirstText and tvSecondText are
    // bound as ImageView.
    target.ckFirst = Utils.findRequiredViewAsType(source, R.id.ck_first, "field 'ckFirst'", WxCheckBox.class);
    target.tvFirstLabel = Utils.findRequiredViewAsType(source, R.id.tv_first_label, "field 'tvFirstLabel'", TextView.class);
    target.tvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_first_text, "field 'tvFirstText'", ImageView.class);
    target.llDataMonthSelect = Utils.findRequiredViewAsType(source, R.id.ll_data_month_select, "field 'llDataMonthSelect'", LinearLayout.class);
    target.ckSecond = Utils.findRequiredViewAsType(source, R.id.ck_second, "field 'ckSecond'", WxCheckBox.class);
    target.tvSecondLabel = Utils.findRequiredViewAsType(source, R.id.tv_second_label, "field 'tvSecondLabel'", TextView.class);
    target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tv_second_text, "field 'tvSecondText'", ImageView.class);
    target.llDataYearSelect = Utils.findRequiredViewAsType(source, R.id.ll_data_year_select, "field 'llDataYearSelect'", LinearLayout.class);
    target.llFirstSelect = Utils.findRequiredViewAsType(source, R.id.ll_first_select, "field 'llFirstSelect'", LinearLayout.class);
    target.llSecondSelect = Utils.findRequiredViewAsType(source, R.id.ll_second_select, "field 'llSecondSelect'", LinearLayout.class);
    target.tvFirstValue = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tvFirstValue'", TextView.class);
    target.tvSecondValue = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tvSecondValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoSelectView target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the target from holding its child views after unbind.
    target.ckFirst = null;
    target.tvFirstLabel = null;
    target.tvFirstText = null;
    target.llDataMonthSelect = null;
    target.ckSecond = null;
    target.tvSecondLabel = null;
    target.tvSecondText = null;
    target.llDataYearSelect = null;
    target.llFirstSelect = null;
    target.llSecondSelect = null;
    target.tvFirstValue = null;
    target.tvSecondValue = null;
  }
}
