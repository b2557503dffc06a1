/*
 * Binds each FindVillagerModel to a card from item_four_grid_view that shows a title and four
 * value and label pairs. convert runs for each bound row. It picks a stripe icon by position, sets
 * margins by position parity and forces fixed text sizes. It then copies the model's strings into
 * the four slots and colors the fourth value from a model flag. Pixel margins are computed once in
 * the constructor from the context's density.
 */
package com.jalmetix.qinqingbgapp.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.home.FindVillagerModel;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFourGridAdapter extends BaseQuickAdapter<FindVillagerModel, BaseViewHolder> {
    private int mType;
    /**
     * Horizontal gap in pixels: 4dp converted with the constructor's context. A card gets it on
     * its left or its right side depending on parity.
     */
    private final int padding;
    /**
     * Bottom gap in pixels: 8dp, applied to both parities.
     */
    private final int paddingBottom;

    public HomeFourGridAdapter(int second, int type, Context context) {
        super(R.layout.item_four_grid_view);
        padding = DensityUtil.dp2px(context, 4);
        paddingBottom = DensityUtil.dp2px(context, 8);
        mType = type;
    }

    private Context getContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVillagerModel item) {
        // This can be -1 when the holder has no adapter position. The parity checks below then
        // match neither branch, because -1 % 2 is -1 in Java.
        int position = helper.getAdapterPosition();
        LinearLayout mLlContent = helper.getView(R.id.ll_content);
        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        TextView mTvValueFirst = helper.getView(R.id.tv_value_first);
        TextView mTvValuePercentFirst = helper.getView(R.id.tv_value_percent_first);
        TextView mTvValueSecond = helper.getView(R.id.tv_value_second);
        TextView mTvValuePercentSecond = helper.getView(R.id.tv_value_percent_second);
        TextView mTvValueThird = helper.getView(R.id.tv_value_third);
        TextView mTvValuePercentThird = helper.getView(R.id.tv_value_percent_third);
        TextView mTvValueFour = helper.getView(R.id.tv_value_four);
        TextView mTvValuePercentFour = helper.getView(R.id.tv_value_percent_four);

        // An icon is set only for positions below the size Pub.getListSize reports for the
        // two-entry icon list. Later positions keep whatever image the recycled view already
        // shows.
        if (position < Pub.getListSize(getIconResource())) {
            mIvIcon.setImageResource(getIconResource().get(position));
        }
        try {
            // Odd positions take the left margin and even ones the right. An even card placed
            // beside the next odd card therefore leaves 4dp + 4dp = 8dp between them.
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

        // Sizes are set in code on every bind and override the layout: 20sp for the title, 16sp
        // for values and 14sp for labels.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvValueFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvValuePercentFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvValueSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvValuePercentSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvValueThird.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvValuePercentThird.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvValueFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvValuePercentFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setText(item.getTitle());
        mTvValuePercentFirst.setText(item.getLabel1());
        // Slot pairing: the first slot shows count, the second percent, the third getThird and the
        // fourth getFour, each under its matching label.
        mTvValueFirst.setText(item.getCount());
        mTvValuePercentSecond.setText(item.getLabel2());
        mTvValueSecond.setText(item.getPercent());

        mTvValuePercentThird.setText(item.getLabel3());
        mTvValueThird.setText(item.getThird());

        mTvValuePercentFour.setText(item.getLabel4());
        mTvValueFour.setText(item.getFour());
        // Only the fourth value is recolored: blue1 when getLabel4Percent is true and black1
        // otherwise. Setting it both ways stops a recycled view from keeping a stale color.
        mTvValueFour.setTextColor(ContextCompat.getColor(getContext(), item.getLabel4Percent() ? R.color.blue1 : R.color.black1));
    }

    /**
     * A new list is built on each call. Index 0 is the blue vertical stripe and index 1 the red
     * one.
     */
    public List<Integer> getIconResource() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.me_shape_r_blue_vertical);
        list.add(R.drawable.me_shape_r_red_vertical);
        return list;
    }
}
