/*
 * A video engine on the system MediaPlayer that reports "not playing" instead of failing when
 * asked at a bad moment.
 */
package com.jalmetix.qinqingbgapp.global.video;

import cn.jzvd.JZMediaSystem;

/**
 * 视频播放引擎，用系统 MediaPlayer 播放
 */
public class JZExoPlayer extends JZMediaSystem {

    /**
     * 尚未准备或已释放时为 false
     */
    @Override
    public boolean isPlaying() {
        try {
            // MediaPlayer.isPlaying throws IllegalStateException in invalid states, so that case
            // maps to false.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
