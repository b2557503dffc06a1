/*
 * Binds a picture grid whose rows are chosen by the bean's item type. IMAGE rows load the local
 * file while a path exists, otherwise the remote URL, and show an upload label. CAMERA rows get no
 * binding beyond their layout. The grid's owner receives the delete tap through the adapter's
 * child-click listener.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.ImageUploadBean;

import java.util.List;

/**
 * Picture grid: IMAGE rows show the picture with its upload state and a delete button
 * (child id iv_delete_image); the CAMERA row is the "add" cell.
 */
public class ImageAdapter extends BaseMultiItemQuickAdapter<ImageUploadBean, BaseViewHolder> {

    /**
     * Maps each item type to its row layout; items of any other type have no layout registered
     * here.
     */
    public ImageAdapter(List<ImageUploadBean> data) {
        super(data);
        addItemType(ImageUploadBean.IMAGE, R.layout.item_ui_image);
        addItemType(ImageUploadBean.CAMERA, R.layout.item_ui_image_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUploadBean item) {
        // CAMERA rows have nothing to bind, so they return before any IMAGE view ids are looked
        // up.
        if (item.getItemType() != ImageUploadBean.IMAGE) {
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_image);
        if (!TextUtils.isEmpty(item.getPath())) {
            GlideHelps.showLocalImage(item.getPath(), imageView);
        } else {
            GlideHelps.showImage(item.getUrl(), imageView);
        }
        TextView state = helper.getView(R.id.tv_upload_state);
        // Counts as uploading only while there is no URL yet and progress is strictly between 0
        // and 100, so at 0 or 100 no percentage is shown.
        boolean uploading = TextUtils.isEmpty(item.getUrl()) && item.getUploadProgress() > 0 && item.getUploadProgress() < 100;
        if (item.isUploadFailed()) {
            state.setText("上传失败");
        } else if (uploading) {
            state.setText(item.getUploadProgress() + "%");
        }
        // Visibility is set on every bind because recycled rows keep the previous item's state; a
        // failure takes precedence over progress.
        state.setVisibility(item.isUploadFailed() || uploading ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_delete_image);
    }
}
