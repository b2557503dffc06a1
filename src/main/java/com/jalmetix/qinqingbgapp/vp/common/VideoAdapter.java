/*
 * Binds video cells. The cover is the first frame of the local file while a path exists, otherwise
 * of the play URL, and a label shows upload progress or failure.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.MediaDetail;

/**
 * Video grid: the first frame of each video and its upload state.
 */
public class VideoAdapter extends BaseQuickAdapter<MediaDetail, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_ui_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaDetail item) {
        GlideHelps.showVideoFirstFrame(TextUtils.isEmpty(item.getPath()) ? item.getPlayUrl() : item.getPath(),
                (ImageView) helper.getView(R.id.iv_video_cover));
        String state = "";
        if (item.getUploadStatus() == MediaDetail.UPLOADING) {
            // A null progress is shown as "0", giving "上传中 0%".
            state = "上传中 " + (item.getUploadProgress() == null ? "0" : item.getUploadProgress()) + "%";
        } else if (item.getUploadStatus() == MediaDetail.UPLOAD_FAILED) {
            state = "上传失败";
        }
        // Other statuses set an empty string, so a recycled cell drops the previous label.
        helper.setText(R.id.tv_upload_state, state);
    }
}
