/*
 * Butter Knife binding that finds the pager by its id under the activity's decor view, or under a
 * given root, and stores it in the activity's field. unbind clears that field again.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxNoScrollViewPager;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
    private CompanyDetailActivity target;

    @UiThread
    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a WxNoScrollViewPager.
        target.mWxViewNoScrollPager = Utils.findRequiredViewAsType(source, R.id.wx_no_view_pager, "field 'mWxViewNoScrollPager'", WxNoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once. A second call finds target null and throws
        // IllegalStateException.
        CompanyDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWxViewNoScrollPager = null;
    }
}
