/*
 * OkHttp interceptor that merges extra parameters from a subclass into every request before it is
 * sent. intercept rewrites the request through handlerRequest. handlerRequest parses the existing
 * parameters, overlays the subclass's changes, then rebuilds either the GET URL or a form body.
 * Other requests pass through unchanged.
 */
package com.jalmetix.qinqingbgapp.http;

import com.jalmetix.qinqingbgapp.MainApplication;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseHttpParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(handlerRequest(chain.request()));
    }

    /**
     * Entries from changedParams overwrite same-named ones. For example, base {page=1, token=a}
     * with changes {token=b} gives {page=1, token=b}, and the overwritten key keeps its original
     * position in the LinkedHashMap.
     */
    public Request handlerRequest(Request request) {
        LinkedHashMap<String, String> paramsMap = UrlUtil.parseParams(request);
        if (paramsMap == null) {
            paramsMap = new LinkedHashMap<>();
        }

        LinkedHashMap<String, String> changedParams = changedParams(paramsMap);
        if (changedParams != null && changedParams.size() > 0) {
            for (String key : changedParams.keySet()) {
                paramsMap.put(key, changedParams.get(key));
            }
        }

        String method = request.method();
        if ("GET".equals(method)) {
            // GET requests are rebuilt against the host setting, keeping only the encoded path. The
            // query is regenerated entirely from the merged map, so the original host and query
            // string are dropped.
            StringBuilder url = new StringBuilder(MainApplication.getHost()+request.url().encodedPath()).append("?").append(UrlUtil.map2QueryStr(paramsMap));
            return request.newBuilder().url(url.toString()).build();
        } else if (UrlUtil.isOtherHttpMethod(method)) {
            // Only form-encoded bodies are rebuilt; any other body type leaves the request
            // unchanged. Keys with null values are dropped from the form.
            if (request.body() instanceof FormBody) {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                for (String key : paramsMap.keySet()) {
                    if (paramsMap.get(key) != null) {
                        formBodyBuilder.add(key, paramsMap.get(key));
                    }
                }

                FormBody formBody = formBodyBuilder.build();
                return request.newBuilder().method(method, formBody).build();
            }
        }
        return request;
    }

    /**
     * 在元数据上更改
     */
    protected abstract LinkedHashMap<String, String> changedParams(Map<String, String> base);
}
