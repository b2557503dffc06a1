// Stand-in for the video player library: a player view with a TextureView, playing through a JZMediaInterface.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public interface OnStartListener {
        void onStartPlay();
    }

    public JZDataSource jzDataSource = new JZDataSource(null, "");
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public TextureView textureView;
    protected boolean playing;
    JZMediaInterface mediaInterface;
    private OnStartListener onStartListener;
    private Surface surface;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalScreen;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Jzvd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the engine the next player to start plays through.
     */
    public static void setMediaInterface(JZMediaInterface mediaInterface) {
        JZMediaManager.jzMediaInterface = mediaInterface;
    }

    public static void releaseAllVideos() {
        Jzvd jzvd = JzvdMgr.currentJzvd;
        if (jzvd == null) return;
        JzvdMgr.currentJzvd = null;
        jzvd.quitFullscreen();
        if (jzvd.mediaInterface != null) jzvd.mediaInterface.release();
        jzvd.mediaInterface = null;
        jzvd.playing = false;
        jzvd.onStateChanged();
    }

    /**
     * Leaves fullscreen if the current player is in it.
     */
    public static boolean backPress() {
        Jzvd jzvd = JzvdMgr.currentJzvd;
        if (jzvd == null || jzvd.currentScreen != SCREEN_WINDOW_FULLSCREEN) return false;
        jzvd.quitFullscreen();
        return true;
    }

    public void setUp(String url, String title, int screen) {
        if (JzvdMgr.currentJzvd == this && !jzDataSource.containsTheUrl(url)) releaseAllVideos();
        jzDataSource = new JZDataSource(url, title);
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN) currentScreen = screen;
        onStateChanged();
    }

    public void setOnStartListener(OnStartListener onStartListener) {
        this.onStartListener = onStartListener;
    }

    public void startVideo() {
        if (JzvdMgr.currentJzvd != this) releaseAllVideos();
        JzvdMgr.currentJzvd = this;
        mediaInterface = JZMediaManager.jzMediaInterface != null ? JZMediaManager.jzMediaInterface : new JZMediaSystem();
        mediaInterface.jzDataSource = jzDataSource;
        playing = true;
        onStateChanged();
        if (onStartListener != null) onStartListener.onStartPlay();
        mediaInterface.setSurface(surface);
        mediaInterface.prepare();
    }

    void setPlaying(boolean play) {
        if (play) mediaInterface.start();
        else mediaInterface.pause();
        playing = play;
        onStateChanged();
    }

    /**
     * This stub moves this same view into android.R.id.content and back, leaving orientation and
     * system bars as they are; the library instead builds a second player of the same class in the
     * content view and turns the screen to landscape.
     */
    public void gotoScreenFullscreen() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN || content == null || !(getParent() instanceof ViewGroup)) return;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalScreen = currentScreen;
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        onStateChanged();
    }

    public void quitFullscreen() {
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN) return;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        currentScreen = normalScreen;
        onStateChanged();
    }

    protected abstract void onStateChanged();

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaInterface != null) mediaInterface.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaInterface != null) mediaInterface.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) { }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) { }
}
