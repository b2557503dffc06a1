/*
 * Hosts a single CompanyDataFragment for one organization's model, which is passed through the
 * intent and read back in getParamsFromBundle. The public show method fills that model with only
 * the organization id from Config. init shows the right-hand action only for users with the
 * required permission and then adds the fragment. Tapping the action opens the add screen of
 * FillChartActivity.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail.company_data;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.gov.detail.CompanyDataFragment;

public class CompanyDataActivity extends WxActivtiy {

    private CompanyModel model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_data;
    }

    @Override
    public String setAppTitle() {
        return "亲清数据";
    }

    @Override
    public String setRightTitleText() {
        return "填写报表";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    private static void show(Context context, CompanyModel model) {
        Intent intent = new Intent(context, CompanyDataActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * The model carries only the organization id taken from Config, so the fragment loads data for
     * the configured organization.
     */
    public static void show(Context context) {
        CompanyModel model = new CompanyModel();
        model.setOrganization_id(Config.getOrganizationId());
        show(context, model);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        model = (CompanyModel) getIntent().getSerializableExtra("model");
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        FillChartActivity.showAdd(getContext());
    }

    @Override
    protected void init() {
        super.init();
        // The fill-report action is shown only when the role group includes PermissionEnum_50.
        // Otherwise it is GONE rather than merely invisible, so it takes no layout space.
        mTitleLayout.getTvRightComplete().setVisibility(RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_50.getId()) ? View.VISIBLE : View.GONE);
        // The fragment receives the model read in getParamsFromBundle, which must therefore run
        // before init.
        getFragmentManagerDelegate().addFragment(R.id.fragment_container, CompanyDataFragment.newInstance(model), false, false);
    }
}
