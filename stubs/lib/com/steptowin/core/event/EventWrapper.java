// Stand-in for the maker's base library (com.steptowin): the app event bus.
package com.steptowin.core.event;

import android.os.Handler;
import android.os.Looper;

import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Delivers on the main thread to every registered screen: Integer + List param -> event(code, list);
 * Integer + String -> event(code, message); Integer only -> event(code).
 */
public final class EventWrapper {
    private static final Set<Object> RECEIVERS = new LinkedHashSet<>();
    private static Handler sMain;

    private EventWrapper() {
    }

    /** Forgets every receiver: the app starts over (ApplicationDelegate.init), as a new process would. */
    public static void reset() {
        RECEIVERS.clear();
    }

    public static void register(Object receiver) {
        RECEIVERS.add(receiver);
    }

    public static void unregister(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    public static void post(final Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
            return;
        }
        if (sMain == null) {
            sMain = new Handler(Looper.getMainLooper());
        }
        sMain.post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private static void deliver(Event event) {
        Integer code = event.getParam(Integer.class);
        if (code == null) {
            return;
        }
        List list = event.findParam(List.class);
        String message = event.getParam(String.class);
        for (Object receiver : new ArrayList<>(RECEIVERS)) {
            if (!RECEIVERS.contains(receiver)) {
                continue;
            }
            if (receiver instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) receiver;
                if (list != null) {
                    activity.event(code, list);
                } else if (message != null) {
                    activity.event(code, message);
                } else {
                    activity.event(code);
                }
            } else if (receiver instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) receiver;
                if (list != null) {
                    fragment.event(code, list);
                } else if (message != null) {
                    fragment.event(code, message);
                } else {
                    fragment.event(code);
                }
            }
        }
    }
}
