/*
 * Screen contract for the audit list: the inherited list callbacks plus setYears, which fills the
 * year options.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list.fragment;

import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

import java.util.List;

public interface GovAuditView extends WxListQuickView<ChartListModel> {
    void setYears(List<Integer> years);

}
