/*
 * Connects ChangePhoneNumFragment's @BindView fields and @OnClick method to views found in a given
 * root view, and undoes that in unbind. The constructor fails if any required id is missing or has
 * the wrong type. Both clickable views route through DebouncingOnClickListener into
 * target.onClick, and their references are kept only so unbind can remove those listeners.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.WxSendCodeTextView;
import com.steptowin.common.view.WxButton;

public class ChangePhoneNumFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    private ChangePhoneNumFragment target;

    private View view2131230933;
    private View view2131231646;

    @UiThread
    public ChangePhoneNumFragment_ViewBinding(final ChangePhoneNumFragment target, View source) {
        this.target = target;

        View view;
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_validcode, "field 'mGetValidcode' and method 'onClick'");
        target.mGetValidcode = Utils.castView(view, R.id.get_validcode, "field 'mGetValidcode'", WxSendCodeTextView.class);
        view2131230933 = view;
        // The debouncing wrapper drops taps arriving in quick succession, so a double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wx_button, "field 'mWxButton' and method 'onClick'");
        target.mWxButton = Utils.castView(view, R.id.wx_button, "field 'mWxButton'", WxButton.class);
        view2131231646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        ChangePhoneNumFragment target = this.target;
        // Calling unbind a second time throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mPhoneNum = null;
        target.mGetValidcode = null;
        target.mCode = null;
        target.mWxButton = null;

        // Listeners are removed so the clickable views no longer hold the old fragment as target.
        view2131230933.setOnClickListener(null);
        view2131230933 = null;

        view2131231646.setOnClickListener(null);
        view2131231646 = null;
    }
}
