/*
 * A video inside rich content: its source address and display name.
 */
package com.jalmetix.qinqingbgapp.model.common;

import java.io.Serializable;

/**
 * 富文本里的视频
 */
public class HomeVideoModel implements Serializable {
    private String src;
    private String name;

    /**
     * The no-argument constructor is for Gson; the other one builds the model in code.
     */
    public HomeVideoModel() {
    }

    public HomeVideoModel(String src, String name) {
        this.src = src;
        this.name = name;
    }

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
}
