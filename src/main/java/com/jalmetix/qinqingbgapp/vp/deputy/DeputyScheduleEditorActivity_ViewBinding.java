/*
 * Binds the schedule editor's views to fields on DeputyScheduleEditorActivity and sends clicks on
 * five of them to its single onClick method. The two-argument constructor looks up each view by id
 * in the given root and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field, so that unbind can later remove the listener. unbind may run only once:
 * it clears every bound field, removes each listener it attached and throws IllegalStateException
 * if called again.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class DeputyScheduleEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private DeputyScheduleEditorActivity target;

  /**
   * These fields hold the clickable views whose listeners this binder attached, so unbind can
   * remove them; each is set once in the constructor.
   */
  private View view2131230749;

  private View view2131230752;

  private View view2131231427;

  private View view2131231428;

  private View view2131231473;

  @UiThread
  public DeputyScheduleEditorActivity_ViewBinding(DeputyScheduleEditorActivity target) {
    // Uses the window's decor view as the root, so every id can be found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeputyScheduleEditorActivity_ViewBinding(final DeputyScheduleEditorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error that quotes this field and method text if the id is missing
    // from the layout, so a layout that drops the id fails when the screen is bound, not on a
    // later tap.
    view = Utils.findRequiredView(source, R.id.action_one, "field 'mActionOne' and method 'onClick'");
    target.mActionOne = Utils.castView(view, R.id.action_one, "field 'mActionOne'", TextView.class);
    view2131230749 = view;
    // The debouncing listener drops rapid repeated taps; all five clickable views call the same
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_two, "field 'mActionTwo' and method 'onClick'");
    target.mActionTwo = Utils.castView(view, R.id.action_two, "field 'mActionTwo'", TextView.class);
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener need no kept reference, since unbind has nothing to detach
    // from them.
    target.mPicVoiceView = Utils.findRequiredViewAsType(source, R.id.pic_voice_view, "field 'mPicVoiceView'", PicVoiceEntryView.class);
    target.mEtDealWith = Utils.findRequiredViewAsType(source, R.id.et_deal_with, "field 'mEtDealWith'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_deal_type, "field 'mTvDealType' and method 'onClick'");
    target.mTvDealType = Utils.castView(view, R.id.tv_deal_type, "field 'mTvDealType'", TextView.class);
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_process_type, "field 'mTvProcessType' and method 'onClick'");
    target.mTvProcessType = Utils.castView(view, R.id.tv_process_type, "field 'mTvProcessType'", TextView.class);
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDealWithTitle = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_title, "field 'mTvDealWithTitle'", TextView.class);
    target.mLayoutAdvisedDepartment = Utils.findRequiredViewAsType(source, R.id.layout_advised_department, "field 'mLayoutAdvisedDepartment'", LinearLayout.class);
    target.mLayoutDealDepartment = Utils.findRequiredViewAsType(source, R.id.layout_deal_department, "field 'mLayoutDealDepartment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_deal_department_type, "field 'mTvDealDepartmentType' and method 'onClick'");
    target.mTvDealDepartmentType = Utils.castView(view, R.id.tv_deal_department_type, "field 'mTvDealDepartmentType'", TextView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAdvisedDepartment = Utils.findRequiredViewAsType(source, R.id.et_advised_department, "field 'mEtAdvisedDepartment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeputyScheduleEditorActivity target = this.target;
    // Reading and clearing target first makes a second call fail at once instead of touching
    // bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionOne = null;
    target.mActionTwo = null;
    target.mPicVoiceView = null;
    target.mEtDealWith = null;
    target.mTvDealType = null;
    target.mTvProcessType = null;
    target.mTvDealWithTitle = null;
    target.mLayoutAdvisedDepartment = null;
    target.mLayoutDealDepartment = null;
    target.mTvDealDepartmentType = null;
    target.mEtAdvisedDepartment = null;

    // Listeners are removed through the kept view fields, not the target's fields, because those
    // were set to null just above.
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
  }
}
