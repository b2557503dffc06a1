/*
 * Adds to the list view a callback for the record total and a callback naming the deleted record
 * to remove.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface DeputyListView extends WxListQuickView<DeputyDetail> {

    void setTotal(int total);

    void deleteSuccess(DeputyDetail helpListModel);
}
