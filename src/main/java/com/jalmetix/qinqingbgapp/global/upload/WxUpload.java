/*
 * Sends local files to UpYun as form uploads and turns the library's raw callbacks into
 * UploadListener events. Every convenience overload ends up in the four-argument upLoad, which
 * builds the form parameter map and hands the file to the shared UploadEngine. The boolean
 * argument decides whether an audio conversion option is added. The wrapping overloads differ only
 * in their input type and that flag. Each of them turns byte counts into a percentage for
 * onProgress.
 */
package com.jalmetix.qinqingbgapp.global.upload;

import com.jalmetix.qinqingbgapp.MainApplication;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetix.qinqingbgapp.vp.album.Picture;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Form uploads to the UpYun service. Each listener variant parses the response JSON into
 * HttpUpyun. Parse exceptions report onFail. onSuccess fires only when the upload succeeded and
 * parsing yields a non-null object; otherwise onFail fires.
 */
public class WxUpload {
    /**
     * Read once when the class loads; because it is static final, a host changed later through
     * MainApplication is not picked up here. It is sent as the return-url parameter.
     */
    private static final String IMAGEURL = MainApplication.getHost();
    /**
     * Sent as save-key; the braced placeholders stay in the string for the upload service to
     * expand.
     */
    private static final String SAVEPATH = "/img/{year}{mon}{day}{random32}{.suffix}";

    /**
     * form 上传
     *
     * @param file     本地文件
     * @param listener 上传结果与进度的回调
     */
    public static void upLoad(final Picture file, final UploadListener listener) {
        // Takes the File out of the Picture and uses the three-argument overload, so no audio
        // option is set.
        upLoad(file.getFile(), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                HttpUpyun upyun = null;
                try {
                    // Any Gson exception ends here with onFail and a return, so onSuccess and
                    // onFail never both fire for one response.
                    upyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFail();
                    return;
                }
                if (isSuccess && upyun != null) {
                    listener.onSuccess(upyun);
                } else {
                    listener.onFail();
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // The multiplication happens in long before the int cast, e.g. 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                listener.onProgress((int) (100 * bytesWrite / contentLength));
            }
        });
    }

    /**
     * Same handling as the Picture overload but for a plain File. It also logs the raw result when
     * parsing fails, and isAudio is false.
     */
    public static void upLoadImage(final File file, final UploadListener listener) {
        upLoad(file, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                HttpUpyun upyun = null;
                try {
                    upyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail();
                    return;
                }
                if (isSuccess && upyun != null) {
                    listener.onSuccess(upyun);
                } else {
                    listener.onFail();
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress((int) (100 * bytesWrite / contentLength));
            }
        },false);
    }

    /**
     * This overload passes true, so the x-audio-avopts option is added to the form; upLoadImage is
     * the File variant without it.
     */
    public static void upLoad(final File file, final UploadListener listener) {
        upLoad(file, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                HttpUpyun upyun = null;
                try {
                    upyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail();
                    return;
                }
                if (isSuccess && upyun != null) {
                    listener.onSuccess(upyun);
                } else {
                    listener.onFail();
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress((int) (100 * bytesWrite / contentLength));
            }
        },true);
    }

    /**
     * form 上传
     *
     * @param file             本地文件
     * @param completeListener 上传完成后的回调
     * @param progressListener 上传进度的回调
     */
    public static void upLoad(File file, UpCompleteListener completeListener, UpProgressListener progressListener) {
        upLoad(file,completeListener,progressListener,false);
    }

    /**
     * Builds a fresh parameter map on each call: bucket, the save-key template, the file's MD5 and
     * the return URL. It adds the audio option only when isAudio is true, then starts the form
     * upload.
     */
    public static void upLoad(File file, UpCompleteListener completeListener, UpProgressListener progressListener,boolean isAudio) {
        Map<String, Object> paramsMap = new HashMap<>();
        //上传空间
        paramsMap.put("bucket", "YOUR_BUCKET");
        //保存路径
        paramsMap.put("save-key", SAVEPATH);
        // 文件md5
        paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
        // 返回地址
        paramsMap.put("return-url", IMAGEURL);
        // Only the audio path adds this conversion parameter; all other parameters are the same
        // for every upload.
        if(isAudio){
            paramsMap.put("x-audio-avopts", "/ab/44/ac/2/f/mp3");
        }

        // 表单密钥以md5形式传入
        UploadEngine.getInstance().formUpload(file,
                paramsMap, "YOUR_OPERATOR", UpYunUtils.md5("YOUR_FORM_API_SECRET"), completeListener, progressListener);
    }

    /**
     * Simplified callbacks used by the File and Picture overloads: percentage progress, the parsed
     * response, or failure with no detail.
     */
    public interface UploadListener {

        /**
         * 进度回调
         *
         * @param progress
         */
        void onProgress(int progress);

        /**
         * 上传成功后的回调
         *
         * @param upYunResult
         */
        void onSuccess(HttpUpyun upYunResult);

        /**
         * Called for an unsuccessful upload, for a response that parses to null, or for a parse
         * exception.
         */
        void onFail();
    }
}
