/*
 * Butter Knife binding for GovAuditListActivity: it looks up the pager view by id and assigns it
 * to mWxViewPager, and clears it again on unbind.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

public class GovAuditListActivity_ViewBinding implements Unbinder {
    private GovAuditListActivity target;

    @UiThread
    public GovAuditListActivity_ViewBinding(GovAuditListActivity target) {
        // With no view given, the activity's whole window decor view is searched for the bound id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GovAuditListActivity_ViewBinding(GovAuditListActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks wx_view_pager or it is not a WxViewPager.
        target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GovAuditListActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWxViewPager = null;
    }
}
