/*
 * Connects VisitSubmitLogFragment's fields to the views in its layout and sends taps on nine of
 * them to the fragment's onClick. The constructor looks up each view by id, checks its type,
 * assigns it to the fragment, and keeps each clickable view in a field of its own. unbind reverses
 * this: it clears the fragment's fields and removes every listener. It runs once per binding; a
 * second call throws.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.vp.deputy.PicVoiceEntryView;

/**
 * Keeps the target and every clickable view so that unbind can detach exactly the listeners the
 * constructor attached.
 */
public class VisitSubmitLogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; its null state is how a repeated unbind is detected.
     */
    private VisitSubmitLogFragment target;

    private View view2131231463;
    private View view2131230750;
    private View view2131231418;
    private View view2131231525;
    private View view2131230801;
    private View view2131231413;
    private View view2131230800;
    private View view2131231412;
    private View view2131231526;

    @UiThread
    public VisitSubmitLogFragment_ViewBinding(final VisitSubmitLogFragment target, View source) {
        this.target = target;

        View view;
        // The view lookup and cast are done separately here because the same view is both stored
        // in a field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_organization, "field 'mTvOrganization' and method 'onClick'");
        target.mTvOrganization = Utils.castView(view, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
        view2131231463 = view;
        // ButterKnife's debouncing listener drops a further click until its queued reset runs on
        // the main thread, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Address and phone views only fill fields and get no click handler.
        target.mEtLinkAddress = Utils.findRequiredViewAsType(source, R.id.et_link_address, "field 'mEtLinkAddress'", TextView.class);
        target.mEtLinkTel = Utils.findRequiredViewAsType(source, R.id.et_link_tel, "field 'mEtLinkTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType' and method 'onClick'");
        target.mTvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
        view2131231418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Description and media view are likewise fields only.
        target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
        target.mPicVoiceView = Utils.findRequiredViewAsType(source, R.id.pic_voice_view, "field 'mPicVoiceView'", PicVoiceEntryView.class);
        view = Utils.findRequiredView(source, R.id.tv_visit_type, "field 'mTvVisitType' and method 'onClick'");
        target.mTvVisitType = Utils.castView(view, R.id.tv_visit_type, "field 'mTvVisitType'", TextView.class);
        view2131231526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Submit view. Besides the click listener, the fragment also disables and enables it.
        view = Utils.findRequiredView(source, R.id.action_submit, "field 'mActionSubmit' and method 'onClick'");
        target.mActionSubmit = Utils.castView(view, R.id.action_submit, "field 'mActionSubmit'", TextView.class);
        view2131230750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visit_time, "field 'mTvVisitTime' and method 'onClick'");
        target.mTvVisitTime = Utils.castView(view, R.id.tv_visit_time, "field 'mTvVisitTime'", TextView.class);
        view2131231525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkboxes and their labels each get a listener, so tapping either one reaches
        // onClick.
        view = Utils.findRequiredView(source, R.id.checkbox_public_yes, "field 'mCheckboxPublicYes' and method 'onClick'");
        target.mCheckboxPublicYes = Utils.castView(view, R.id.checkbox_public_yes, "field 'mCheckboxPublicYes'", WxCheckBox.class);
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_public_yes, "field 'mTvCheckPublicYes' and method 'onClick'");
        target.mTvCheckPublicYes = Utils.castView(view, R.id.tv_check_public_yes, "field 'mTvCheckPublicYes'", TextView.class);
        view2131231413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_public_no, "field 'mCheckboxPublicNo' and method 'onClick'");
        target.mCheckboxPublicNo = Utils.castView(view, R.id.checkbox_public_no, "field 'mCheckboxPublicNo'", WxCheckBox.class);
        view2131230800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_public_no, "field 'mTvCheckPublicNo' and method 'onClick'");
        target.mTvCheckPublicNo = Utils.castView(view, R.id.tv_check_public_no, "field 'mTvCheckPublicNo'", TextView.class);
        view2131231412 = view;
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
        VisitSubmitLogFragment target = this.target;
        // Clearing target before anything else makes a second unbind fail right here instead of
        // half-clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment sees null in every bound field. That is why its time picker
        // callback and onDestroy check for null.
        target.mTvOrganization = null;
        target.mEtLinkAddress = null;
        target.mEtLinkTel = null;
        target.mTvCompanyType = null;
        target.mEtDescribe = null;
        target.mPicVoiceView = null;
        target.mTvVisitType = null;
        target.mActionSubmit = null;
        target.mTvVisitTime = null;
        target.mCheckboxPublicYes = null;
        target.mTvCheckPublicYes = null;
        target.mCheckboxPublicNo = null;
        target.mTvCheckPublicNo = null;

        // Each listener is removed before its field is dropped, so the views stop holding a path
        // back to the fragment.
        view2131231463.setOnClickListener(null);
        view2131231463 = null;
        view2131231418.setOnClickListener(null);
        view2131231418 = null;
        view2131231526.setOnClickListener(null);
        view2131231526 = null;
        view2131230750.setOnClickListener(null);
        view2131230750 = null;
        view2131231525.setOnClickListener(null);
        view2131231525 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
        view2131231413.setOnClickListener(null);
        view2131231413 = null;
        view2131230800.setOnClickListener(null);
        view2131230800 = null;
        view2131231412.setOnClickListener(null);
        view2131231412 = null;
    }
}
