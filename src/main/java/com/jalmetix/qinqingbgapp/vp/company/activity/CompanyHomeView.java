/*
 * Marker view contract for the company home screen; it adds nothing to BaseView.
 */
package com.jalmetix.qinqingbgapp.vp.company.activity;

import com.steptowin.common.base.BaseView;

public interface CompanyHomeView extends BaseView<Object> {

}
