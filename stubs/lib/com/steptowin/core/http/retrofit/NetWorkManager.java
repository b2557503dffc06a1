// Stand-in for the maker's base library (com.steptowin): running requests by tag, disposed together.
package com.steptowin.core.http.retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public final class NetWorkManager {
    private static final Map<Object, List<Disposable>> REQUESTS = new HashMap<>();

    private NetWorkManager() {
    }

    public static synchronized void subscribe(Object tag, Disposable disposable) {
        if (tag == null) {
            return;
        }
        List<Disposable> list = REQUESTS.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            REQUESTS.put(tag, list);
        }
        Iterator<Disposable> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().isDisposed()) {
                it.remove();
            }
        }
        list.add(disposable);
    }

    /** Disposes every request made under tag (a screen going away). */
    public static synchronized void cancel(Object tag) {
        List<Disposable> list = REQUESTS.remove(tag);
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }
}
