/*
 * Callbacks the company centre presenter uses to deliver count data and to end the refresh
 * spinner.
 */
package com.jalmetix.qinqingbgapp.vp.company.center;

import com.jalmetix.qinqingbgapp.model.http.company.CompanyCenterModel;
import com.steptowin.common.base.BaseView;

public interface CompanyCenterView extends BaseView<Object> {
    void setCountData(CompanyCenterModel countModel);
    void closeSwipeRefresh();

}
