// Stand-in for the video player library: engine on android.media.MediaPlayer.
package cn.jzvd;

import android.media.MediaPlayer;
import android.view.Surface;

public class JZMediaSystem extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    protected MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean playWhenReady;

    @Override
    public void prepare() {
        release();
        playWhenReady = true;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(String.valueOf(jzDataSource.getCurrentUrl()));
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * This stub starts playback only while playWhenReady is set, so a pause that comes before
     * preparing finishes still holds; the library's JZMediaSystem starts the player in onPrepared
     * unconditionally.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenReady) mp.start();
    }

    @Override
    public void start() {
        playWhenReady = true;
        if (prepared) mediaPlayer.start();
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (prepared) mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (prepared) mediaPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null && jzvd.mediaInterface == this) jzvd.setPlaying(false);
    }

    /**
     * A failed clip releases its player, so the next click starts afresh.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null && jzvd.mediaInterface == this) Jzvd.releaseAllVideos();
        return true;
    }
}
