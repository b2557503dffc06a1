/*
 * View contract the visit-record presenter calls back on after add, update or detail requests.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.steptowin.common.base.BaseView;

public interface VisitSubmitLogView extends BaseView<VisitDetail> {
    void addSuccess();

    void addError();

    void showDetail(VisitDetail httpData);
}
