/*
 * Shows notice items in a list that does not refresh, using the same row layout and bindings as
 * the course list. NoticePresenter fetches the pages and passes them to the NoticeView list
 * methods. doConvert puts the title, creation time and view count on each item_home_business row,
 * and shows the theme image only when one is present.
 */
package com.jalmetix.qinqingbgapp.vp.visitor.child;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;

public class NoticeFrament extends WxListQuickFragment<HttpFamilyPolicy,NoticeView ,NoticePresenter> implements NoticeView {

    public static Fragment getInstance() {
        return new NoticeFrament();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // This uses the no-title list layout. The row ids read in doConvert come from
        // item_home_business.
        BaseQuickControl.Builder builder = new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_home_business);
        return builder;
    }

    @NonNull
    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpFamilyPolicy item, int position) {
        ImageView iv = helper.getView(com.jalmetix.qinqingbgapp.R.id.iv);
        TextView tv = helper.getView(com.jalmetix.qinqingbgapp.R.id.tv);
        TextView tv_time = helper.getView(com.jalmetix.qinqingbgapp.R.id.tv_time);
        TextView tv_count = helper.getView(com.jalmetix.qinqingbgapp.R.id.tv_count);
        tv_time.setText(item.getCreated_at());
        // Reused rows need both branches: GONE hides the image slot for items with no image, and
        // VISIBLE brings it back after an earlier item hid it.
        if(TextUtils.isEmpty(item.getTheme_img())) {
            iv.setVisibility(View.GONE);
        }else {
            GlideHelps.showImage169Hold(item.getTheme_img(), iv);
            iv.setVisibility(View.VISIBLE);
        }
        // A null pv is formatted as the text "null", not as a blank.
        tv_count.setText(String.format("%s", item.getPv()));
        tv.setText(item.getTitle());
    }

}
