/*
 * List view for visit records that also shows the total count the server reports.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface VisitListView extends WxListQuickView<VisitDetail> {
    void setTotal(int total);
}
