/*
 * Callbacks DeputySubmitQuePresenter uses to report add, update and detail results.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.steptowin.common.base.BaseView;

public interface DeputySubmitQueView extends BaseView<DeputyDetail> {

    void addQueSuccess();//添加问题成功

    void addError();

    void showDetail(DeputyDetail data);//展示问题详情
}
