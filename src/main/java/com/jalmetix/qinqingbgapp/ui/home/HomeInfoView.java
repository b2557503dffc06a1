/*
 * Displays a user header: an avatar, a name, a role line and two organisation counts, all bound by
 * ButterKnife from view_home_info. initView inflates the layout before binding, because binding
 * looks up the inflated children. The two setData overloads fill the avatar and name from
 * different user sources and fall back to empty strings. setOrganization fills the count texts.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.http.gov.HomeCountModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.vp.home.fragment.GovCenterFragment;

public class HomeInfoView extends LinearLayout {

    @BindView(R.id.iv_user_image)
    ImageView ivUserImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_role)
    TextView tvUserRole;
    @BindView(R.id.tv_user_job)
    TextView tvUserJob;
    @BindView(R.id.tv_user_manage_count)
    TextView tvUserManageCount;
    @BindView(R.id.tv_cancel_manage_count)
    TextView tvCancelManageCount;

    public HomeInfoView(Context context) {
        super(context);
        // With no attributes, initView only inflates and binds.
        initView(context, null);
    }

    public HomeInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflation must come before ButterKnife.bind, because the binding needs the child views
        // to exist already.
        View.inflate(context, R.layout.view_home_info, this);
        ButterKnife.bind(this);
    }

    public void setData(CustomerList customer) {
        // A null customer yields an empty avatar string and an empty name; the role text is always
        // cleared on this path.
        GlideHelps.showUserHeadImage(customer != null ? customer.getAvatar() : "", ivUserImage, "0");
        tvUserName.setText(customer != null ? customer.getFullname() : "");
        tvUserRole.setText("");
    }

    public void setData(HttpRoleData data) {
        // Both the data and its customer are null-checked before the avatar and name are read;
        // otherwise the values fall back to empty strings.
        GlideHelps.showUserHeadImage(data != null && data.getCustomer() != null ? data.getCustomer().getAvatar() : "", ivUserImage, "0");
        tvUserName.setText(data != null && data.getCustomer() != null ? data.getCustomer().getFullname() : "");
        // The role text comes from GovCenterFragment.getLockName, which receives data unchecked.
        String lockName = GovCenterFragment.getLockName(data);
        tvUserRole.setText(lockName);
    }

    /**
     * data must be non-null. Each count becomes "0" when it is null or empty, as judged by
     * TextUtils.isEmpty.
     */
    public void setOrganization(HomeCountModel.OrganizationBean data) {
        // The local names are crossed: this variable holds the cancel count, and the next one
        // holds the normal count.
        String organization_normal_count = !TextUtils.isEmpty(data.getOrganization_cancel_count()) ? data.getOrganization_cancel_count() : "0";
        String organization_cancel_count = "0";
        if (!TextUtils.isEmpty(data.getOrganization_normal_count())) {
            organization_cancel_count = data.getOrganization_normal_count();
        }
        // After the crossing, "正常" shows getOrganization_normal_count and "注销" shows
        // getOrganization_cancel_count; for normal "8" and cancel "", the texts are "正常 8" and "注销
        // 0".
        tvUserManageCount.setText(String.format("正常 %s", organization_cancel_count));
        tvCancelManageCount.setText(String.format("注销 %s", organization_normal_count));

    }

    /**
     * Returns the tv_user_job view so callers can fill it; this class never sets that view's text.
     */
    public TextView getManage(){
        return tvUserJob;
    }
}
