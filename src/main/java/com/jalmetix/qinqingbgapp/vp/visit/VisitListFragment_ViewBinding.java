/*
 * Binds the fragment's tv_list_size TextView from the given root view when constructed and clears
 * it on unbind; unbind works once, since the target reference is nulled and a second call throws.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class VisitListFragment_ViewBinding implements Unbinder {
    private VisitListFragment target;

    @UiThread
    public VisitListFragment_ViewBinding(VisitListFragment target, View source) {
        this.target = target;

        // Throws when the layout has no view with this id or that view is not a TextView.
        target.tv_list_size = Utils.findRequiredViewAsType(source, R.id.tv_list_size, "field 'tv_list_size'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_list_size = null;
    }
}
