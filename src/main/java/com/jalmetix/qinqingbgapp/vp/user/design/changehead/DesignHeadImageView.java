/*
 * Callback the head image presenter uses to report a finished update, passing back the submitted
 * value.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changehead;

import com.jalmetix.qinqingbgapp.vp.user.design.HttpDesignModel;
import com.steptowin.common.base.BaseView;

public interface DesignHeadImageView extends BaseView<HttpDesignModel> {

    void upLoadSuccess(String url);
}
