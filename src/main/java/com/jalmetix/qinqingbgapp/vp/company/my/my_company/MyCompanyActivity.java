/*
 * Screen for the user's own organization. init places a CompanyInfoFragment into the fl_content
 * container and passes it a fresh CompanyModel that carries only the organization id from Config.
 * Two buttons lead on from here, both handled in onViewClicked: tv_change opens
 * ChangeCompanyActivity and tv_sure opens FillChartActivity in its add mode.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.my_company;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.ui.TitleLayout;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.change.ChangeCompanyActivity;
import com.steptowin.common.base.FragmentManagerDelegate;

public class MyCompanyActivity extends WxActivtiy {

    public static void show(Context context) {
        context.startActivity(new Intent(context, MyCompanyActivity.class));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_company;
    }


    @Override
    protected void init() {
        super.init();
        FragmentManagerDelegate manager = getFragmentManagerDelegate();

        // The model only carries the id; CompanyInfoFragment sends it to the government service
        // when the user is not a company member and ignores it otherwise.
        CompanyModel companyModel = new CompanyModel();
        companyModel.setOrganization_id(Config. getOrganizationId());
        manager.addFragment(R.id.fl_content, CompanyInfoFragment.newInstance(companyModel), false, false);
    }


    @Override
    public String setAppTitle() {
        return "我的企业";
    }

    @BindView(R.id.common_title)
    TitleLayout commonTitle;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_option)
    LinearLayout llOption;


    /**
     * One handler serves both buttons and picks the next screen by the id of the clicked view.
     */
    @OnClick({R.id.tv_change, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                ChangeCompanyActivity.show(getContext());
                break;
            case R.id.tv_sure:
                FillChartActivity.showAdd(getContext());
                break;
        }
    }
}
