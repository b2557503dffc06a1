// Stand-in for the maker's base library (com.steptowin): the app-wide context and the live activities.
package com.steptowin.common.base;

import android.app.Activity;
import android.content.Context;

import com.steptowin.core.event.EventWrapper;

import java.util.ArrayList;
import java.util.List;

public class ApplicationDelegate {
    private static final ApplicationDelegate INSTANCE = new ApplicationDelegate();
    private static Context sContext;
    private final List<Activity> mActivities = new ArrayList<>();

    /** Called once by the Application; what a new process would not remember is forgotten. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
        Pub.sLastClick = 0;
        EventWrapper.reset();
    }

    public static Context getContext() {
        return sContext;
    }

    public static ApplicationDelegate getInstance() {
        return INSTANCE;
    }

    void add(Activity activity) {
        mActivities.add(activity);
    }

    void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /** Leaves the app: finishes every live activity. */
    public void quit() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
