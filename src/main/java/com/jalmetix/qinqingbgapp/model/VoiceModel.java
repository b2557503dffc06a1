/*
 * Models one voice clip: where its audio lives (a local path or a url), its length in seconds, and
 * the playback and upload state a list row shows. The caller sets playState, the seek values and
 * currentDuration while playback runs. The getters turn durations into display text and widths.
 * Urls are made absolute with the application host, and equality prefers path over url.
 */
package com.jalmetix.qinqingbgapp.model;

import com.jalmetix.qinqingbgapp.MainApplication;
import android.text.TextUtils;

import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.TimeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

public class VoiceModel implements Serializable {

    /**
     * playState holds one of these, and 0 is also the int default, so a new model starts at
     * STATE_INIT.
     */
    public static final int STATE_INIT=0;

    public static final int STATE_PLAYING=1;

    public static final int STATE_PAUSE=2;

    // 当前总进度 seek
    protected int maxSeekBarProgress;
    // 当前播放时间（毫秒）
    private int currentDuration;
    // 当前播放时间字符串
    private String currentStringDuration="00:00:00";
    // 当前进度
    protected int seekBarProgress;
    // 上传进度
    public int uploadProgress;
    // 上传失败
    public boolean isUploadFailed;
    /**
     * Transient fields get default values on deserialization, so a restored model is back at
     * STATE_INIT and is not prepared.
     */
    private transient int playState;
    private transient boolean is_prepare = false;
    private double duration;//时长
    private String url;//地址
    private String path;//地址
    private File file;//file
    private String size;//文件大小
    private String name;//文件名
    /**
     * Once this is non-empty, the duration text getters return it as is instead of formatting
     * duration.
     */
    public String stringDuration="";//录制时候的时间
    private String sort;//排序

    public int getMaxSeekBarProgress() {
        return maxSeekBarProgress;
    }

    public void setMaxSeekBarProgress(int maxSeekBarProgress) {
        this.maxSeekBarProgress = maxSeekBarProgress;
    }

    /**
     * The int duration is widened to the double field; the width and text methods treat it as
     * seconds.
     */
    public VoiceModel(int duration, String url, String path) {
        this.duration = duration;
        this.url = url;
        this.path = path;
    }



    public VoiceModel(String url) {
        this.url = url;
    }

    public VoiceModel(String url, double duration) {
        this.url = url;
        this.duration = duration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    /**
     * Builds the text from currentDuration on each call, dividing by 1000 with integer division,
     * so 65500 ms becomes 65 s before TimeUtils.secToTime.
     */
    public String getCurrentStringDuration() {
        return TimeUtils.secToTime(currentDuration/1000);
    }

    public void setCurrentStringDuration(String currentStringDuration) {
        this.currentStringDuration = currentStringDuration;
    }

    public int getSeekBarProgress() {
        return seekBarProgress;
    }

    public void setSeekBarProgress(int seekBarProgress) {
        this.seekBarProgress = seekBarProgress;
    }


    public VoiceModel() {
    }

    public void setStringDuration(String stringDuration) {
        this.stringDuration = stringDuration;
    }



    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public boolean isUploadFailed() {
        return isUploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        isUploadFailed = uploadFailed;
    }

    public boolean isIs_prepare() {
        return is_prepare;
    }

    public void setIs_prepare(boolean is_prepare) {
        this.is_prepare = is_prepare;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Returns url exactly as stored, relative or absolute, but returns "" instead of null.
     */
    public String getShortUrl() {
        if (!TextUtils.isEmpty(url)){
            return url;
        }
        return "";
    }


    public String getUrl() {
        if (TextUtils.isEmpty(url)){
            return "";
        }else {
            // Anything starting with http, which also covers https, is returned unchanged;
            // otherwise "/v/a.amr" becomes the host followed by "/v/a.amr".
            if (!url.startsWith("http")){
                return MainApplication.getHost()+url;
            }else {
                return url;
            }
        }

    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public File getFile() {
        // Builds a new File from path on each call, or returns null when path is null or empty.
        if (!TextUtils.isEmpty(path)){
            try {
                return new File(path);
            }catch (Exception e){
                return null;
            }

        }else {
            return null;
        }
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getDuration() {
        return duration;
    }

    public String getStringDurationLong(){
        // Without a cached value it formats whole seconds, truncating so that 59.9 becomes 59, and
        // leaves stringDuration empty, so each call formats again.
        if (!TextUtils.isEmpty(stringDuration))return stringDuration;
        String duration = TimeUtils.secToTime((int) this.duration);
        stringDuration="";
        return duration;

    }
    public String getRecordStringDuration() {
        // Unlike getStringDurationLong, this caches its result in stringDuration, so afterwards
        // getStringDuration also returns the minutes' seconds'' form.
        if (!TextUtils.isEmpty(stringDuration)) return stringDuration;
        String duration;
        // For 125 s, the minute part is floor(125/60) = 2 and the seconds part is 125 - 2*60 = 5,
        // each formatted by Pub.decimalFormat0Left0; exactly 60 s falls to the else branch, giving
        // 0 minutes and 60 seconds.
        if (this.duration>60){
            String hhmm= Pub.decimalFormat0Left0(Math.floor(this.duration/60));
            duration=hhmm+"'"+Pub.decimalFormat0Left0(this.duration-(Pub.GetInt(hhmm)*60))+"''";
        }else {
            duration="0'"+Pub.decimalFormat0Left0(this.duration)+"''";
        }
        stringDuration=duration;
        return duration;
    }
    public String getStringDuration() {
        return getStringDurationLong();
    }

    // 时长最多按2分钟计算
    public double getContainerLength(float screenWidth) {
        // Width grows linearly from two thirds of screenWidth at 0 s to the full width at 120 s;
        // with screenWidth 900 and 60 s it is 600 + 300*60/120 = 750.
        double startWidth=(screenWidth/3f*2);
        double d=duration;
        if (duration>120){
            d=120;
        }
        return startWidth+(((screenWidth-startWidth)*d)/120);
    }

    public double getContainerLengthSmall(float screenWidth) {
        // The same scheme starts at three fifths here: a width of 900 and 60 s gives 540 +
        // 360*60/120 = 720.
        float startWidth=screenWidth/5f*3;
        double d=duration;
        if (duration>120){
            d=120;
        }
        return startWidth+(((screenWidth-startWidth)*d)/120);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceModel that = (VoiceModel) o;
        // With a non-empty path only paths are compared; otherwise the raw url fields are
        // compared, not the host-prefixed getUrl values.
        if (!TextUtils.isEmpty(path)) {
            return Objects.equals(path, that.path);
        }else {
            return Objects.equals(url, that.url);
        }
    }

    @Override
    public String toString() {
        return "VoiceModel{" +
                "maxSeekBarProgress=" + maxSeekBarProgress +
                ", currentDuration=" + currentDuration +
                ", currentStringDuration='" + currentStringDuration + '\'' +
                ", seekBarProgress=" + seekBarProgress +
                ", uploadProgress=" + uploadProgress +
                ", isUploadFailed=" + isUploadFailed +
                ", playState=" + playState +
                ", is_prepare=" + is_prepare +
                ", duration=" + duration +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", file=" + file +
                ", size='" + size + '\'' +
                ", name='" + name + '\'' +
                ", stringDuration='" + stringDuration + '\'' +
                '}';
    }

    class UploadStatus {

    }
}
