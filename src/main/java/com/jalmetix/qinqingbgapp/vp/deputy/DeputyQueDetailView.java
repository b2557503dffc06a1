/*
 * View contract through which DeputyQueDetailPresenter delivers a loaded help request detail.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.steptowin.common.base.BaseView;

public interface DeputyQueDetailView extends BaseView<DeputyDetail> {

    public void showDetail(DeputyDetail model);
}
