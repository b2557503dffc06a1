/*
 * Checks user input formats; for now only the password rule.
 */
package com.jalmetix.qinqingbgapp.global;

/**
 * 输入格式校验
 */
public class RegexTool {

    /**
     * 密码：6-16 位，不含空白
     */
    public static boolean isPassword(String password) {
        // matches() tests the whole string, so "abc 123" fails because it contains a space.
        return password != null && password.matches("\\S{6,16}");
    }
}
