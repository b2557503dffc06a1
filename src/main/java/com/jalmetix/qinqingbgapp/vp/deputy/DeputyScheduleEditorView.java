/*
 * Lists the callbacks the schedule editor presenter calls: addSuccess or addError after an add or
 * an update, showDepartmentList with the fetched departments, and showDetail with one loaded
 * schedule.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputySchedule;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface DeputyScheduleEditorView extends BaseView<DeputySchedule> {

    void addSuccess();

    void addError();

    void showDepartmentList(List<HttpDepartment> models);

    void showDetail(DeputySchedule model);
}
