/*
 * Fills each row of a list of visit records by copying the visit type, visitor avatar and name,
 * organization name, content text and visit time from a VisitDetail into the row's views. A
 * missing visitor or organization yields empty text, and the content view is hidden when its
 * processed text is empty.
 */
package com.jalmetix.qinqingbgapp.vp.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.steptowin.common.base.Pub;

public class HomeEventAdapter extends BaseQuickAdapter<VisitDetail, BaseViewHolder> {

    private Context context;
    private TextView textView;
    private TextView tvOption;

    /**
     * The row layout is fixed to item_gov_event; context is only stored, for getContext.
     */
    public HomeEventAdapter(int layoutResId, Context context) {
        super(R.layout.item_gov_event);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitDetail item) {
        ImageView user = helper.getView(R.id.iv_user);
        helper.setText(R.id.tv_type, item.getVisit_type_txt());
        // With no visitor an empty string is passed as the image source, along with head_default.
        GlideHelps.showRoundImage(item.getVisitor() != null ? item.getVisitor().getAvatar() : "", user, R.drawable.head_default);
        helper.setText(R.id.tv_company, item.getOrganization() != null ? item.getOrganization().getOrganization_name() : "");
        helper.setText(R.id.tv_name, item.getVisitor() != null ? item.getVisitor().getFullname() : "");
        String contentString = VoiceTool.getContentString(item.getContent());
        helper.setText(R.id.tv_content, contentString);
        // Visibility follows the string VoiceTool returned, not item.getContent(), so content that
        // converts to an empty string hides the view.
        helper.getView(R.id.tv_content).setVisibility(Pub.isStringEmpty(contentString) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_time, item.getVisit_at());
    }

    private Context getContext() {
        return this.context;
    }
}
