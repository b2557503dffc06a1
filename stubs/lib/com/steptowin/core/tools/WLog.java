// Stand-in for the maker's base library (com.steptowin): logging.
package com.steptowin.core.tools;

import android.util.Log;

public final class WLog {
    private WLog() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
