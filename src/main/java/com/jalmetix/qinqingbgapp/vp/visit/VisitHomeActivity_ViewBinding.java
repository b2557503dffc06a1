/*
 * Binds nine views of VisitHomeActivity onto its fields and routes clicks on four of them to
 * onViewClicked. The one-argument constructor uses the window's decor view as the lookup root. For
 * the clickable views, the constructor keeps each view in its own field so unbind can detach the
 * listener. unbind nulls the activity fields, drops the listeners and releases those references,
 * and it may run only once.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class VisitHomeActivity_ViewBinding implements Unbinder {
    private VisitHomeActivity target;

    /**
     * These four fields hold the clickable views so unbind can remove their listeners; each is
     * assigned once in the constructor.
     */
    private View view2131231083;
    private View view2131231111;
    private View view2131230750;
    private View view2131230748;

    @UiThread
    public VisitHomeActivity_ViewBinding(VisitHomeActivity target) {
        // The activity's whole window content is searched, so ids anywhere in its layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitHomeActivity_ViewBinding(final VisitHomeActivity target, View source) {
        this.target = target;

        View view;
        target.mLayoutConditions = Utils.findRequiredViewAsType(source, R.id.layout_conditions, "field 'mLayoutConditions'", LinearLayout.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // findRequiredView throws if the id is missing, and castView then throws if the view is
        // not a RelativeLayout, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.layout_area, "field 'mLayoutArea' and method 'onViewClicked'");
        target.mLayoutArea = Utils.castView(view, R.id.layout_area, "field 'mLayoutArea'", RelativeLayout.class);
        view2131231083 = view;
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same method, which tells the views apart by getId.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'mLayoutTime' and method 'onViewClicked'");
        target.mLayoutTime = Utils.castView(view, R.id.layout_time, "field 'mLayoutTime'", RelativeLayout.class);
        view2131231111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mIvArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvArea'", ImageView.class);
        target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.action_submit, "field 'mActionSubmit' and method 'onViewClicked'");
        target.mActionSubmit = Utils.castView(view, R.id.action_submit, "field 'mActionSubmit'", TextView.class);
        view2131230750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_my_deputy, "field 'mActionMyDeputy' and method 'onViewClicked'");
        target.mActionMyDeputy = Utils.castView(view, R.id.action_my_deputy, "field 'mActionMyDeputy'", TextView.class);
        view2131230748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails on the check above.
        this.target = null;

        target.mLayoutConditions = null;
        target.mTvArea = null;
        target.mTvTime = null;
        target.mLayoutArea = null;
        target.mLayoutTime = null;
        target.mIvArea = null;
        target.mIvTime = null;
        target.mActionSubmit = null;
        target.mActionMyDeputy = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        view2131231083.setOnClickListener(null);
        view2131231083 = null;
        view2131231111.setOnClickListener(null);
        view2131231111 = null;
        view2131230750.setOnClickListener(null);
        view2131230750 = null;
        view2131230748.setOnClickListener(null);
        view2131230748 = null;
    }
}
