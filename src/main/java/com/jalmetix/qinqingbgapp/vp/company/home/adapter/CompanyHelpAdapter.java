/*
 * Shows one help request as a row with a type name, the content text and a three-step progress
 * track. The type name comes from DeputyQueEnum, looked up by the numeric help type. The three
 * step dates are the creation, first-handled and finished times. The status value decides how many
 * step labels are enabled and which connector lines turn yellow.
 */
package com.jalmetix.qinqingbgapp.vp.company.home.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyQueEnum;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.steptowin.common.view.WxTextView;
import com.steptowin.core.tools.DateUtil;

public class CompanyHelpAdapter extends BaseQuickAdapter<DeputyDetail, BaseViewHolder> {

    public CompanyHelpAdapter(int layoutResId) {
        super(R.layout.item_company_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeputyDetail bean) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        int helpType = bean.getHelp_type();
        // The lookup can return null for a type it does not know, and then the name is left blank.
        DeputyQueEnum typeEnum = DeputyQueEnum.getEnumBytype(helpType);
        tvName.setText(typeEnum != null ? typeEnum.getName() : "");
        tvContent.setText(bean.getContent_p());


        int status = bean.getStatus();

        WxTextView wt1 = helper.getView(R.id.wtv_first);
        WxTextView wt2 = helper.getView(R.id.wtv_middle);
        WxTextView wt3 = helper.getView(R.id.wtv_right);
        View firstLine = helper.getView(R.id.line_first);
        View secondLine = helper.getView(R.id.line_second);
        TextView tv1 = helper.getView(R.id.tv_first_time);
        TextView tv2 = helper.getView(R.id.tv_middle_time);
        TextView tv3 = helper.getView(R.id.tv_right_time);

        String createdAt = bean.getCreated_at();
        String firstTime = bean.getFirst_at();
        String finishTime = bean.getFinished_at();

        // All three dates are formatted as yyyy-MM-dd whatever the status, so a step not yet
        // reached still shows whatever DateUtil returns for its time value.
        tv1.setText(DateUtil.getFormatTimeString(createdAt, "yyyy-MM-dd"));
        tv2.setText(DateUtil.getFormatTimeString(firstTime, "yyyy-MM-dd"));
        tv3.setText(DateUtil.getFormatTimeString(finishTime, "yyyy-MM-dd"));

        // Only the middle and right labels get text here; the first label keeps the text from its
        // layout.
        wt2.setText("已受理");
        wt3.setText("办结");

        // Status sets the progress. 0 enables only the first step and leaves both lines gray. 1
        // enables two steps and turns the first line yellow. 2 enables all three steps and turns
        // both lines yellow. Any other value sets none of these, so a recycled row keeps whatever
        // its previous item left there.
        switch (status) {
            case 0:
                wt1.setEnabled(true);
                wt2.setEnabled(false);
                wt3.setEnabled(false);
                firstLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray1));
                secondLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray1));
                break;
            case 1:
                wt1.setEnabled(true);
                wt2.setEnabled(true);
                wt3.setEnabled(false);
                firstLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow1));
                secondLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray1));
                break;
            case 2:
                wt1.setEnabled(true);
                wt2.setEnabled(true);
                wt3.setEnabled(true);
                firstLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow1));
                secondLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow1));
                break;
        }
    }


}
