package com.jalmetix.qinqingbgapp.vp.desk.banking.telephone;

import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

/**
 * View contract for the branch list; adds nothing beyond the generic list view typed to
 * HttpBranch.
 */
public interface BranchListView extends WxListQuickView<HttpBranch> {
}
