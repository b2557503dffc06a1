/*
 * Builds the bubble entirely in code on a pale blue background with 18dp corners; five children
 * are added in a fixed order: the option button, the wave icon and the spinner at 26dp square,
 * then the seek bar and the time text. Nothing here reacts to playback; the getters hand each
 * child to outside code, which drives visibility, selection and text.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

/**
 * Voice bubble: play/pause button (selected = playing), wave icon, loading spinner, seek bar and
 * time text. The spinner and the seek bar start hidden; the player shows them.
 */
public class VoiceView extends LinearLayout {

    private ImageView ivOption;
    private ImageView ivVoiceGif;
    private ProgressBar loadingProgressBar;
    private SeekBar seekBar;
    private TextView tvTimeStart;

    public VoiceView(Context context) {
        super(context);
        initView(context);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dp2px(context, 6);
        setPadding(pad, pad, pad * 2, pad);
        GradientDrawable back = new GradientDrawable();
        back.setColor(0xffe8f1ff);
        back.setCornerRadius(DensityUtil.dp2px(context, 18));
        // View.setBackground needs API level 16 or later.
        setBackground(back);
        int icon = DensityUtil.dp2px(context, 26);

        ivOption = new ImageView(context);
        StateListDrawable option = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches, so the selected pause icon must
        // come before the empty state set, which matches every state.
        option.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, android.R.drawable.ic_media_pause));
        option.addState(new int[]{}, ContextCompat.getDrawable(context, android.R.drawable.ic_media_play));
        ivOption.setImageDrawable(option);
        addView(ivOption, new LayoutParams(icon, icon));

        ivVoiceGif = new ImageView(context);
        // Set to a single drawable resource; nothing in this class animates it.
        ivVoiceGif.setImageResource(R.drawable.msg_animation_sound_3_xxh);
        addView(ivVoiceGif, new LayoutParams(icon, icon));

        // progressBarStyleSmall gives the small circular spinner, sized into the same 26dp box as
        // the icons.
        loadingProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loadingProgressBar.setVisibility(View.GONE);
        addView(loadingProgressBar, new LayoutParams(icon, icon));

        seekBar = new SeekBar(context);
        seekBar.setVisibility(View.GONE);
        // Width 0 with weight 1 gives the bar all the width the other children leave.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvTimeStart = new TextView(context);
        tvTimeStart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTimeStart.setTextColor(ContextCompat.getColor(context, R.color.black1));
        // Only left padding, separating the time from the child before it.
        tvTimeStart.setPadding(pad, 0, 0, 0);
        addView(tvTimeStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getIvOption() {
        return ivOption;
    }

    public ImageView getIvVoiceGif() {
        return ivVoiceGif;
    }

    public ProgressBar getLoadingProgressBar() {
        return loadingProgressBar;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getTvTimeStart() {
        return tvTimeStart;
    }
}
