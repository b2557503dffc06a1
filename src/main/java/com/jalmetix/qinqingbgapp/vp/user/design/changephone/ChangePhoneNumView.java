/*
 * Callbacks the phone change presenter uses after a successful check or bind, and after logout.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changephone;

import com.jalmetix.qinqingbgapp.vp.user.design.HttpDesignModel;
import com.steptowin.common.base.BaseView;

public interface ChangePhoneNumView extends BaseView<HttpDesignModel> {

    void checkPhoneSuccess();
    void logoutSuccess();
}
