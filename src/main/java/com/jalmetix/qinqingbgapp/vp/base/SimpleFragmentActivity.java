/*
 * Starts a screen that carries a Fragment class name and a Bundle in its intent; init recreates
 * that fragment by reflection and adds it straight into the window's content view.
 */
package com.jalmetix.qinqingbgapp.vp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Hosts one page (a Fragment class, made by reflection with the given arguments) full-screen; back on
 * that page closes the screen.
 */
public class SimpleFragmentActivity extends WxActivtiy {
    private static final String KEY_CLASS = "fragment_class";
    private static final String KEY_ARGS = "fragment_args";

    public static void gotoFragmentActivity(Context context, Class<? extends Fragment> clazz, Bundle args) {
        Intent intent = new Intent(context, SimpleFragmentActivity.class);
        intent.putExtra(KEY_CLASS, clazz.getName());
        intent.putExtra(KEY_ARGS, args);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the page exactly as gotoFragmentActivity does.
     */
    public static void gotoFragmentActivityFinish(Context context, Class<? extends Fragment> clazz, Bundle args) {
        gotoFragmentActivity(context, clazz, args);
    }

    /** No layout: the page goes into the window's content. */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        // If the fragment manager already holds a page in the content view, as after the activity
        // is recreated, a second one is not added.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            return;
        }
        try {
            // The class needs a public no-argument constructor; a missing name, unknown class or
            // failed construction is caught and the screen closes.
            Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra(KEY_CLASS)).newInstance();
            fragment.setArguments(getIntent().getBundleExtra(KEY_ARGS));
            getFragmentManagerDelegate().addFragment(android.R.id.content, fragment, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
