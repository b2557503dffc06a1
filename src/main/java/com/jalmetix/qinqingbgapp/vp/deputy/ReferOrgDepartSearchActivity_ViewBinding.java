/*
 * Binds the search EditText, search TextView and clear ImageView of ReferOrgDepartSearchActivity,
 * and sends clicks on the latter two to the activity's onClick. The clickable views are kept in
 * fields so unbind can remove their listeners. unbind also nulls the activity's fields and throws
 * if called a second time.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class ReferOrgDepartSearchActivity_ViewBinding implements Unbinder {
  private ReferOrgDepartSearchActivity target;

  private View tvSearchView;

  private View ivClearTextView;

  @UiThread
  public ReferOrgDepartSearchActivity_ViewBinding(ReferOrgDepartSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferOrgDepartSearchActivity_ViewBinding(final ReferOrgDepartSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // The description string names both the field and the click method, and appears in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferOrgDepartSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mTvSearch = null;
    target.mIvClearText = null;

    // Removing the listeners drops their reference to the activity after unbinding.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
  }
}
