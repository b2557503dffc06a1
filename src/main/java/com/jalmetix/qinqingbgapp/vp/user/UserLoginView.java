/*
 * Screen callbacks the login presenter uses to offer registration and show a fetched phone number.
 */
package com.jalmetix.qinqingbgapp.vp.user;

import com.steptowin.common.base.BaseView;
import com.steptowin.common.base.mvp.NullModel;

public interface UserLoginView extends BaseView<NullModel> {
    void viewNoticeRegister();

    void setTel(String tel, boolean isShow);
}
