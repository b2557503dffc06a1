/*
 * Checks the exit prompt that pressing back on a home screen shows. Cancelling the prompt keeps
 * the screen running, and confirming it finishes the screen. pressBack presses back, lets the
 * looper settle, checks that the latest dialog carries the exit question and returns it, so both
 * cases share one dialog check.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeExitTest extends AppTestCase {

    static AlertDialog pressBack(Activity home) {
        home.onBackPressed();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要退出亲清？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void exitsFromAHomeScreenAfterConfirming() {
        Activity visitorHome = launch();
        pressBack(visitorHome).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // Cancelling must leave the visitor home running, because the same activity is checked
        // again after the later confirmation.
        assertFalse(visitorHome.isFinishing());

        Activity govHome = login("13800000001", "123456", false);
        assertTrue(govHome instanceof HomeActivity);
        pressBack(govHome).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(govHome.isFinishing());
        // The visitor home opened before login is expected to finish as well, so confirming closes
        // more than the screen that was pressed.
        assertTrue(visitorHome.isFinishing());
    }
}
