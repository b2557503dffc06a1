/*
 * Visit home screen contract; declares no methods beyond BaseView.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.steptowin.common.base.BaseView;

public interface VisitHomeView extends BaseView<VisitDetail> {

}
