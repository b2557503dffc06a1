/*
 * Callback contract for a MediaDetail video upload: percent progress, the parsed HttpUpyun
 * response on success, or failure, each with the caller's index.
 */
package com.jalmetix.qinqingbgapp.global.upload;

import com.jalmetix.qinqingbgapp.model.MediaDetail;

public interface VideoUploadListener {
    void onProgress(MediaDetail imageUploadBean, int progres, int index);
    void onSuccess(HttpUpyun upYun, MediaDetail imageUploadBean, int index);
    void onFail(MediaDetail imageUploadBean, int index);
}
