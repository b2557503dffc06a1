/*
 * Same callback contract as the video listener, but it carries the VoiceModel being uploaded and
 * its index.
 */
package com.jalmetix.qinqingbgapp.global.upload;

import com.jalmetix.qinqingbgapp.model.VoiceModel;

public interface VoiceUploadListener {
    void onProgress(VoiceModel voiceModel, int progres, int index);
    void onSuccess(HttpUpyun upYun, VoiceModel voiceModel, int index);
    void onFail(VoiceModel voiceModel, int index);
}
