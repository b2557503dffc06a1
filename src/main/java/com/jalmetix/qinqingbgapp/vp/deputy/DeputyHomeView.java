/*
 * View contract for the home screen, typed on DeputyDetail, with no methods.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.steptowin.common.base.BaseView;

public interface DeputyHomeView extends BaseView<DeputyDetail> {

}
