/*
 * Plays one voice clip at a time for list rows and shows the player's progress in the VoiceView of
 * the row that was tapped last. A single instance, created when the class loads, owns one
 * AudioPlayer. Its callback is registered once in the constructor and drives the loading spinner,
 * play button, seek bar, time label or frame animation of currentView. setCurrentHolder looks at
 * the player's state and at whether the tapped model equals the remembered one, then starts,
 * pauses, stops, resumes or switches clips. Seek bar drags go back to the player through onSeek.
 * onPauseActivity stops playback and forgets the row, so later callbacks change no view.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.ui.VoiceView;
import com.steptowin.core.tools.TimeUtils;
import com.steptowin.core.tools.record.AudioPlayer;

public class AudioPlayerInstance {

    /**
     * Frame animation started by startIvAnim, kept so stopIvAnim can stop it; it is null when no
     * animation has been started or after it was stopped.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Built when the class loads, so every caller of getInstance shares the same player and row
     * state.
     */
    private static final   AudioPlayerInstance ourInstance  = new AudioPlayerInstance();
    AudioPlayer                                audioPlayer;
    /**
     * Seek bar of the active row. Its listener is removed before another row takes over, so drags
     * on the old row no longer seek the new clip.
     */
    SeekBar                                    currentSeekBar;
    /**
     * Drag state last passed to onSeek: true between touch start and touch stop on the active bar.
     */
    boolean                                    isTracking   = false;
    private   VoiceView                        currentView;
    private   VoiceModel                       clickModel;
    private   BaseViewHolder                   clickHolder;
    /**
     * Set from isLocal whenever a row becomes current. When true, the callbacks drive the animated
     * icon instead of the seek bar and time label, and skip progress updates.
     */
    private   boolean                          isAnim;

    /**
     * Stops the clip and then drops every row reference. The callbacks check currentView for null,
     * so player events that arrive afterwards change no view.
     */
    public void onPauseActivity(){
        audioPlayer.stop();
        currentView=null;
        currentView =null;
        clickModel =null;
        clickHolder=null;
        currentSeekBar =null;
    }
    public static AudioPlayerInstance getInstance() {
        return ourInstance;
    }

    /**
     * Default entry for a tapped row: seek bar mode, where tapping the same row again in state 2
     * pauses instead of stopping.
     */
    public void setCurrentHolder(BaseViewHolder holder, VoiceModel model) {
        setCurrentHolder(false, holder, model);
    }

    /**
     * Handles a tap on a row. isSameView is true when the tapped model equals the remembered one
     * by equals. That also holds on the very first call, because an empty clickModel is filled
     * with the tapped model just before the check. Example: the player reports state 2 for row A
     * and row B is tapped. isSameView is false, so A's bar loses its listener, A's clip stops, and
     * B becomes current and starts its URL.
     */
    public void setCurrentHolder(boolean isLocal, BaseViewHolder holder, VoiceModel model) {
        boolean isSameView = false;
        if (clickModel == null) {
            this.clickModel = model;
            this.clickHolder = holder;
            currentView = holder.getView(R.id.view_voice);
            currentSeekBar = currentView.getSeekBar();
        }
        // An equal model still takes the new holder and view, so callbacks update the view handed
        // to this call and not one stored earlier.
        if (clickModel != null && model.equals(clickModel)) {
            this.isAnim=isLocal;
            this.clickModel = model;
            this.clickHolder = holder;
            currentView = holder.getView(R.id.view_voice);
            currentSeekBar = currentView.getSeekBar();
            isSameView = true;
        }

        // Only states 0, 2 and 3 act; a tap in any other state changes nothing.
        switch (audioPlayer.getState()) {
            case 0:
                this.isAnim=isLocal;
                this.clickModel = model;
                this.clickHolder = holder;
                currentView =  holder.getView(R.id.view_voice);
                currentSeekBar = currentView.getSeekBar();
                // The row fields are set before start, so the onStart callback already shows its
                // spinner on the new currentView.
                audioPlayer.start(clickModel.getUrl());
                // Touch start and touch stop each forward the bar's progress to onSeek.
                // onProgressChanged is empty, so only the thumb's position at touch and at release
                // seeks.
                currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        isTracking = true;
                        onSeek(seekBar.getProgress(), isTracking);
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        isTracking = false;
                        onSeek(seekBar.getProgress(), isTracking);
                    }
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }
                });
                break;
            case 2:
                if (isSameView) {
                    // In animation mode a second tap on the same row stops the clip, which resets
                    // the icon through onStop. In seek bar mode it pauses, which keeps the
                    // position on the bar.
                    if(isLocal){
                        audioPlayer.stop();
                    }else {
                        audioPlayer.pause();
                    }
                } else {
                    audioPlayer.stop();
                    // The old row's listener is detached first, so its drags cannot seek the clip
                    // about to start.
                    currentSeekBar.setOnSeekBarChangeListener(null);
                    this.isAnim=isLocal;
                    this.clickHolder = holder;
                    this.clickModel = model;
                    currentView =  holder.getView(R.id.view_voice);
                    currentSeekBar = currentView.getSeekBar();
                    audioPlayer.start(clickModel.getUrl());
                    currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            isTracking = true;
                            onSeek(seekBar.getProgress(), isTracking);
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            isTracking = false;
                            onSeek(seekBar.getProgress(), isTracking);
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        }
                    });
                }
                break;
            case 3:
                if (isSameView) {
                    // Seeks to the player's own current position and then plays, so the same row
                    // continues from where it stood.
                    audioPlayer.seekTo(audioPlayer.getCurrentPosition());
                    audioPlayer.play();
                } else {
                    audioPlayer.stop();
                    currentSeekBar.setOnSeekBarChangeListener(null);
                    this.isAnim=isLocal;
                    this.clickHolder = holder;
                    this.clickModel = model;
                    currentView =  holder.getView(R.id.view_voice);
                    audioPlayer.start(clickModel.getUrl());
                    currentSeekBar = currentView.getSeekBar();
                    currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            isTracking = true;
                            onSeek(seekBar.getProgress(), isTracking);
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            isTracking = false;
                            onSeek(seekBar.getProgress(), isTracking);
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs once for the single instance. Each callback reads currentView and isAnim at the moment
     * it fires, so it updates the row set by the latest setCurrentHolder and skips all UI work
     * while none is set.
     */
    private AudioPlayerInstance() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer() {
            };
        }
        audioPlayer.setOnCallBack(new AudioPlayer.OnCallBack() {
            @Override
            public void onStart() {
                // While the clip loads, the spinner shows and the button is unselected. Seek bar
                // mode shows the bar here; animation mode shows the icon, which only starts moving
                // in onAfterPrepared.
                if(currentView!=null){
                    currentView.getLoadingProgressBar().setVisibility(View.VISIBLE);
                    currentView.getIvOption().setSelected(false);
                    if(!isAnim) {
                        currentView.getSeekBar().setVisibility(View.VISIBLE);
                    }else {
                        currentView.getIvVoiceGif().setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onAfterPrepared() {
                // 将要开始播发
                if(currentView!=null){
                    currentView.getLoadingProgressBar().setVisibility(View.GONE);
                    currentView.getIvOption().setSelected(true);
                    if(!isAnim) {
                        currentView.getSeekBar().setVisibility(View.VISIBLE);
                    }else {
                        // startIvAnim is called only here, so the icon animates once the clip is
                        // prepared and not while it is loading.
                        startIvAnim(currentView.getIvVoiceGif());
                    }
                }
            }

            @Override
            public void onPlay() {
                if(currentView!=null){
                    currentView.getLoadingProgressBar().setVisibility(View.GONE);
                    currentView.getIvOption().setSelected(true);
                    if(!isAnim) {
                        currentView.getIvOption().setSelected(true);
                        currentView.getSeekBar().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPause() {
                if(currentView!=null){
                    currentView.getLoadingProgressBar().setVisibility(View.GONE);
                    currentView.getIvOption().setSelected(false);
                    if(!isAnim) {
                        // Pins the bar at the position where playback paused, the same value
                        // onPlayingTimeUpdate writes while playing.
                        currentView.getSeekBar().setProgress(audioPlayer.getCurrentPosition());
                    }
                }
            }

            @Override
            public void onComplete() {
                if(currentView!=null){
                    currentView.getLoadingProgressBar().setVisibility(View.GONE);
                    currentView.getIvOption().setSelected(false);
                    if(!isAnim) {
                        // Resets the time label to zero and the bar to 0, then hides the bar, so
                        // the row looks unplayed for its next tap.
                        String stringDuration = getCurrentStringDuration(0);
                        currentView.getTvTimeStart().setText(stringDuration);
                        currentView.getSeekBar().setProgress(0);
                        currentView.getSeekBar().setVisibility(View.GONE);
                    }else {
                        stopIvAnim(currentView.getIvVoiceGif());
                    }
                }
            }

            @Override
            public void onStop() {
                if(currentView!=null){
                    currentView.getLoadingProgressBar().setVisibility(View.GONE);
                    if(!isAnim) {
                        currentView.getIvOption().setSelected(false);
                        currentView.getSeekBar().setProgress(0);
                        String stringDuration = getCurrentStringDuration(0);
                        currentView.getTvTimeStart().setText(stringDuration);
                        currentView.getSeekBar().setVisibility(View.GONE);
                    }else {
                        stopIvAnim(currentView.getIvVoiceGif());
                    }
                }
            }

            @Override
            public void onPlayingTimeUpdate(int max, boolean completed) {
                // The max argument is not used; the position is read straight from the player. In
                // animation mode the row shows no progress.
                if (!completed && !isAnim) {
                    int currentPosition = audioPlayer.getCurrentPosition();
                    String stringDuration = getCurrentStringDuration(audioPlayer.getCurrentPosition());
                    if(currentView!=null){
                        currentView.getTvTimeStart().setText(stringDuration);
                        currentView.getSeekBar().setProgress(currentPosition);
                    }
                }

            }

            @Override
            public void onFail() {
                if(currentView!=null){
                    // Clears the spinner. In seek bar mode it resets and hides the bar like
                    // onStop, but without rewriting the time label.
                    currentView.getLoadingProgressBar().setVisibility(View.GONE);
                    if(!isAnim) {
                        currentView.getIvOption().setSelected(false);
                        currentView.getSeekBar().setProgress(0);
                        currentView.getSeekBar().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPlayError(MediaPlayer mediaPlayer, int i, int i2) {
            }

        });
    }

    /**
     * Hands the drag state to the player before seeking. In state 1 it also plays from the dropped
     * position, in state 2 it only moves the position, and in other states it does nothing.
     */
    private void onSeek(int progress, boolean isTracking) {
        audioPlayer.setSeekBarTracking(isTracking);
        switch (audioPlayer.getState()) {
            case 1:
                audioPlayer.seekTo(progress);
                audioPlayer.play();
                break;
            case 2:
                audioPlayer.seekTo(progress);
                break;
            default:
        }
    }

    /**
     * R.drawable.voice_anim must inflate to an AnimationDrawable, or the cast throws
     * ClassCastException.
     */
    private void startIvAnim(ImageView ivVoiceGif) {
        ivVoiceGif.setImageResource(R.drawable.voice_anim);
        animationDrawable = (AnimationDrawable) ivVoiceGif.getDrawable();
        animationDrawable.start();
    }

    /**
     * The null check lets this run when nothing was started. In every case the icon ends on the
     * static sound image.
     */
    private void stopIvAnim(ImageView ivVoiceGif) {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable=null;
        }
        ivVoiceGif.setBackground(null);
        ivVoiceGif.setImageResource(R.drawable.msg_animation_sound_3_xxh);
    }


    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    /**
     * Divides by 1000 before formatting, so 65400 becomes 65 and the remainder is dropped.
     */
    public String getCurrentStringDuration(int currentDuration) {
        return TimeUtils.secToTime(currentDuration / 1000);
    }

    /**
     * Pauses without clearing the row, so the onPause callback pins the progress on the same view.
     */
    public void onAudioPause(){
        this.audioPlayer.pause();
    }
}
