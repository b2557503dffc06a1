// Stand-in for the video player library: the playback engine a player plays through.
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {
    public JZDataSource jzDataSource;
    public abstract void prepare();
    public abstract void start();
    public abstract void pause();
    public abstract boolean isPlaying();
    public abstract void seekTo(long time);
    public abstract void release();
    public abstract long getCurrentPosition();
    public abstract long getDuration();
    public abstract void setSurface(Surface surface);
}
