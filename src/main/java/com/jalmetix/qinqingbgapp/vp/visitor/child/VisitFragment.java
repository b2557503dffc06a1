/*
 * Lists visit records in item_home_business_course rows. Each row shows the visitor name,
 * organization name, avatar, content text and a time, plus a view count on the company platform
 * only. VisitPresenter turns each visit into an HttpFamilyPolicy whose pv is "-1". doConvert
 * treats that negative pv as the sign of a visit row: it shows updated_at as the time and hides
 * the count.
 */
package com.jalmetix.qinqingbgapp.vp.visitor.child;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.Pub;

public class VisitFragment extends WxListQuickFragment<HttpFamilyPolicy,VisitView ,VisitPresenter> implements VisitView {

    public static Fragment getInstance() {
        return new VisitFragment();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // The course row layout supplies the tv_name, tv_company_name, tv_content and tv_pv ids
        // read in doConvert.
        BaseQuickControl.Builder builder = new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_home_business_course);
        return builder;
    }

    @NonNull
    @Override
    public VisitPresenter createPresenter() {
        return new VisitPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpFamilyPolicy item, int position) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv = helper.getView(R.id.iv);
        TextView tv_company_name = helper.getView(R.id.tv_company_name);
        TextView tv = helper.getView(R.id.tv_content);

        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_pv = helper.getView(R.id.tv_pv);

        tv_name.setText(item.getVisitor_name());
        tv_company_name.setText(item.getCompany_name());

        // For example, pv "-1" from VisitPresenter takes this branch and shows updated_at, which
        // holds the visit time. A pv of 0 or more shows created_at instead.
        if(Pub.GetInt(item.getPv()) < 0) {
            tv_time.setText(item.getUpdated_at());
        }else {
            tv_time.setText(item.getCreated_at());
        }


        // Only the COMPANY and VISITOR platforms set tv_pv here. For any other platform value, the
        // reused row keeps whatever visibility it had before.
        if(Config.getPlatform() == PlatformEnum.COMPANY) {
            tv_pv.setVisibility(View.VISIBLE);
            // On the company platform, pv "5" shows "5", while the visit rows' pv "-1" hides the
            // count.
            if(Pub.GetInt(item.getPv()) >= 0) {
                tv_pv.setVisibility(View.VISIBLE);
                tv_pv.setText(String.format("%s", item.getPv()));
            }else {
                tv_pv.setVisibility(View.GONE);
            }
        }else if(Config.getPlatform() == PlatformEnum.VISITOR){
            tv_pv.setVisibility(View.GONE);
        }

        // The avatar URL may be an empty string when the visit has no visitor. head_default is
        // passed along with it to the image helper.
        GlideHelps.showRoundImage(item.getTheme_img(),iv , R.drawable.head_default);
        tv.setText(item.getTitle());
    }

}
