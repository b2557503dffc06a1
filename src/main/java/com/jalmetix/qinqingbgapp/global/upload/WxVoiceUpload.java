/*
 * Uploads model objects (video, image, voice) by their local path through WxUpload's four-argument
 * upLoad. Results go back through the matching typed listener, which receives the model and the
 * caller's index unchanged, so a caller can track several uploads in one list. Subclassing
 * WxUpload gives these static methods direct access to the inherited upLoad overloads. Video and
 * image uploads are sent without the audio option; voice uploads request it.
 */
package com.jalmetix.qinqingbgapp.global.upload;

import android.util.Log;

import com.google.gson.Gson;
import com.jalmetix.qinqingbgapp.model.ImageUploadBean;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;

public class WxVoiceUpload extends WxUpload{
    /**
     * The File is built straight from getPath(), so the path must point at a readable file before
     * this is called.
     */
    public static void upLoadVideo(MediaDetail mediaDetail, VideoUploadListener listener,int index) {
        upLoad(new File(mediaDetail.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                // A failed upload is reported before any parsing, and the return keeps the
                // response from being parsed.
                if (!isSuccess) {
                    listener.onFail(mediaDetail,index);
                    return;
                }
                HttpUpyun upyun = null;
                try {
                    // When Gson throws, upyun stays null, so the null check below keeps onSuccess
                    // from firing after onFail.
                    upyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    // onFail is also called when parsing the response throws.
                    listener.onFail(mediaDetail,index);
                }
                if (upyun != null) {
                    listener.onSuccess(upyun,mediaDetail,index);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // The percent is computed in long arithmetic, e.g. 300 of 1200 bytes gives 25. It
                // is sent with the same model and index as the other callbacks.
                listener.onProgress(mediaDetail,(int) (100 * bytesWrite / contentLength),index);
            }
        },false);
    }

    /**
     * Image variant: the same success, failure and progress flow as upLoadVideo, without the audio
     * option.
     */
    public static void upLoad(ImageUploadBean imageUploadBean, ImageUploadBeanListener listener,int index) {
        upLoad(new File(imageUploadBean.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (!isSuccess) {
                    listener.onFail(imageUploadBean,index);
                    return;
                }
                HttpUpyun upyun = null;
                try {
                    upyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail(imageUploadBean,index);
                }
                if (upyun != null) {
                    listener.onSuccess(upyun,imageUploadBean,index);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress(imageUploadBean,(int) (100 * bytesWrite / contentLength),index);
            }
        },false);
    }
    /**
     * Voice variant: the same flow, but it passes true, so the audio conversion option is added to
     * the form.
     */
    public static void upLoad(VoiceModel voiceModel, VoiceUploadListener listener,int index) {
        upLoad(new File(voiceModel.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (!isSuccess) {
                    listener.onFail(voiceModel,index);
                    return;
                }
                HttpUpyun upyun = null;
                try {
                    upyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail(voiceModel,index);
                }
                if (upyun != null) {
                    listener.onSuccess(upyun,voiceModel,index);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress(voiceModel,(int) (100 * bytesWrite / contentLength),index);
            }
        },true);
    }
}
