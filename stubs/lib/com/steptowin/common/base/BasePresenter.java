// Stand-in for the maker's base library (com.steptowin): the presenter side of its MVP.
package com.steptowin.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> {
    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        mViewRef = null;
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public BaseActivity getHoldingActivity() {
        V view = getView();
        if (view instanceof BaseActivity) {
            return (BaseActivity) view;
        }
        if (view instanceof BaseFragment) {
            return ((BaseFragment) view).getHoldingActivity();
        }
        return null;
    }

    public void handleArguments(@NonNull Bundle arguments) {
    }
}
