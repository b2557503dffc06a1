/*
 * Holds the single code string returned by a verification-code check.
 */
package com.jalmetix.qinqingbgapp.model.http.user;

import java.io.Serializable;

/**
 * 验证码校验结果
 */
public class CheckCodeData implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
