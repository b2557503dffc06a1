// Stand-in for the video player library: the player view with a cover image, a play/pause and a fullscreen button.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class JzvdStd extends Jzvd implements View.OnClickListener {
    public ImageView thumbImageView;
    public ImageView startButton;
    public ImageView fullscreenButton;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JzvdStd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setOnClickListener(this);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        onStateChanged();
    }

    /**
     * Any click other than the fullscreen button starts or toggles playback at once, without the
     * mobile-network warning dialog that the library shows before first playing off Wi-Fi.
     */
    @Override
    public void onClick(View v) {
        if (v == fullscreenButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) quitFullscreen();
            else gotoScreenFullscreen();
        } else if (JzvdMgr.currentJzvd == this && mediaInterface != null) {
            setPlaying(!playing);
        } else {
            startVideo();
        }
    }

    public void pauseAction() {
        if (JzvdMgr.currentJzvd == this && mediaInterface != null) setPlaying(false);
    }

    @Override
    protected void onStateChanged() {
        thumbImageView.setVisibility(JzvdMgr.currentJzvd == this ? GONE : VISIBLE);
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
