/*
 * Holds one list entry that can carry text, an attachment, a media item or a voice clip, and
 * reports an integer view type for a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. The string type and the integer mType are separate
 * fields, and only mType drives getItemType.
 */
package com.jalmetix.qinqingbgapp.model.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.http.home.AttachmentData;

public class HomeServerModel implements MultiItemEntity {
    private String type;
    private String value;
    private AttachmentData attachmentData;
    private MediaDetail mediaDetail;
    private VoiceModel voiceModel;

    /**
     * View type returned by getItemType; it stays 0 until setmType is called, so every unset entry
     * shares one layout type.
     */
    private int mType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AttachmentData getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(AttachmentData attachmentData) {
        this.attachmentData = attachmentData;
    }

    public MediaDetail getMediaDetail() {
        return mediaDetail;
    }

    public void setMediaDetail(MediaDetail mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public VoiceModel getVoiceModel() {
        return voiceModel;
    }

    public void setVoiceModel(VoiceModel voiceModel) {
        this.voiceModel = voiceModel;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    /**
     * Leaves out attachmentData and mediaDetail, so logs show only the text, type and voice parts.
     */
    @Override
    public String toString() {
        return "HomeServerModel{" +
                "type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", voiceModel=" + voiceModel +
                ", mType=" + mType +
                '}';
    }
}
