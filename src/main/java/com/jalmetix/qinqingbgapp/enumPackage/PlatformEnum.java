package com.jalmetix.qinqingbgapp.enumPackage;

/**
 * 根据登录方式区分平台
 */
public enum PlatformEnum {
    /**
     * 游客平台
     */
    VISITOR,

    /**
     * 政府平台
     */
    GOV,

    /**
     * 企业平台
     */
    COMPANY
}
