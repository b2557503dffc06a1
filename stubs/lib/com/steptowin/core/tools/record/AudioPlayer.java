// Stand-in for the maker's base library (com.steptowin): a voice player on android.media.MediaPlayer.
package com.steptowin.core.tools.record;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/** States: 0 idle/stopped, 1 preparing or prepared, 2 playing, 3 paused. */
public class AudioPlayer {
    private static final int UPDATE_MS = 200;

    public interface OnCallBack {
        void onStart();

        void onAfterPrepared();

        void onPlay();

        void onPause();

        void onComplete();

        void onStop();

        void onFail();

        void onPlayingTimeUpdate(int value, boolean flag);

        void onPlayError(MediaPlayer mp, int what, int extra);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private OnCallBack mCallBack;
    private int mState;
    private boolean mPrepared;
    private boolean mTracking;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mState == 2 && mPlayer != null) {
                if (!mTracking && mCallBack != null) {
                    mCallBack.onPlayingTimeUpdate(mPlayer.getDuration(), false);
                }
                mHandler.postDelayed(this, UPDATE_MS);
            }
        }
    };

    public void setOnCallBack(OnCallBack callBack) {
        mCallBack = callBack;
    }

    /** Plays urlOrPath from the start (prepared asynchronously). */
    public void start(String urlOrPath) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (mCallBack != null) {
                    mCallBack.onAfterPrepared();
                }
                play();
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (mCallBack != null) {
                    mCallBack.onPlayingTimeUpdate(0, true);
                    mCallBack.onComplete();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                if (mCallBack != null) {
                    mCallBack.onPlayError(mp, what, extra);
                    mCallBack.onFail();
                }
                return true;
            }
        });
        mState = 1;
        if (mCallBack != null) {
            mCallBack.onStart();
        }
        try {
            mPlayer.setDataSource(urlOrPath);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            if (mCallBack != null) {
                mCallBack.onFail();
            }
        }
    }

    public void play() {
        if (mPlayer == null || !mPrepared) {
            return;
        }
        mPlayer.start();
        mState = 2;
        mHandler.removeCallbacks(mTicker);
        mHandler.post(mTicker);
        if (mCallBack != null) {
            mCallBack.onPlay();
        }
    }

    public void pause() {
        if (mPlayer == null || mState != 2) {
            return;
        }
        mPlayer.pause();
        mState = 3;
        mHandler.removeCallbacks(mTicker);
        if (mCallBack != null) {
            mCallBack.onPause();
        }
    }

    public void stop() {
        boolean wasActive = mPlayer != null;
        release();
        if (wasActive && mCallBack != null) {
            mCallBack.onStop();
        }
    }

    public void seekTo(int ms) {
        if (mPlayer != null && mPrepared) {
            mPlayer.seekTo(ms);
        }
    }

    public int getCurrentPosition() {
        return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public int getState() {
        return mState;
    }

    public void setSeekBarTracking(boolean tracking) {
        mTracking = tracking;
    }

    private void release() {
        mHandler.removeCallbacks(mTicker);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mState = 0;
    }
}
