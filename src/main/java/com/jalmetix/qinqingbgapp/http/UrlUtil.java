/*
 * Turns an OkHttp Request back into a plain key/value map and a full URL string, and copies the
 * app's login state into the WebView cookie store. parseParams is the entry point for the map: it
 * reads the query string of a GET through doGet, or the form body of a POST, PUT, DELETE or PATCH
 * through doForm. requestUrl then joins the app host, the request's encoded path and map2QueryStr
 * of that map. synCookies stands apart from these: it reads OkHttp cookies and Config values and
 * writes them into the shared CookieManager for one URL.
 */
package com.jalmetix.qinqingbgapp.http;

import com.jalmetix.qinqingbgapp.MainApplication;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.steptowin.core.http.common.CookieHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * http转webview工具类
 */
public class UrlUtil {

    //OkHttp url get方法
    public static final String HTTPMETHOD_GET = "GET";
    //OkHttp url post方法
    public static final String HTTPMETHOD_POST = "POST";
    //OkHttp url put方法
    public static final String HTTPMETHOD_PUT = "PUT";
    //OkHttp url delete方法
    public static final String HTTPMETHOD_DELETE = "DELETE";
    //OkHttp url patch方法
    public static final String HTTPMETHOD_PATCH = "PATCH";
    /**
     * OKhttp GET请求获取URL参数
     *
     * @param request
     * @return
     */
    private static LinkedHashMap<String, String> doGet(Request request) {
        LinkedHashMap<String, String> params = null;
        HttpUrl url = request.url();
        // With no query string the set is empty, so the result is an empty map rather than null.
        Set<String> keys = url.queryParameterNames();
        if (keys != null) {
            Iterator<String> it = keys.iterator();
            params = new LinkedHashMap<>();
            int i = 0;
            while (it.hasNext()) {
                String key = it.next();
                // Pairs the i-th name of the set with the value at position i, so "?a=1&b=2" gives
                // {a=1, b=2} in that order.
                params.put(key, url.queryParameterValue(i));
                i++;
            }
        }
        return params;
    }
    /**
     * OKhttp 提交数据获取参数
     *
     * @param request
     * @return
     */
    private static LinkedHashMap<String, String> doForm(Request request) {
        LinkedHashMap<String, String> params = null;
        FormBody formBody = null;
        try {
            // A body that is not a FormBody throws here and is ignored, leaving formBody null so
            // the method returns null; a missing body also gives null.
            formBody = (FormBody) request.body();
        } catch (ClassCastException e) {
        }
        if (formBody != null) {
            int size = formBody.size();
            // A form with no fields also yields null, not an empty map.
            if (size > 0) {
                params = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    // A repeated field name keeps its first position in the map but ends with the
                    // last value.
                    params.put(formBody.name(i), formBody.value(i));
                }
            }
        }
        return params;
    }
    /**
     * 判断是否为POST、PUT、DELETE、PATCH请求
     *
     * @param method
     * @return
     */
    public static boolean isOtherHttpMethod(String method) {
        // Exact, case-sensitive match on upper-case names, so "post" or null give false; GET and
        // HEAD are not included.
        if (HTTPMETHOD_POST.equals(method) || HTTPMETHOD_PUT.equals(method) || HTTPMETHOD_DELETE.equals(method) || HTTPMETHOD_PATCH.equals(method)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Map转成String
     */
    public static String map2QueryStr(Map<String, String> params) {
        // A null map is treated as empty, so the result is "".
        if (params == null) params = new HashMap<>();
        StringBuffer queryStr = new StringBuffer();
        for (String key : params.keySet()) {
            // Keys and values are appended as they are, in the map's own iteration order, each
            // followed by "&".
            queryStr.append(key).append("=").append(params.get(key)).append("&");
        }
        String tempStr = queryStr.toString();
        // Drops the final "&": {a=1, b=2} builds "a=1&b=2&" and returns "a=1&b=2".
        if (tempStr.length() > 0) {
            tempStr = tempStr.substring(0, tempStr.length() - 1);
        }
        return tempStr;
    }
    public static String requestUrl(Request request) {
        // For a GET the query is rebuilt from the parsed map; for a form request the body fields
        // become the query instead.
        HashMap<String, String> params = parseParams(request);
        // Methods or bodies that parseParams cannot read give null, which becomes an empty map, so
        // the URL still ends in "?".
        if (params == null) {
            params = new HashMap<>();
        }
        // Only the path comes from the request and the host comes from MainApplication.getHost();
        // a GET to /v1/x?a=1 gives host + "/v1/x?a=1".
        String url = MainApplication.getHost() + request.url().encodedPath();
        StringBuilder builder = new StringBuilder(url);
        builder.append("?").append(map2QueryStr(params));
        return builder.toString();
    }
    /**
     * URL拼接?
     * @param url
     * @return
     */
    public static String addHttpPathEnd(String url) {
        // Adds "?" only to a non-empty URL that has none yet; null or empty input is returned
        // unchanged, and "a?b=1" stays as it is.
        return (!TextUtils.isEmpty(url) && !url.contains("?"))?(url + "?"):url;
    }
    /**
     * 同步cookie
     *
     * @param context
     * @param url
     * @return
     */
    public static CookieManager synCookies(Context context, String url) {
        // CookieSyncManager.getInstance below fails unless createInstance has run for this
        // process, so this call comes first.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clears every WebView cookie first, so after this call only the pairs built below are
        // present.
        cookieManager.removeAllCookie();
        List<Cookie> cookies = CookieHelper.getOkHttp3Cookies(context);
        StringBuffer sb = new StringBuffer();
        for (Cookie cookie : cookies) {
            String name = cookie.name();
            String value = cookie.value();
            // Cookies with an empty name or value are left out.
            if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)){
                sb.append(name +"=");
                sb.append(value + ";");
            }
        }

        // Login values from Config are added as extra name=value pairs after the OkHttp cookies.
        if (Config.getToken() != null) {
            sb.append("customer_token=");
            sb.append(Config.getToken() + ";");
        }
        if (Config.getCurrCustomer() != null && Config.getCurrCustomer().getCustomer_id() != null) {
            sb.append("customer_id=");
            sb.append(Config.getCurrCustomer().getCustomer_id() + ";");
        }
        try {
            // The stored value is read as seconds and scaled to milliseconds, so "7200" becomes
            // 7200000; a zero result adds nothing.
            long loginTimeOut = Long.parseLong(Config.getUser().getLogin_time_out()) * 1000;
            if (loginTimeOut != 0) {
                sb.append("customer_token_time=");
                sb.append(loginTimeOut + ";");
            }
        } catch (Exception e) {
        // Any failure here, such as no user or a non-numeric value, only skips this one pair; the
        // pairs already built are still set.
        e.printStackTrace();
        }
        // Each pair ends with ";", so splitting yields one "name=value" string per cookie, and
        // split drops the empty tail after the last one.
        String[] conslist = sb.toString().split(";");
        for (int i = 0; i < conslist.length; i++) {
            cookieManager.setCookie(url, conslist[i]);
        }
        // Flushes the cookies just set to persistent storage.
        CookieSyncManager.getInstance().sync();
        return cookieManager;
    }


    /**
     * OkHttp url 转 params
     *
     * @param request
     * @return
     */
    public static LinkedHashMap<String, String> parseParams(Request request) {
        LinkedHashMap<String, String> params = null;
        // Only GET, POST, PUT, DELETE and PATCH are read; HEAD or any other method returns null.
        String method = request.method();
        if (HTTPMETHOD_GET.equals(method)) {
            params = doGet(request);
        } else if (isOtherHttpMethod(method)) {
            RequestBody body = request.body();
            // Bodies that are not form-encoded, such as JSON or multipart, leave params null.
            if (body != null && body instanceof FormBody) {
                params = doForm(request);
            }
        }
        return params;
    }
}
