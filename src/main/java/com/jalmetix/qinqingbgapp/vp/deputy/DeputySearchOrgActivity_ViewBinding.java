/*
 * Binds the search box, search button and clear icon to DeputySearchOrgActivity and routes clicks
 * on the button and the icon to its onClick. The constructor finds each view by id and fails if
 * one is missing. It keeps the two clickable views so that unbind can remove their listeners;
 * unbind clears all three fields and throws if called a second time.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class DeputySearchOrgActivity_ViewBinding implements Unbinder {
    private DeputySearchOrgActivity target;

    /**
     * The two clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131231482;

    private View view2131231052;

    @UiThread
    public DeputySearchOrgActivity_ViewBinding(DeputySearchOrgActivity target) {
        // Binds against the window's decor view, so the ids are looked up across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeputySearchOrgActivity_ViewBinding(final DeputySearchOrgActivity target, View source) {
        this.target = target;

        View view;
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        view2131231482 = view;
        // The debounced listener passes the tap to onClick, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
        target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
        view2131231052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeputySearchOrgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearch = null;
        target.mTvSearch = null;
        target.mIvClearText = null;

        // Listeners are removed through the kept views, because the target's fields were set to
        // null just above.
        view2131231482.setOnClickListener(null);
        view2131231482 = null;
        view2131231052.setOnClickListener(null);
        view2131231052 = null;
    }
}
