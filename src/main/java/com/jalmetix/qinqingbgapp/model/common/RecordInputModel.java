/*
 * Collects what a work-record input box holds: voice clips, videos, text, images and links. It
 * also counts attachments that can no longer be used, meaning items that have neither a readable
 * local file nor a remote URL.
 */
package com.jalmetix.qinqingbgapp.model.common;

import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.model.ImageUploadBean;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.FileTool;

import java.util.ArrayList;
import java.util.List;

// 工作记录输入框 数据model
public class RecordInputModel {
    /**
     * Only voiceList starts as an empty list; videoList, imageList and linkList stay null until
     * they are set, so callers must null-check them.
     */
    private List<VoiceModel> voiceList = new ArrayList<>();
    private List<MediaDetail> videoList;
    private String content;
    private List<ImageUploadBean> imageList;
    private List<String> linkList;
    int noUseResource = 0;
    int noUseVideoResource = 0;

    public RecordInputModel() {
    }

    /**
     * Replaces the default empty voice list with the given reference, which may be null.
     */
    @Deprecated
    public RecordInputModel(List<VoiceModel> voices, String context, List<ImageUploadBean> imagePaths) {
        this.voiceList = voices;
        this.content = context;
        this.imageList = imagePaths;
    }

    public List<VoiceModel> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceModel> voiceList) {
        this.voiceList = voiceList;
    }

    public List<MediaDetail> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<MediaDetail> videoList) {
        this.videoList = videoList;
    }

    public int getNoUseResource() {
        return noUseResource;
    }

    public void setNoUseResource(int noUseResource) {
        this.noUseResource = noUseResource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageUploadBean> getImageList() {
        return imageList;
    }

    public void setLinkList(List<String> linkList) {
        this.linkList = linkList;
    }

    public List<String> getLinkList() {
        return linkList;
    }

    public void setImageList(List<ImageUploadBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Adds one to noUseResource for each image whose path is empty or points to no existing file
     * and whose url is also empty. For example, starting from 0, an image with a missing file but
     * a url adds nothing, and one with no path and no url adds 1, so the result is 1.
     */
    public int getNoUseResourse() {
        if (Pub.isListExists(imageList)) {
            for (int index = imageList.size()-1; index >= 0 ; index--) {
                if (TextUtils.isEmpty(imageList.get(index).getPath()) || !FileTool.isFileExists(imageList.get(index).getPath())) {
                    if (TextUtils.isEmpty(imageList.get(index).getUrl()))
                        noUseResource++;
                }
            }
        }
        return noUseResource;
    }

    /**
     * Applies the same rule as getNoUseResourse to videoList, using getVideoURL as the remote
     * fallback and its own counter, noUseVideoResource.
     */
    public int getNoUseVideoResourse() {
        if (Pub.isListExists(videoList)) {
            for (int index = videoList.size()-1; index >= 0 ; index--) {
                if (TextUtils.isEmpty(videoList.get(index).getPath()) || !FileTool.isFileExists(videoList.get(index).getPath())) {
                    if (TextUtils.isEmpty(videoList.get(index).getVideoURL()))
                        noUseVideoResource++;
                }
            }
        }
        return noUseVideoResource;
    }

}
