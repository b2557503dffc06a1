/*
 * Compound view that inflates one article row into itself and fills it from an HttpFamilyPolicy.
 * Every constructor runs initView, which finds the child views and attaches a horizontal label
 * list with its own adapter. setDeskPolicyData then sets the texts, swaps the tag list into that
 * adapter, and shows or hides the parts that may be missing. Rows are reused by the list screens,
 * so each call sets every text and visibility again.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.banking.HttpBrand;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.EasyAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.tool.recycleview.ViewHolder;

/**
 * 文章列表的一行(item_home_business)：标题、标签、发布时间、浏览量、封面图(没有时隐藏)
 */
public class DeskPolicyItemView extends LinearLayout {
    private TextView mTitle;
    private RecyclerView mLabels;
    private TextView mTime;
    private TextView mCount;
    private ImageView mImage;
    private EasyAdapter<HttpBrand, ViewHolder> mBrandAdapter;

    public DeskPolicyItemView(Context context) {
        super(context);
        initView(context);
    }

    public DeskPolicyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeskPolicyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this view as the parent adds the layout's views under this LinearLayout, so
     * the findViewById calls below search that inflated tree.
     */
    private void initView(Context context) {
        inflate(context, R.layout.item_home_business, this);
        mTitle = findViewById(R.id.tv);
        mLabels = findViewById(R.id.recycle_view_label);
        mTime = findViewById(R.id.tv_time);
        mCount = findViewById(R.id.tv_count);
        mImage = findViewById(R.id.iv);
        RecyclerViewUtils.initHorizotalRecyclerView(mLabels, context);
        // Each tag becomes one chip that shows its name, or empty text when the name is empty.
        mBrandAdapter = new EasyAdapter<HttpBrand, ViewHolder>(context, R.layout.fragment_banking_list_brand_item) {
            @Override
            public void convert(ViewHolder holder, HttpBrand item, int position) {
                ((TextView) holder.getView(R.id.brand_view)).setText(Pub.isStringNotEmpty(item.getName()) ? item.getName() : "");
            }
        };
        mLabels.setAdapter(mBrandAdapter);
    }

    /**
     * pv 小于 0 时不显示浏览量
     */
    public void setDeskPolicyData(HttpFamilyPolicy model) {
        mTitle.setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        mBrandAdapter.putList(model.getArticle_tag());
        // The label strip is hidden when the article has no tags, so an empty strip takes no
        // space.
        mLabels.setVisibility(Pub.isListExists(model.getArticle_tag()) ? VISIBLE : GONE);
        mTime.setText(Pub.isStringNotEmpty(model.getCreated_at()) ? model.getCreated_at() : "");
        // Examples: a pv of "35" is shown, while "-1" and an empty or null pv are hidden.
        mCount.setVisibility(TextUtils.isEmpty(model.getPv()) || Pub.GetInt(model.getPv()) < 0 ? GONE : VISIBLE);
        // The text is set even when the count is hidden, so a reused row never keeps an older
        // count.
        mCount.setText(String.format("%s", model.getPv()));
        // Visibility is set on both branches because a reused row may have been hidden for an
        // earlier article.
        if (TextUtils.isEmpty(model.getTheme_img())) {
            mImage.setVisibility(GONE);
        } else {
            mImage.setVisibility(VISIBLE);
            GlideHelps.showImage169Hold(model.getTheme_img(), mImage);
        }
    }
}
