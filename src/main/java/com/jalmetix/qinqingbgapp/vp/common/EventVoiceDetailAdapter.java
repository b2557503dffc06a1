/*
 * Binds each VoiceModel to an item_ui_voice row. It fills the VoiceView's start-time label and
 * seek-bar range, and forwards row taps to an optional listener.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.ui.VoiceView;

/**
 * Read-only voices of a timeline entry: each row shows its duration, and a tap on it is handed to
 * OnItemClickChangeListener (which drives AudioPlayerInstance).
 */
public class EventVoiceDetailAdapter extends BaseQuickAdapter<VoiceModel, BaseViewHolder> {

    public interface OnItemClickChangeListener {
        void onChange(VoiceModel voiceModel, BaseViewHolder viewHolder);
    }

    private OnItemClickChangeListener mListener;

    public EventVoiceDetailAdapter(int type) {
        super(R.layout.item_ui_voice);
    }

    public void setOnItemClickChangeListener(OnItemClickChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VoiceModel item) {
        VoiceView voiceView = helper.getView(R.id.view_voice);
        voiceView.getTvTimeStart().setText(item.getStringDuration());
        // The seek-bar range is the duration times 1000, truncated to int. For example, a duration
        // of 3 gives a max of 3000.
        voiceView.getSeekBar().setMax((int) (item.getDuration() * 1000));
        // The click listener is replaced on every bind, so a recycled row reports its current item
        // and holder. mListener is read at click time, so it may be set after binding.
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onChange(item, helper);
            }
        });
    }
}
