/*
 * Shows a list of policy items that does not refresh; each row has a title, a creation time, a
 * view count and an optional image. CoursePresenter loads the pages and passes the item list back
 * through the CourseView methods inherited from WxListQuickView. doConvert then fills one
 * item_home_business row for each HttpFamilyPolicy.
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

public class CourseFragment extends WxListQuickFragment<HttpFamilyPolicy,CourseView ,CoursePresenter> implements CourseView {

    public static Fragment getInstance() {
        return new CourseFragment();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Refresh is passed as false. The row layout chosen here has to contain the iv, tv,
        // tv_time and tv_count ids that doConvert looks up.
        BaseQuickControl.Builder builder = new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setLayoutResId(R.layout.recycleview_refresh_include)
                .setItemResourceId(R.layout.item_home_business);
        return builder;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @NonNull
    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpFamilyPolicy item, int position) {
        ImageView iv = helper.getView(com.jalmetix.qinqingbgapp.R.id.iv);
        TextView tv = helper.getView(com.jalmetix.qinqingbgapp.R.id.tv);
        TextView tv_time = helper.getView(com.jalmetix.qinqingbgapp.R.id.tv_time);
        TextView tv_count = helper.getView(com.jalmetix.qinqingbgapp.R.id.tv_count);
        tv_time.setText(item.getCreated_at());
        // Visibility is set on both branches because the adapter reuses row views. Without the
        // GONE branch, a row with an empty theme_img could keep showing the picture from the item
        // that used the view before it.
        if(TextUtils.isEmpty(item.getTheme_img())) {
            iv.setVisibility(View.GONE);
        }else {
            GlideHelps.showImage169Hold(item.getTheme_img(), iv);
            iv.setVisibility(View.VISIBLE);
        }
        // The %s format turns pv into text, so a null pv shows as the word "null".
        tv_count.setText(String.format("%s", item.getPv()));
        tv.setText(item.getTitle());
    }

}
