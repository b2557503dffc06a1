/*
 * Command-line entry that runs the Screen test through JUnit and turns its outcome into the exit
 * code. Screen optionally logs in first, then launches the app and calls settle(). It prints the
 * activity's name and texts and renders the decor view into a PNG, with login, launch, settle and
 * texts coming from AppTestCase.
 */
package com.jalmetix.qinqingbgapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): starts the backend replacement, runs the app from its launcher
 * under Robolectric, prints the texts of the screen it reaches and saves a screenshot of it in
 * target/screenshots/start.png. With -Dlogin=phone (and -Dcompany=true for a company user) it
 * first logs that seeded user in through the login screen, password -Dpassword (default 123456).
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        // Each failure is printed with its stack trace before exiting, so a failed run still shows
        // its cause.
        for (Failure f : result.getFailures()) System.out.println("FAILED: " + f + "\n" + f.getTrace());
        // Exit code 0 means every test passed, and 1 means at least one failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw() render real pixels into the bitmap.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public static class Screen extends AppTestCase {
        @Test
        public void start() throws Exception {
            String phone = System.getProperty("login");
            if (phone != null && !phone.isEmpty()) {
                // Boolean.getBoolean reads the system property "company", so only -Dcompany=true
                // selects a company user.
                login(phone, System.getProperty("password", "123456"), Boolean.getBoolean("company"));
            }
            Activity home = launch();
            settle();
            System.out.println("=== " + home.getClass().getSimpleName() + " ===");
            System.out.print(texts(home));
            View root = home.getWindow().getDecorView();
            // The bitmap takes the decor view's current size, so the view must already be laid out
            // at this point.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/start.png");
            // mkdirs creates target/screenshots on a first run, and its result is not checked.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        }
    }
}
