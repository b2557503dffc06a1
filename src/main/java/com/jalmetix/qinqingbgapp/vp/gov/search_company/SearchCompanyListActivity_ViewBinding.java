/*
 * Attaches the activity's three view fields to views found under a root view. Presses on the
 * search button and the clear icon go through debouncing listeners to the activity's single
 * onClick, which tells them apart by view id. The one-argument constructor uses the window's decor
 * view as that root. unbind clears the fields and both listeners, so the activity must not touch
 * those views afterwards.
 */
package com.jalmetix.qinqingbgapp.vp.gov.search_company;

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

public class SearchCompanyListActivity_ViewBinding implements Unbinder {
  private SearchCompanyListActivity target;

  private View tvSearchView;
  private View ivClearTextView;

  @UiThread
  public SearchCompanyListActivity_ViewBinding(SearchCompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyListActivity_ViewBinding(final SearchCompanyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without any of
    // these three views fails at bind time.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    // The view is kept so that unbind can detach its click listener later.
    tvSearchView = view;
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
    SearchCompanyListActivity target = this.target;
    // target is nulled before the cleanup runs, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mTvSearch = null;
    target.mIvClearText = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
  }
}
