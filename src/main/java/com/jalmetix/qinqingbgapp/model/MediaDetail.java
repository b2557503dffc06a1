/*
 * Describes one media item with video fields: its local path and compressed copy, its compression,
 * upload and transcoding state, its size and rotation, and the server's file fields. Most state is
 * plain get and set. uploadStatus is the one status with constants here, and isUploadFailed reads
 * it. getPlayUrl is the one getter that changes the stored value, making the relative playUrl
 * absolute with the application host.
 */
package com.jalmetix.qinqingbgapp.model;

import com.jalmetix.qinqingbgapp.MainApplication;
import android.text.TextUtils;

import java.io.Serializable;

public class MediaDetail implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances still load after compatible field
     * changes, instead of failing on a mismatch with a computed id.
     */
    private static final long serialVersionUID = 1L;
    private String path;//选择的本地路径
    private long duration;//视频时长
    private boolean isSelect;
    /**
     * A new instance holds 0, which is neither UPLOADING nor UPLOAD_FAILED.
     */
    private int uploadStatus;// 上传状态  1 正在上传 2 上传失败
    public final static int UPLOADING = 1;
    public final static int UPLOAD_FAILED = 2;
    private String message;// 上传失败原因
    /**
     * This class has no constants for compressStatus or transcodeStatus, and both start at 0.
     */
    private int compressStatus;//压缩状态
    private String created_at;//创建时间
    /**
     * videoURL is public and also has a getter and setter, and both routes read and write the same
     * field.
     */
    public String videoURL;//视频地址
    /**
     * progress is compression progress kept as text; upload progress is the separate
     * uploadProgress string.
     */
    private String progress;//压缩进度

    private String rotate;//方向
    /**
     * Width and height are strings, so any arithmetic on them needs parsing first.
     */
    private String video_w;//宽
    private String video_h;//高
    private int transcodeStatus;//转码状态
    /**
     * Reading playUrl directly gives the raw stored value; getPlayUrl adds the host.
     */
    public String playUrl; // 转码地址
    private String coverLocal;
    private String cover;

    public String getPlayUrl() {
        // Returns "" rather than null when playUrl is null or empty; otherwise "v/1.mp4" becomes
        // the host followed by "v/1.mp4".
        if (!TextUtils.isEmpty(playUrl))
            return  MainApplication.getHost()+playUrl;
        return "";
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverLocal() {
        return coverLocal;
    }

    public void setCoverLocal(String coverLocal) {
        this.coverLocal = coverLocal;
    }

    public int getTranscodeStatus() {
        return transcodeStatus;
    }

    public void setTranscodeStatus(int transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    public String getVideo_w() {
        return video_w;
    }

    public void setVideo_w(String video_w) {
        this.video_w = video_w;
    }

    public String getVideo_h() {
        return video_h;
    }

    public void setVideo_h(String video_h) {
        this.video_h = video_h;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getCompressStatus() {
        return compressStatus;
    }

    public void setCompressStatus(int compressStatus) {
        this.compressStatus = compressStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private String uploadProgress;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }




    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Kept separate from path, so storing the compressed copy leaves the selected local path
     * unchanged.
     */
    private String compressPath;//压缩路径


    public String getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(String uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    /**
     * The server file fields are all strings, file_size included, and their getters return them
     * unchanged.
     */
    private String file_id;
    private String file_name;
    private String file_size;
    private String file_type;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }


    /**
     * True only for status 2; UPLOADING and the default 0 both give false.
     */
    public boolean isUploadFailed(){
        return getUploadStatus() == MediaDetail.UPLOAD_FAILED;
    }




}
