/*
 * Callback contract for uploading one ImageUploadBean: percent progress, the parsed HttpUpyun
 * response on success, or failure, each with the caller's index.
 */
package com.jalmetix.qinqingbgapp.global.upload;

import com.jalmetix.qinqingbgapp.model.ImageUploadBean;

public interface ImageUploadBeanListener {
    void onProgress(ImageUploadBean imageUploadBean, int progres, int index);
    void onSuccess(HttpUpyun upYun, ImageUploadBean imageUploadBean, int index);
    void onFail(ImageUploadBean imageUploadBean, int index);
}
