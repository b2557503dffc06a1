/*
 * View contract for the classroom screen, which takes article rows through BaseView and the tag
 * list from ProQingClassroomPresenter.getTagIndex.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.banking.HttpBrand;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface ProQingClassroomView extends BaseView<HttpFamilyPolicy> {
    /**
     * 课堂标签，一个标签一页
     */
    void setTagList(List<HttpBrand> brandList);
}
