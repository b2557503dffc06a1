/*
 * Fills one row of the company-change list from a ChartListModel: a status label on a rounded red
 * background, a title made of a fixed prefix plus the creation date, and the remark text.
 */
package com.jalmetix.qinqingbgapp.vp.company.home.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.steptowin.common.tool.ViewTool;
import com.steptowin.core.tools.DateUtil;

public class CompanyChangeAdapter extends BaseQuickAdapter<ChartListModel, BaseViewHolder> {
    public CompanyChangeAdapter(int layoutResId) {
        super(R.layout.item_company_home_change);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartListModel bean) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        int color = ContextCompat.getColor(mContext, R.color.red1);
        // The background drawable is built again on every bind, by passing 8 and the color red1 to
        // ViewTool.createGradient.
        tvStatus.setBackground(ViewTool.createGradient(mContext, 8, color));

        tvStatus.setText(bean.getAuditStatusString());
        // Only the day is shown. DateUtil reformats created_at with the pattern yyyy-MM-dd, and
        // the result follows the underscore.
        tvName.setText("企业信息变更_" + DateUtil.getFormatTimeString(bean.getCreated_at(), "yyyy-MM-dd"));
        tvContent.setText(bean.getRemark());
    }


}
