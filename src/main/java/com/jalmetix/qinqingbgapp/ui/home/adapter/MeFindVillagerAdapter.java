/*
 * Binds each FindVillagerModel to a card from item_me_find_village with an icon, a title, a value
 * line and an optional second line. convert takes the icon by position from a six-entry list and
 * applies parity-based margins as in the grid adapter. It then branches on isManager. Managers see
 * two HTML-formatted lines built from labels, count and percent, while others see only the plain
 * count. Margins are converted from dp once in the constructor.
 */
package com.jalmetix.qinqingbgapp.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.home.FindVillagerModel;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MeFindVillagerAdapter extends BaseQuickAdapter<FindVillagerModel, BaseViewHolder> {
    private int mType;
    private final int padding;
    private final int paddingBottom;

    public MeFindVillagerAdapter(int second, int type, Context context) {
        super(R.layout.item_me_find_village);
        padding = DensityUtil.dp2px(context, 4);
        paddingBottom = DensityUtil.dp2px(context, 8);
        mType = type;
    }

    private Context getContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVillagerModel item) {
        int position = helper.getAdapterPosition();
        LinearLayout mLlContent = helper.getView(R.id.ll_content);
        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        TextView mTvValue = helper.getView(R.id.tv_value);
        TextView mTvValuePercent = helper.getView(R.id.tv_value_percent);
        // The position indexes the six-entry icon list directly, so positions 0 to 5 take the
        // shapes in list order.
        mIvIcon.setImageResource(getIconResource().get(position));

        try {
            // Odd positions get a 4dp left margin and even ones a 4dp right margin, both with an
            // 8dp bottom margin. A position of -1 matches neither branch.
            if (position % 2 == 1) {
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                cardParams.setMargins(padding, 0, 0, paddingBottom);
                helper.getConvertView().setLayoutParams(cardParams);
            } else if (position % 2 == 0) {
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                cardParams.setMargins(0, 0, padding, paddingBottom);
                helper.getConvertView().setLayoutParams(cardParams);
            }
        } catch (Exception e) {
            //此处可以忽略异常
        }


        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvValuePercent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Only managers see the second line. The else branch hides it with GONE so it takes no
        // space.
        if (item.isManager()) {
            mTvValuePercent.setVisibility(View.VISIBLE);
            mTvTitle.setText(item.getTitle());
            // When label1 is empty, a fixed default label is used. Either way only the count is
            // wrapped in a font color tag. With label1 empty and count "5", the line is the
            // default label followed by a colored "5".
            String label1 = TextUtils.isEmpty(item.getLabel1()) ? "待处理" + "<font color='#2c7ffa'>" + item.getCount() + "</font>" : item.getLabel1() + "<font color='#2c7ffa'>" + item.getCount() + "</font>";
            mTvValue.setText(Html.fromHtml(label1));

            // A percent that already ends in "%" is shown as is. With label2 "Rate" and percent
            // "80%", the line reads Rate followed by a colored "80%".
            if (item.getPercent().endsWith("%")) {
                String str = item.getLabel2() + "<font color='#2c7ffa'>" + item.getPercent() + "</font>";
                String percent = TextUtils.isEmpty(item.getLabel2()) ? "处理率" + "<font color='#ff7d7d'>" + item.getPercent() : str;
                mTvValuePercent.setText(Html.fromHtml(percent));
            } else {
                String str;

                // Without a trailing "%", isSecondIsPercent decides whether a colored "%" is
                // appended. So percent "80" shows as "80%" only when that flag is set.
                if (item.isSecondIsPercent()) {
                    //次卡片为百分比时
                    str = item.getLabel2() + "<font color='#ff7d7d'>" + item.getPercent() + "</font>" + "<font color='#ff7d7d'>%</font>";
                } else {
                    str = item.getLabel2() + "<font color='#ff7d7d'>" + item.getPercent();
                }

                // With label2 empty, the fixed default label is used and "%" is appended whatever
                // isSecondIsPercent says.
                String percent = TextUtils.isEmpty(item.getLabel2()) ? "处理率" + "<font color='#ff7d7d'>" + item.getPercent() + "</font>" + "<font color='#ff7d7d'>%</font>" : str;
                mTvValuePercent.setText(Html.fromHtml(percent));
            }
        } else {
            mTvValuePercent.setVisibility(View.GONE);
            mTvTitle.setText(item.getTitle());
            // Non-managers get the raw count as plain text, with no HTML parsing.
            mTvValue.setText(item.getCount());
        }
    }

    /**
     * Built fresh on each call. Its six entries set the range of positions convert can give an
     * icon.
     */
    public List<Integer> getIconResource() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.me_shape_r_blue);
        list.add(R.drawable.me_shape_r_red);
        list.add(R.drawable.me_shape_r_yellow);
        list.add(R.drawable.me_shape_r_green);
        list.add(R.drawable.me_shape_r_light_green);
        list.add(R.drawable.me_shape_r_light_fffabf94);
        return list;
    }
}
