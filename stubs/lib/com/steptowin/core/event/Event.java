// Stand-in for the maker's base library (com.steptowin): an app event, an id plus parameters keyed by class.
package com.steptowin.core.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final int id;
    private final Map<Class<?>, Object> params = new HashMap<>();

    private Event(int id) {
        this.id = id;
    }

    public static Event create(int id) {
        return new Event(id);
    }

    public int getId() {
        return id;
    }

    public <T> Event putParam(Class<T> key, T value) {
        params.put(key, value);
        return this;
    }

    public <T> T getParam(Class<T> key) {
        return key.cast(params.get(key));
    }

    /** The first parameter that is an instance of type, or null. */
    <T> T findParam(Class<T> type) {
        for (Object value : params.values()) {
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        return null;
    }
}
