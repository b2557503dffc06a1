/*
 * Connects SearchBranchListFragment's commonSearchView field to the view with id view_search
 * inside a given root view, and clears it again on unbind.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.telephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.CommonSearchView;

public class SearchBranchListFragment_ViewBinding implements Unbinder {
  private SearchBranchListFragment target;

  @UiThread
  public SearchBranchListFragment_ViewBinding(SearchBranchListFragment target, View source) {
    this.target = target;

    // Butterknife's required lookup throws if view_search is missing or is not a CommonSearchView.
    target.commonSearchView = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'commonSearchView'", CommonSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBranchListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonSearchView = null;
  }
}
