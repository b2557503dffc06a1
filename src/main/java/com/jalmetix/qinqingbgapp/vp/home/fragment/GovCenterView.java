/*
 * The callbacks GovCenterPresenter drives: closing the swipe refresh after every request and
 * showing the role's lock name, permissions, count data and personal info.
 */
package com.jalmetix.qinqingbgapp.vp.home.fragment;

import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.http.gov.GovCenterModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.steptowin.common.base.BaseView;

import java.util.List;

public interface GovCenterView extends BaseView<Object> {

    void closeSwipeRefresh();

    void setCountData(GovCenterModel homeCooperationModel);

    void setLockName(HttpRoleData data);

    void setPermissions(String pType, List<Integer> permission);

    void setMyInfo(CustomerList customerList);
}
