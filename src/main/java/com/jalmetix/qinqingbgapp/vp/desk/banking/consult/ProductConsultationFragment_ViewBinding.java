/*
 * Connects ProductConsultationFragment's annotated fields to the views under a given root and
 * wires the save button to the fragment's onClick. The constructor looks up each required id and
 * casts it to the field's declared type. unbind clears those fields and the click listener, so the
 * fragment no longer holds the views.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class ProductConsultationFragment_ViewBinding implements Unbinder {
    private ProductConsultationFragment target;

    private View saveView;

    @UiThread
    public ProductConsultationFragment_ViewBinding(final ProductConsultationFragment target, View source) {
        this.target = target;

        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.inputNum = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inputNum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view;
        // DebouncingOnClickListener passes a click on to onClick through doClick while filtering
        // rapid repeat taps, so a quick double tap does not submit the form twice.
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
        ProductConsultationFragment target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductName = null;
        target.mUserName = null;
        target.mPhoneNum = null;
        target.mContent = null;
        target.inputNum = null;

        // Removing the listener also drops the listener's reference to target.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
