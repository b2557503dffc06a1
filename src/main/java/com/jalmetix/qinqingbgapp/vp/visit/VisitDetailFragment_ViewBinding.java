/*
 * Binds the twelve views of a visit-detail screen onto the fields of a VisitDetailFragment and
 * clears them again later. The constructor looks up each view in the given root by resource id and
 * assigns it to the matching field. unbind nulls the same fields so the fragment no longer holds
 * the views. The constructor must run before the fragment reads any of these fields, and unbind
 * may be called only once per instance.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxTextView;

public class VisitDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and cleared by unbind, which uses its
     * null state to detect a second call.
     */
    private VisitDetailFragment target;

    @UiThread
    public VisitDetailFragment_ViewBinding(VisitDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or if the view is not of the
        // requested class; the quoted field text appears in that error message.
        target.mTvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'mTvOrganizationName'", TextView.class);
        target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
        target.mTvOrgTel = Utils.findRequiredViewAsType(source, R.id.tv_org_tel, "field 'mTvOrgTel'", TextView.class);
        target.mTvContentP = Utils.findRequiredViewAsType(source, R.id.tv_content_p, "field 'mTvContentP'", TextView.class);
        target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'mTvFullName'", TextView.class);
        target.mTvVisitAt = Utils.findRequiredViewAsType(source, R.id.tv_visit_at, "field 'mTvVisitAt'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mRecycleImage = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'mRecycleImage'", RecyclerView.class);
        target.mWxEdit = Utils.findRequiredViewAsType(source, R.id.wx_edit, "field 'mWxEdit'", WxTextView.class);
        target.mTvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'mTvOrgType'", TextView.class);
        target.mTvVisitType = Utils.findRequiredViewAsType(source, R.id.tv_visit_type, "field 'mTvVisitType'", TextView.class);
        target.mTvIsAll = Utils.findRequiredViewAsType(source, R.id.tv_is_all, "field 'mTvIsAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the exception above.
        this.target = null;

        target.mTvOrganizationName = null;
        target.mTvOrgAddress = null;
        target.mTvOrgTel = null;
        target.mTvContentP = null;
        target.mTvFullName = null;
        target.mTvVisitAt = null;
        target.mLayoutContent = null;
        target.mRecycleImage = null;
        target.mWxEdit = null;
        target.mTvOrgType = null;
        target.mTvVisitType = null;
        target.mTvIsAll = null;
    }
}
