// Stand-in for the maker's base library (com.steptowin): the app event bus.
package com.steptowin.core.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.steptowin.common.base.ApplicationDelegate;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers on the main thread to every registered screen: Integer + List param -> event(code, list);
 * Integer + String -> event(code, message); Integer only -> event(code). Screens registered in an earlier
 * application run (a previous test's) are dropped, not called.
 */
public final class EventWrapper {
    private static final Map<Object, Context> RECEIVERS = new LinkedHashMap<>();
    private static Handler sMain;

    private EventWrapper() {
    }

    public static void register(Object receiver) {
        RECEIVERS.put(receiver, ApplicationDelegate.getContext());
    }

    public static void unregister(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    public static void clear() {
        RECEIVERS.clear();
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
        for (Object receiver : new ArrayList<>(RECEIVERS.keySet())) {
            if (!RECEIVERS.containsKey(receiver)) {
                continue;
            }
            if (RECEIVERS.get(receiver) != ApplicationDelegate.getContext()) {
                RECEIVERS.remove(receiver);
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
