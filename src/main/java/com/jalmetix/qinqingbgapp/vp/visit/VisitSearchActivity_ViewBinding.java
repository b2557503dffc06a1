/*
 * Wires VisitSearchActivity's three views from its layout and routes clicks on the search text and
 * the clear icon to its onClick through ButterKnife's DebouncingOnClickListener. The two clickable
 * views are kept in fields so unbind can remove their listeners as well as clear the activity's
 * fields; unbind works once.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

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

public class VisitSearchActivity_ViewBinding implements Unbinder {
    private VisitSearchActivity target;

    private View tvSearchView;
    private View ivClearTextView;

    @UiThread
    public VisitSearchActivity_ViewBinding(VisitSearchActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitSearchActivity_ViewBinding(final VisitSearchActivity target, View source) {
        this.target = target;

        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        // One local serves both clickable views; each is saved to its field before the next lookup
        // replaces it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        // The debouncing listener drops repeat clicks until the main thread has handled the
        // current one, in addition to the activity's own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
        target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
        ivClearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitSearchActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearch = null;
        target.mTvSearch = null;
        target.mIvClearText = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivClearTextView.setOnClickListener(null);
        ivClearTextView = null;
    }
}
