/*
 * Version update information from the server, held as strings.
 */
package com.jalmetix.qinqingbgapp.model;

import java.io.Serializable;

/**
 * 版本更新信息；is_force "1" 为强制更新
 */
public class HttpAppUpdate implements Serializable {
    /**
     * This is a string, so it must be parsed before any numeric comparison with the installed
     * version.
     */
    private String version_code;
    private String version_name;
    private String url;
    private String content;
    /**
     * Compared as text; a missing value is null, not "0".
     */
    private String is_force;

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getIs_force() {
        return is_force;
    }
}
