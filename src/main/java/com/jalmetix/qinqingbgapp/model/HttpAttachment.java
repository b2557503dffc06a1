/*
 * An attachment of an article: its display name and its file address.
 */
package com.jalmetix.qinqingbgapp.model;

import java.io.Serializable;

/**
 * 文章附件
 */
public class HttpAttachment implements Serializable {
    private String name;
    /**
     * Holds the file address as the server sends it, with no host added here.
     */
    private String src;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
