/*
 * Shows one home-menu entry as an icon and a name. When img_url is present, the icon is loaded as
 * a rounded image from it, with resId passed along as well. Otherwise the local resource resId is
 * shown directly.
 */
package com.jalmetix.qinqingbgapp.vp.company.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.company.HomeItemModel;
import com.steptowin.common.base.Pub;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeItemModel, BaseViewHolder> {

    public HomeTypeAdapter(int layoutResId) {
        super(R.layout.item_home_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemModel bean) {
        ImageView imageView = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tv);

        final String jumpType = bean.getType();
        // Every type value, after conversion by Pub.GetInt, reaches the default branch, so all
        // entries are drawn the same way.
        switch (Pub.GetInt(jumpType)) {
            default:
                if (!TextUtils.isEmpty(bean.getImg_url())) {
                    GlideHelps.showRoundImage(bean.getImg_url(), imageView, bean.getResId());
                } else {
                    imageView.setImageResource(bean.getResId());
                }
                int pos = helper.getAdapterPosition();
                tvName.setText(bean.getName());
                break;
                
        }

    }


}
