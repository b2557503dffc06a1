/*
 * View contract for the home screen, typed to BusiDataModel through BaseView, with no extra
 * methods.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import com.jalmetix.qinqingbgapp.model.http.businessData.BusiDataModel;
import com.steptowin.common.base.BaseView;

public interface BusiDataHomeView extends BaseView<BusiDataModel>{
}
