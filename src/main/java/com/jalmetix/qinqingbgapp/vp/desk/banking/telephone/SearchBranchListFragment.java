/*
 * Branch list with a search box, built on BranchListFragment and its presenter. Pull-to-refresh is
 * turned off and the title bar is hidden. A non-empty keyword reported with status 1 is stored in
 * the presenter and triggers a reload. An empty keyword with status 0 calls the left-menu handler.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.telephone;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.CommonSearchView;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.steptowin.common.base.Pub;

public class SearchBranchListFragment extends BranchListFragment {
    @BindView(R.id.view_search)
    CommonSearchView commonSearchView;

    /**
     * Uses the "bank_id" and "keyword" argument keys that BranchListPresenter.handleArguments
     * reads.
     */
    public static SearchBranchListFragment newInstance(String bankId, String keyword) {
        Bundle args = new Bundle();
        args.putString("bank_id", bankId);
        args.putString("keyword", keyword);
        SearchBranchListFragment listFragment = new SearchBranchListFragment();
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Differs from the parent's setup in its layout, which holds the search view, in the
        // visibility value, and in having refresh disabled.
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.fragment_search_branch_list)
                .setAppTitle("电话咨询")
                .setSetViewInVisible(16)
                .setRefreshEnable(false)
                .setSetRightIcon(R.drawable.ic_sousuo_wdw_xh)
                .setItemResourceId(R.layout.fragment_branch_list_item);
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mTitleLayout.setVisibility(View.GONE);
        commonSearchView.setOnKeyWordChangeListener(new CommonSearchView.OnKeyWordChangeListener() {
            @Override
            public void onChange(String keyWord, int status) {
                // Typing "abc" with status 1 stores "abc" and reloads the list. An empty keyword
                // with status 0 calls the left-menu handler. Any other pairing, such as text with
                // status 0, does nothing.
                if (Pub.isStringNotEmpty(keyWord) && status == 1) {
                    getPresenter().setKeyword(keyWord);
                    onRefresh();
                } else if (Pub.isStringEmpty(keyWord) && status == 0)
                    OnLeftMenuClick();
            }
        });
    }

    @Override
    protected void initRefresh() {
    }
}
