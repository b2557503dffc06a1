/*
 * Binds BaseNetWorkSubscriber to an activity view. The constructor's own HttpPackage carries only
 * the loading flag and is replaced if the observer is subscribed through HttpPackage.subscribe().
 */
package com.jalmetix.qinqingbgapp.http;

import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.BaseView;

/**
 * View层实现
 */
public abstract class MvcObserver<T> extends BaseNetWorkSubscriber<T> {

    private final BaseActivity activity;
    public MvcObserver(boolean canShowLoading,BaseActivity activity) {
        httpPackage = HttpPackage.newInstance();
        httpPackage.setCanShowLoadingView(canShowLoading);
        this.activity = activity;
    }

    @Override
    public abstract void onSuccess(T data) ;

    @Override
    protected BaseView getAttachedView() {
        return activity;
    }

}
