// Stand-in for the UpYun SDK's UploadEngine: a form upload over HTTP (OkHttp, off the main thread) to
// <host>/<bucket> with the parts policy (Base64 of the params' JSON), authorization
// ("UPYUN <operator>:" + md5(policy + secretMd5)) and file; progress and completion
// (onComplete(httpCode == 200, body)) are delivered on the main looper. The host is set with setHost.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private String mHost = "http://v0.api.upyun.com";

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void setHost(String host) {
        mHost = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    public void formUpload(File file, Map<String, Object> params, String operator, String secretMd5,
                           final UpCompleteListener completeListener, UpProgressListener progressListener) {
        String policy = Base64.encodeToString(new Gson().toJson(params).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("policy", policy)
                .addFormDataPart("authorization", "UPYUN " + operator + ":" + UpYunUtils.md5(policy + secretMd5))
                .addFormDataPart("file", file.getName(), new FileBody(file, progressListener))
                .build();
        Request request = new Request.Builder().url(mHost + "/" + params.get("bucket")).post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(completeListener, false, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body() != null ? response.body().string() : "";
                complete(completeListener, response.code() == 200, result);
            }
        });
    }

    private void complete(final UpCompleteListener listener, final boolean isSuccess, final String result) {
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(isSuccess, result);
            }
        });
    }

    /** The file's bytes, reporting progress at each whole percent written. */
    private class FileBody extends RequestBody {
        private final File mFile;
        private final UpProgressListener mListener;

        FileBody(File file, UpProgressListener listener) {
            mFile = file;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return mFile.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            long written = 0;
            long lastPercent = -1;
            try (Source source = Okio.source(mFile)) {
                long n;
                while ((n = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    written += n;
                    long percent = total > 0 ? written * 100 / total : 100;
                    if (mListener != null && total > 0 && percent != lastPercent) {
                        lastPercent = percent;
                        final long bytes = written;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onRequestProgress(bytes, total);
                            }
                        });
                    }
                }
            }
        }
    }
}
