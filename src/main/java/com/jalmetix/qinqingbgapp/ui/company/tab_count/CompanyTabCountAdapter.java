/*
 * Binds tab count cells, each showing an icon, a name and a count badge from a
 * TabModel.TabSubModel. The badge caps its label at "99+", pads labels longer than one character,
 * and hides itself when the count is not positive. A vertical divider is shown before every cell
 * except the first.
 */
package com.jalmetix.qinqingbgapp.ui.company.tab_count;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DensityUtil;

public class CompanyTabCountAdapter extends BaseQuickAdapter<TabModel.TabSubModel, BaseViewHolder> {
    private String dailyManager;
    private String collageManager;
    int mType;
    private Context mContext;

    public CompanyTabCountAdapter(int layoutResId , int type, Context context) {
        // The cell layout is fixed here; the context is kept for converting the badge padding from
        // dp.
        super(R.layout.item_stw_count_view);
        this.mType = type;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TabModel.TabSubModel item) {
        View viewVertical = helper.getView(R.id.view_vertical);
        int adapterPosition = helper.getAdapterPosition();
        // Position 0 has no cell to its left, so its divider is hidden; the else branch restores
        // visibility on recycled views.
        if (adapterPosition == 0){
            viewVertical.setVisibility(View.GONE);
        }else {
            viewVertical.setVisibility(View.VISIBLE);
        }
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvStatus = helper.getView(R.id.tv_status);
        ivImage.setImageResource(item.resId);
        // The raw count is kept because the shown label may be replaced with "99+" below. For
        // example, "150" is shown as "99+" and stays visible because 150 > 0. The cap is applied
        // only to the label, so later binds still see the raw count in the model.
        String count = item.count;
        String label = count;
        if (Pub.GetInt(item.count) > 99)
        {
            label="99+";
        }
        tvCount.setText(label);
        // Labels such as "12" or "99+" get 3dp side padding and single digits get none; the reset
        // matters because recycled views keep earlier padding.
        if (label.length()>1) {
            int dp2px = DensityUtil.dp2px(mContext, 3);
            tvCount.setPadding(dp2px,0,dp2px,0);
        } else {
            tvCount.setPadding(0,0, 0,0);
        }

        // Visibility follows the raw count, not the label: "0" hides the badge.
        tvCount.setVisibility(Pub.GetInt(count) > 0 ? View.VISIBLE : View.GONE);
        tvStatus.setText(item.name);
    }

    private void collageClick(View view, int pos){
    }

    private void dailyClick(View view, int pos){
    }


}
