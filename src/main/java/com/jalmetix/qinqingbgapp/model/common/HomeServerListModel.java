/*
 * One block of rich content, with type selecting how value is read.
 */
package com.jalmetix.qinqingbgapp.model.common;

import java.io.Serializable;

/**
 * 富文本的一段：type 为 p/img/audio/video/link/attachment，value 随 type 为文字或列表
 */
public class HomeServerListModel implements Serializable {
    private String type;
    /**
     * Gson fills an Object field with generic types, such as a String or a List of maps, so
     * callers must check the type before casting.
     */
    private Object value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
