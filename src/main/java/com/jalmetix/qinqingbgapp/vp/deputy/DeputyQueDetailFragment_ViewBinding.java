/*
 * Connects DeputyQueDetailFragment's ten view fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * unbind nulls every field, so the fragment holds no views afterwards. A binding can be unbound
 * only once.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxTextView;

public class DeputyQueDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks a binding that has already been
   * cleared.
   */
  private DeputyQueDetailFragment target;

  @UiThread
  public DeputyQueDetailFragment_ViewBinding(DeputyQueDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in the message.
    target.mTvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'mTvOrganizationName'", TextView.class);
    target.mTvLinkName = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'mTvLinkName'", TextView.class);
    target.mTvLinkTel = Utils.findRequiredViewAsType(source, R.id.tv_link_tel, "field 'mTvLinkTel'", TextView.class);
    target.mTvHelpType = Utils.findRequiredViewAsType(source, R.id.tv_help_type, "field 'mTvHelpType'", TextView.class);
    target.mTvContentP = Utils.findRequiredViewAsType(source, R.id.tv_content_p, "field 'mTvContentP'", TextView.class);
    target.mTvUrgent = Utils.findRequiredViewAsType(source, R.id.tv_urgent, "field 'mTvUrgent'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mRecycleImage = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'mRecycleImage'", RecyclerView.class);
    target.mWxEdit = Utils.findRequiredViewAsType(source, R.id.wx_edit, "field 'mWxEdit'", WxTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeputyQueDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops holding the fragment.
    this.target = null;

    target.mTvOrganizationName = null;
    target.mTvLinkName = null;
    target.mTvLinkTel = null;
    target.mTvHelpType = null;
    target.mTvContentP = null;
    target.mTvUrgent = null;
    target.mTvStatus = null;
    target.mLayoutContent = null;
    target.mRecycleImage = null;
    target.mWxEdit = null;
  }
}
