/*
 * Request body base that stamps the stored token and an android platform tag; init() re-reads them
 * after construction.
 */
package com.jalmetix.qinqingbgapp.http;

import com.jalmetix.qinqingbgapp.constant.Config;

public class BaseReqModel {
    String token;
    String platform;
    {
        token= Config.getToken();
        platform="android";
    }
    public void init(){
        token= Config.getToken();
        platform="android";
    }
}
