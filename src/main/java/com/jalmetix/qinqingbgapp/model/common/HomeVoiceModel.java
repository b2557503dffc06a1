/*
 * A voice clip inside rich content: its source, name, length and size.
 */
package com.jalmetix.qinqingbgapp.model.common;

import java.io.Serializable;

/**
 * 富文本里的语音；duration 为秒
 */
public class HomeVoiceModel implements Serializable {
    private String src;
    private String name;
    /**
     * Duration and size are strings, so they must be parsed before any arithmetic or comparison.
     */
    private String duration;
    private String size;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
