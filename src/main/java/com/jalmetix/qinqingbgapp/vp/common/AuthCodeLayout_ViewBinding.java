/*
 * Binds AuthCodeLayout's annotated fields to the views of its inflated layout and connects its
 * three clickable views to onClick. ButterKnife.bind(this, mView) in AuthCodeLayout creates this
 * binding. unbind reverses it by nulling the fields and removing the listeners, and it may run
 * only once.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class AuthCodeLayout_ViewBinding implements Unbinder {
    private AuthCodeLayout target;

    private View view7f0803a2;
    private View view7f0802ad;
    private View view7f080308;

    @UiThread
    public AuthCodeLayout_ViewBinding(final AuthCodeLayout target, View source) {
        this.target = target;

        View view;
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wx_get_code, "field 'mWxGetCode' and method 'onClick'");
        target.mWxGetCode = Utils.castView(view, R.id.wx_get_code, "field 'mWxGetCode'", TextView.class);
        // The view is kept so unbind can detach its listener.
        view7f0803a2 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
        // double tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view7f0802ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        view7f080308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthCodeLayout target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMobile = null;
        target.mEtCode = null;
        target.mWxGetCode = null;
        target.mTvHint = null;
        target.mTvCancel = null;
        target.mTvSure = null;
        target.mLayoutContainer = null;

        // Removing the listeners drops their references to target, so these views no longer hold
        // the AuthCodeLayout.
        view7f0803a2.setOnClickListener(null);
        view7f0803a2 = null;
        view7f0802ad.setOnClickListener(null);
        view7f0802ad = null;
        view7f080308.setOnClickListener(null);
        view7f080308 = null;
    }
}
