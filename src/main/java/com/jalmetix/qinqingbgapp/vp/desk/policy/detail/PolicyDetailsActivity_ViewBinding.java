/*
 * Connects PolicyDetailsActivity to its views: it sets the buttonLayout field and routes clicks on
 * the consult and call buttons to target.onClick through debouncing listeners. unbind reverses all
 * of this, so a bound instance can be cleared only once.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class PolicyDetailsActivity_ViewBinding implements Unbinder {
	private PolicyDetailsActivity target;

	private View view2131231646;
	private View view2131230785;

	@UiThread
	public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target) {
		// Uses the window's decor view as the root for the view lookups.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PolicyDetailsActivity_ViewBinding(final PolicyDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Finding a required view throws if the id is missing from the layout.
		target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.wx_button, "method 'onClick'");
		view2131231646 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
		view2131230785 = view;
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
		PolicyDetailsActivity target = this.target;
		// A second unbind call throws, because target is set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.buttonLayout = null;

		view2131231646.setOnClickListener(null);
		view2131231646 = null;
		view2131230785.setOnClickListener(null);
		view2131230785 = null;
	}
}
