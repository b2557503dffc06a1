/*
 * One option entry from the cached constant lists: a numeric key with its label. It has no
 * setters, so only Gson fills it.
 */
package com.jalmetix.qinqingbgapp.model.common;

import java.io.Serializable;

/**
 * 常量的 key/value
 */
public class MapBean implements Serializable {
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
