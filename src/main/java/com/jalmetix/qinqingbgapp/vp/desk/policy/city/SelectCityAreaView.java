/*
 * Callbacks the presenter uses to hand the fragment the top-level department list and the children
 * of one parent.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.city;

import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface SelectCityAreaView extends BaseView<HttpDepartment> {
    void setDepartmentList(List<HttpDepartment> list);
    void setParentDepartmentList(List<HttpDepartment> list);
}
