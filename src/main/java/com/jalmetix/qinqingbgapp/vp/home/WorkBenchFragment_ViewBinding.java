/*
 * Binds nine FrameLayout views from a fragment's layout to the target fragment's fields and routes
 * a click on any of them to the target's single onViewClicked handler. The constructor finds each
 * view inside source, casts it, stores it on the target, keeps a second reference in a private
 * field and attaches a debouncing click listener. unbind undoes all of this once, after
 * construction, by nulling the target's fields and then detaching every listener through the kept
 * references.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

/**
 * Holds the fragment and each clicked view so that unbind can still reach the views after the
 * fragment's own fields have been cleared.
 */
public class WorkBenchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private WorkBenchFragment target;

  private View view7f08016d;

  private View view7f08018b;

  private View view7f080177;

  private View view7f080175;

  private View view7f080181;

  private View view7f08017e;

  private View view7f080180;

  private View view7f080174;

  private View view7f080179;

  /**
   * Must run on the UI thread; findRequiredView throws if an id is not found under source, and
   * castView throws if the view is not a FrameLayout, so a layout change fails here rather than
   * later.
   */
  @UiThread
  public WorkBenchFragment_ViewBinding(final WorkBenchFragment target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the exception message when the lookup or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.layout_assign, "field 'mLayoutAssign' and method 'onViewClicked'");
    target.mLayoutAssign = Utils.castView(view, R.id.layout_assign, "field 'mLayoutAssign'", FrameLayout.class);
    // Kept separately because unbind nulls the target's field before it detaches this listener.
    view7f08016d = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts has run, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views share this handler, so it has to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_visit, "field 'mLayoutVisit' and method 'onViewClicked'");
    target.mLayoutVisit = Utils.castView(view, R.id.layout_visit, "field 'mLayoutVisit'", FrameLayout.class);
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_deputy, "field 'mLayoutDeputy' and method 'onViewClicked'");
    target.mLayoutDeputy = Utils.castView(view, R.id.layout_deputy, "field 'mLayoutDeputy'", FrameLayout.class);
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData' and method 'onViewClicked'");
    target.mLayoutData = Utils.castView(view, R.id.layout_data, "field 'mLayoutData'", FrameLayout.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_questionnaire_survey, "field 'mLayoutQuestionnaireSurvey' and method 'onViewClicked'");
    target.mLayoutQuestionnaireSurvey = Utils.castView(view, R.id.layout_questionnaire_survey, "field 'mLayoutQuestionnaireSurvey'", FrameLayout.class);
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'mLayoutNotice' and method 'onViewClicked'");
    target.mLayoutNotice = Utils.castView(view, R.id.layout_notice, "field 'mLayoutNotice'", FrameLayout.class);
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "field 'mLayoutPolicy' and method 'onViewClicked'");
    target.mLayoutPolicy = Utils.castView(view, R.id.layout_policy, "field 'mLayoutPolicy'", FrameLayout.class);
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_course, "field 'mLayoutCourse' and method 'onViewClicked'");
    target.mLayoutCourse = Utils.castView(view, R.id.layout_course, "field 'mLayoutCourse'", FrameLayout.class);
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each added view needs its own target field, a kept reference here and matching clearing
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.layout_financial, "field 'mLayoutFinancial' and method 'onViewClicked'");
    target.mLayoutFinancial = Utils.castView(view, R.id.layout_financial, "field 'mLayoutFinancial'", FrameLayout.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check instead of touching
    // views already released.
    this.target = null;

    target.mLayoutAssign = null;
    target.mLayoutVisit = null;
    target.mLayoutDeputy = null;
    target.mLayoutData = null;
    target.mLayoutQuestionnaireSurvey = null;
    target.mLayoutNotice = null;
    target.mLayoutPolicy = null;
    target.mLayoutCourse = null;
    target.mLayoutFinancial = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the fragment reachable.
    view7f08016d.setOnClickListener(null);
    view7f08016d = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
  }
}
