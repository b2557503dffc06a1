/*
 * Holds one content entry for a multi-type list: a type and value string pair plus an optional
 * attachment, voice and media detail. It also holds an integer that getItemType returns, so a
 * multi-item adapter can pick a layout for each entry. All fields are set through plain setters
 * and start as null or zero.
 */
package com.jalmetix.qinqingbgapp.vp.desk;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalmetix.qinqingbgapp.model.HttpAttachment;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.model.VoiceModel;

public class HttpContent implements MultiItemEntity {
    private HttpAttachment attachment;
    private String type;
    private String value;
    /**
     * mType has a setter but no getter of its own; it is read only through getItemType, so an
     * entry whose type was never set reports 0.
     */
    private int mType;

    private VoiceModel voiceModel;
    private MediaDetail mMediaDetail;

    public MediaDetail getMediaDetail() {
        return mMediaDetail;
    }

    public void setMediaDetail(MediaDetail mediaDetail) {
        mMediaDetail = mediaDetail;
    }

    public VoiceModel getVoiceModel() {
        return voiceModel;
    }

    public void setVoiceModel(VoiceModel voiceModel) {
        this.voiceModel = voiceModel;
    }

    public HttpAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(HttpAttachment attachment) {
        this.attachment = attachment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    public int getItemType() {
        return mType;
    }
}
