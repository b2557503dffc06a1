/*
 * Fills one row of the report list from a ChartListModel: a status label on a red gradient, a
 * title built from the optional year and month, and the creation time as received.
 */
package com.jalmetix.qinqingbgapp.vp.company.home.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.steptowin.common.tool.ViewTool;

public class CompanyChartAdapter extends BaseQuickAdapter<ChartListModel, BaseViewHolder> {

    public CompanyChartAdapter(int layoutResId) {
        super(R.layout.item_company_chart);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartListModel bean) {
        // Builds the title in pieces. Year and month are each added with their suffix only when
        // non-empty, then 报表 is always appended. For example, month "5" with no year gives 5月报表,
        // and with neither the title is just 报表.
        String s = "";
        if (!TextUtils.isEmpty(bean.getYear())) {
            s = s + bean.getYear();
            s = s + "年";
        }

        if (!TextUtils.isEmpty(bean.getMonth())) {
            s = s + bean.getMonth();
            s = s + "月";
        }
        s = s + "报表";

        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        int color = ContextCompat.getColor(mContext, R.color.red1);
        tvStatus.setBackground(ViewTool.createGradient(mContext, 8, color));

        tvStatus.setText(bean.getStatusString());
        tvName.setText(s);
        // created_at is shown exactly as received; the change list, by contrast, reformats it.
        tvTime.setText(bean.getCreated_at());
    }


}
