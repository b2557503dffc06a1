/*
 * Callback the activity implements to react to a completed distribution.
 */
package com.jalmetix.qinqingbgapp.vp.deputy.question_distribute;

import com.steptowin.common.base.BaseView;

public interface QuestionDistributeAView extends BaseView<Object> {
    void addSuccess();
}
