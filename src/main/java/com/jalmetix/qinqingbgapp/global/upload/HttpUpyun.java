/*
 * Response of a form upload that turns the returned server path into a full address.
 */
package com.jalmetix.qinqingbgapp.global.upload;

import com.jalmetix.qinqingbgapp.MainApplication;

/**
 * 表单上传的返回；url 为文件在服务器上的路径
 */
public class HttpUpyun {
    private String url;

    public String getFullUrl() {
        // getHost has no trailing slash, so url must begin with "/" for the parts to join
        // correctly.
        return MainApplication.getHost() + url;
    }
}
