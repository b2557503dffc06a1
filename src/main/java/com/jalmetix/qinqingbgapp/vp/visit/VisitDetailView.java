/*
 * View contract for the visit-detail screen: showDetail receives one loaded VisitDetail.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.steptowin.common.base.BaseView;

public interface VisitDetailView extends BaseView<VisitDetail> {

    public void showDetail(VisitDetail data);
}
