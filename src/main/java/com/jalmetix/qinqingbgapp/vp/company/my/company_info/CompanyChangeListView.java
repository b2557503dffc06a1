/*
 * Marker view type for the list screen, adding nothing to BaseView.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info;

import com.steptowin.common.base.BaseView;

public interface CompanyChangeListView extends BaseView<Object> {

}
