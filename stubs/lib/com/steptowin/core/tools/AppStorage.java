// Stand-in for the maker's base library (com.steptowin): the app's storage folders.
package com.steptowin.core.tools;

import android.content.Context;

import com.steptowin.common.base.ApplicationDelegate;

import java.io.File;

public final class AppStorage {
    private AppStorage() {
    }

    /** Folder for recorded voice files (created when missing). */
    public static String getAudioPath() {
        Context context = ApplicationDelegate.getContext();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "audio");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
