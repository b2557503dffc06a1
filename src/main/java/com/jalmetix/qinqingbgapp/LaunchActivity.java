/*
 * Starts the app by routing the launch intent to the current user's home screen, then closes
 * itself.
 */
package com.jalmetix.qinqingbgapp;

import android.app.Activity;
import android.os.Bundle;

import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;

/**
 * The launcher: opens the home of the current user (pushes relaunch it with their extras).
 */
public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StwActivityChangeUtil.toHome(getIntent(), this);
        // Finishing right away keeps this empty screen out of the back stack, so Back from home
        // does not return here.
        finish();
    }
}
