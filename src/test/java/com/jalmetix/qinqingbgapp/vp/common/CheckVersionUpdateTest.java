/*
 * Checks the update check that the home runs. The stub's first app_version row is edited, the app
 * is launched again, and offer finds the resulting dialog among all the dialogs shown. One test
 * covers a newer version and the download it starts; the other covers name comparison under the
 * same code and a forced update.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.jalmetix.qinqingbgapp.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CheckVersionUpdateTest extends AppTestCase {

    /** The home offers the server's newer version and downloads it; the same version is not offered. */
    @Test
    public void offersOnlyANewerVersion() {
        login("13800000001", "123456", false); // the server holds the app's own version
        // login ends with next's settle, so an offer for the app's own version would already be
        // showing here.
        assertNull(offer());

        server.set("app_version", 0, "version_code", "2");
        server.set("app_version", 0, "version_name", "1.1.0");
        server.set("app_version", 0, "content", "修复若干问题");
        server.set("app_version", 0, "url", "http://localhost:8610/h5/app");
        // The edited row takes effect only on a new check, hence a second launch, and waitFor
        // because the reply is asynchronous.
        Activity home = launch();
        waitFor(() -> offer() != null);
        AlertDialog offer = offer();
        String shown = texts(offer.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本1.1.0\n修复若干问题\n以后再说\n立即更新"));
        assertTrue(shadowOf(offer).isCancelable());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = shadowOf(home).getNextStartedActivity();
        // The download is handed off as a VIEW intent on the row's url.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:8610/h5/app", download.getDataString());
    }

    /** Rules: a newer name under the same code counts, an older one does not; a forced update cannot be put off. */
    @Test
    public void comparesNamesAndForcesWhenAsked() {
        // Set before login, so the check run by login's home already sees "0.9.9".
        server.set("app_version", 0, "version_name", "0.9.9");
        login("13800000001", "123456", false);
        assertNull(offer());

        server.set("app_version", 0, "version_name", "1.0.1");
        // is_force "1" makes the offer non-cancelable and drops the put-off button, as the asserts
        // below check.
        server.set("app_version", 0, "is_force", "1");
        launch();
        waitFor(() -> offer() != null);
        AlertDialog offer = offer();
        assertFalse(shadowOf(offer).isCancelable());
        assertFalse(texts(offer.getWindow().getDecorView()).contains("以后再说"));
    }

    /** The update offer on screen (the login's loading dialog aside), or null. */
    private static AlertDialog offer() {
        // Returns the first showing AlertDialog in show order, skipping dismissed dialogs and any
        // that are not AlertDialogs, such as a loading dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        return null;
    }
}
