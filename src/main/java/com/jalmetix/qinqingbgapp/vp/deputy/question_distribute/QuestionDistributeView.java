/*
 * List view for one distribution tab; addSuccess passes a finished distribution on to the
 * activity.
 */
package com.jalmetix.qinqingbgapp.vp.deputy.question_distribute;

import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface QuestionDistributeView extends WxListQuickView<DeputyPerson> {
    void addSuccess();
}
