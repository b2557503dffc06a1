/*
 * Callback contract the presenter uses to tell the reset screen its request succeeded.
 */
package com.jalmetix.qinqingbgapp.vp.user.reset;

import com.steptowin.common.base.BaseView;

public interface ResetPasswordView extends BaseView<Object> {
    void onSuccess();
}
