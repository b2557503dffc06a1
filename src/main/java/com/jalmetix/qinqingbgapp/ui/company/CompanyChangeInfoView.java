/*
 * Shows a before/after comparison of a company's registration details, one CompanyChartItemView
 * row per field. The constructor inflates view_company_change_info and binds the annotated fields
 * through ButterKnife. Callers then pass a CompanyModel to setData or setCompanyData, which write
 * the old_ getters into each row's before slot and the current getters into its after slot. The
 * organization row and the location row are exceptions, described below.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.steptowin.common.base.Pub;

public class CompanyChangeInfoView extends LinearLayout {
    /**
     * Bound but never changed by this class; it stays as the layout defines it.
     */
    @BindView(R.id.view_before)
    CompanyBeforeView mViewBefore;
    @BindView(R.id.view_member)
    CompanyChartItemView viewMember;
    @BindView(R.id.view_business)
    CompanyChartItemView viewBusiness;
    @BindView(R.id.view_response)
    CompanyChartItemView viewResponse;
    @BindView(R.id.view_phone_tel)
    CompanyChartItemView viewPhoneTel;
    @BindView(R.id.view_code)
    CompanyChartItemView viewCode;
    @BindView(R.id.view_phone)
    CompanyChartItemView viewPhone;
    @BindView(R.id.view_blow_are)
    CompanyChartItemView viewBlowArea;
    @BindView(R.id.view_address)
    CompanyChartItemView viewAddress;
    @BindView(R.id.view_stress)
    CompanyChartItemView viewStress;
    @BindView(R.id.view_community)
    CompanyChartItemView viewCommunity;

    public CompanyChangeInfoView(Context context) {
        this(context, null);
    }

    public CompanyChangeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyChangeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_change_info, this);
        ButterKnife.bind(this);
    }

    /**
     * Does the same as setData and adds nothing of its own.
     */
    public void setCompanyData(CompanyModel model){
        setData(model);
    }

    /**
     * Needs a non-null model; otherwise the first getter throws NullPointerException. Each call
     * overwrites both slots of every row, so a second call replaces all text shown.
     */
    public void setData(CompanyModel model) {
        // Both slots receive the same organization name, so this row never shows a difference.
        viewMember.setTvBeforeUnit(model.getOrganization_name());
        viewMember.setTvAfterUnit(model.getOrganization_name());

        // Industry levels one and three are combined through Pub.getConnectString, separately for
        // the old values and the current ones.
        String oldIndustry = Pub.getConnectString(model.getOld_industry_one_name(),model.getOld_industry_three_name());
        String industry = Pub.getConnectString(model.getIndustry_one_name(),model.getIndustry_three_name());

        // Despite its name, oldBelong is built from the current city, area and town getters, and
        // belong from the old_ ones. The assignments to viewBlowArea below therefore still put the
        // old_ location in the before slot.
        String oldBelong = Pub.getConnectString(model.getCity_name(),model.getArea_name(),model.getTown_name());
        String belong = Pub.getConnectString(model.getOld_city_name(),model.getOld_area_name(),model.getOld_town_name());

        viewBusiness.setTvBeforeUnit(oldIndustry);
        viewBusiness.setTvAfterUnit(industry);

        viewResponse.setTvBeforeUnit(model.getOld_legal_person());
        viewResponse.setTvAfterUnit(model.getLegal_person());

        viewPhoneTel.setTvBeforeUnit(model.getOld_tel_phone());
        viewPhoneTel.setTvAfterUnit(model.getTel_phone());

        // The before value comes from getOlg_credit_code, spelled as it stands on the model.
        viewCode.setTvBeforeUnit(model.getOlg_credit_code());
        viewCode.setTvAfterUnit(model.getCredit_code());

        viewPhone.setTvBeforeUnit(model.getOld_mobile());
        viewPhone.setTvAfterUnit(model.getMobile());

        viewBlowArea.setTvBeforeUnit(belong);
        viewBlowArea.setTvAfterUnit(oldBelong);

        viewAddress.setTvBeforeUnit(model.getOld_address());
        viewAddress.setTvAfterUnit(model.getAddress());

        viewStress.setTvBeforeUnit(model.getOld_sub_office());
        viewStress.setTvAfterUnit(model.getSub_office());

        viewCommunity.setTvBeforeUnit(model.getOld_committee());
        viewCommunity.setTvAfterUnit(model.getCommittee());
    }

}
