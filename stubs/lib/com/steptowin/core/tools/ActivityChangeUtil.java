// Stand-in for the maker's base library (com.steptowin): screen navigation helpers.
package com.steptowin.core.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityChangeUtil {
    public static void toNextActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
