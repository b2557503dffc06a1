/*
 * Settings screen that shows the signed-in account's head image and formatted mobile number, and
 * routes taps to head-image editing, phone change, password reset, the protocol and privacy pages,
 * or logout. Config.isCompanyMember() picks the path in both init and onRefresh: company members
 * get the company_logo drawable and company details, others get head_default and personal info.
 * DesignPresenter fetches the data and calls back setCompanyInfo or setImageUrl. Both callbacks
 * record imageUrl, which a tap on the head passes to the editing screen. Logout ends in
 * logoutSuccess.
 */
package com.jalmetix.qinqingbgapp.vp.user.design;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;
import com.jalmetix.qinqingbgapp.vp.base.SimpleFragmentActivity;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.base.h5.BaseWebViewActivity;
import com.jalmetix.qinqingbgapp.vp.user.design.changehead.DesignHeadImageActivity;
import com.jalmetix.qinqingbgapp.vp.user.design.changephone.ChangePhoneNumFragment;
import com.jalmetix.qinqingbgapp.vp.user.reset.ResetPasswordActivity;
import com.steptowin.common.base.Pub;

public class DesignActivity extends WxActivtiy<HttpDesignModel, DesignView, DesignPresenter> implements DesignView {
    public static void show(Context context) {
        context.startActivity(new Intent(context, DesignActivity.class));
    }

    /**
     * NEW_TASK lets this start from a context that is not an activity. CLEAR_TOP brings an
     * existing DesignActivity in the task forward and finishes the activities above it, instead of
     * stacking another copy.
     */
    public static void showClearTop(Context context){
        Intent intent= new Intent(context, DesignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Starts empty so a tap on the head before any data arrives still passes a non-null url; both
     * data callbacks overwrite it.
     */
    private String imageUrl = "";
    @BindView(R.id.user_head)
    RatioCornerImageView mUserHead;
    @BindView(R.id.change_phone_num)
    TextView mChangePhoneNum;


    @OnClick({R.id.user_head, R.id.change_phone_num, R.id.change_password, R.id.exit})
    void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.user_head://修改头像
                DesignHeadImageActivity.show(getContext(), imageUrl);
                break;
            case R.id.change_phone_num://修改手机号
                // Only this branch fills the bundle; ChangePhoneNumFragment receives type 0.
                bundle.putInt("type", 0);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ChangePhoneNumFragment.class, bundle);
                break;
            case R.id.change_password://修改登录密码
                ResetPasswordActivity.show(getContext(), true);
                break;
            case R.id.exit:
                getPresenter().logout();
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "设置";
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (Config.isCompanyMember()){
            getPresenter().getCompanyInfo();
        }else {
            getPresenter().getMyInfo();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


    /**
     * DESIGN_UP_LOAD_IMAGE_SUCCESS is the value DesignHeadImageActivity posts after a new image is accepted, so the head
     * and mobile reload here.
     */
    @Override
    public void event(int event) {
        super.event(event);
        switch (event) {
            case WxAction.DESIGN_UP_LOAD_IMAGE_SUCCESS:
                onRefresh();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_design;
    }

    @Override
    protected void init() {
        super.init();
        // Shows the role's default drawable at once, since the real image only arrives after the
        // presenter's request returns.
        if (Config.isCompanyMember()){
            mUserHead.setImageResource(R.drawable.company_logo);
        }else {
            mUserHead.setImageResource(R.drawable.head_default);
        }
        findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebViewActivity.showProtocol(getContext());
            }
        });
        findViewById(R.id.tv_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebViewActivity.showPrivacy(getContext());
            }
        });
    }

    @NonNull
    @Override
    public DesignPresenter createPresenter() {
        return new DesignPresenter();
    }

    @Override
    public void logoutSuccess() {
        Config.logout();
        StwActivityChangeUtil.toHomeClear(getContext());
    }

    @Override
    public void setImageUrl(String url) {
        imageUrl = url;
        // The personal response carries only the avatar, so the number shown comes from Config's
        // stored mobile, not from the server.
        mChangePhoneNum.setText(Pub.getPhoneNum(Config.getMobile()));
        GlideHelps.showRoundImage(url, mUserHead, R.drawable.head_default);
    }

    @Override
    public void setCompanyInfo(CompanyModel companyModel) {
        // A null company model leaves the current image, number and imageUrl in place.
        if (companyModel == null){
            return;
        }
        imageUrl = companyModel.getLogo();
        mChangePhoneNum.setText(Pub.getPhoneNum(companyModel.getMobile()));
        GlideHelps.showRoundImage(companyModel.getLogo(), mUserHead, R.drawable.company_logo);
    }
}
