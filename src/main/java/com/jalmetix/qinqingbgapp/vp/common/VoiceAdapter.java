/*
 * Binds a list of recorded voices whose play, re-upload and delete actions are handled by the
 * owner. Play and re-upload go through the two listener fields, and delete goes through the
 * adapter's child-click listener. Each row's state is read from its VoiceModel, so the owner
 * updates the model and rebinds to show playing, preparing or upload progress. setLeftWidth sets
 * the label column width for every row.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.ui.VoiceView;
import com.steptowin.common.base.BaseActivity;

/**
 * Recorded voices: the first row carries the left label and the others are indented by its
 * width. Each row shows its duration, plays on a tap on the bubble (OnPlayListener), shows the
 * upload progress or a failed upload (a tap on it re-uploads: OnVoiceReUploadListener) and has a
 * delete button (child id iv_delete).
 */
public class VoiceAdapter extends BaseQuickAdapter<VoiceModel, BaseViewHolder> {

    public interface OnPlayListener {
        void onPlay(BaseViewHolder helper, VoiceModel item);
    }

    public interface OnVoiceReUploadListener {
        void onChange(BaseViewHolder helper, VoiceModel item);
    }

    /**
     * Text shown only in the first data row.
     */
    private final String mLeftText;
    /**
     * Minimum label width in pixels, truncated to int when bound; 0 until setLeftWidth is called.
     */
    private float mLeftWidth;
    private OnPlayListener mOnPlayListener;
    private OnVoiceReUploadListener mOnReUploadListener;

    public VoiceAdapter(int type, BaseActivity activity, String leftText) {
        super(R.layout.item_ui_voice);
        mLeftText = leftText;
    }

    /**
     * Rebinds every row so the new width applies at once.
     */
    public void setLeftWidth(float leftWidth) {
        mLeftWidth = leftWidth;
        notifyDataSetChanged();
    }

    public void setOnPlayListener(OnPlayListener listener) {
        mOnPlayListener = listener;
    }

    /**
     * Registers the re-upload listener, which is called only from a failed row's upload label.
     */
    public void setOnVoiceProgressChangeListener(OnVoiceReUploadListener listener) {
        mOnReUploadListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VoiceModel item) {
        TextView label = helper.getView(R.id.tv_voice_label);
        label.setVisibility(View.VISIBLE);
        // Every row gets the same minimum width, so the bubbles line up under the first row's
        // label.
        label.setMinWidth((int) mLeftWidth);
        // Header rows are subtracted, so the first data row gets the text even when headers are
        // added.
        label.setText(helper.getLayoutPosition() - getHeaderLayoutCount() == 0 ? mLeftText : "");

        VoiceView voiceView = helper.getView(R.id.view_voice);
        voiceView.getTvTimeStart().setText(item.getStringDuration());
        // The progress bar is shown while the model reports is_prepare.
        voiceView.getLoadingProgressBar().setVisibility(item.isIs_prepare() ? View.VISIBLE : View.GONE);
        boolean playing = item.getPlayState() == VoiceModel.STATE_PLAYING;
        voiceView.getIvOption().setSelected(playing);
        ImageView gif = voiceView.getIvVoiceGif();
        // The resource is set on every bind, so a recycled row shows the static frame; only the
        // playing row starts the animation.
        gif.setImageResource(playing ? R.drawable.voice_anim : R.drawable.msg_animation_sound_3_xxh);
        Drawable drawable = gif.getDrawable();
        // The instanceof check guards the cast in case the resource is not an AnimationDrawable.
        if (playing && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayListener != null) mOnPlayListener.onPlay(helper, item);
            }
        });

        TextView upload = helper.getView(R.id.tv_voice_upload);
        if (item.isUploadFailed()) {
            upload.setVisibility(View.VISIBLE);
            upload.setText("上传失败，点击重试");
            upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnReUploadListener != null) mOnReUploadListener.onChange(helper, item);
                }
            });
        } else {
            // Clears a retry listener left on the view by a recycled failed row.
            upload.setOnClickListener(null);
            // A row without a short URL counts as still uploading and shows its percentage.
            boolean uploading = TextUtils.isEmpty(item.getShortUrl());
            upload.setVisibility(uploading ? View.VISIBLE : View.GONE);
            upload.setText(item.getUploadProgress() + "%");
        }
        // Keeps the delete button visible on every row.
        helper.setGone(R.id.iv_delete, true);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
