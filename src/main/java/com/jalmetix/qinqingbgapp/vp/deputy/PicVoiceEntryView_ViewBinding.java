/*
 * Assigns the record-animation ImageView and the record-tip TextView of PicVoiceEntryView from
 * their ids and nulls both fields on unbind. The one-argument constructor searches inside the view
 * itself. A second unbind throws IllegalStateException.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;

public class PicVoiceEntryView_ViewBinding implements Unbinder {
  private PicVoiceEntryView target;

  @UiThread
  public PicVoiceEntryView_ViewBinding(PicVoiceEntryView target) {
    // PicVoiceEntryView is itself a View, so it serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public PicVoiceEntryView_ViewBinding(PicVoiceEntryView target, View source) {
    this.target = target;

    target.mIvRecordAnimor = Utils.findRequiredViewAsType(source, R.id.iv_record_animor, "field 'mIvRecordAnimor'", ImageView.class);
    target.mTvRecordTip = Utils.findRequiredViewAsType(source, R.id.tv_record_tip, "field 'mTvRecordTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicVoiceEntryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRecordAnimor = null;
    target.mTvRecordTip = null;
  }
}
