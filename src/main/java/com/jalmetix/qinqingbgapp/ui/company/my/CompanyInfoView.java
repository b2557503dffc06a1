/*
 * Read-only company profile panel that inflates a layout of labelled CompanyItemView rows, binds
 * them to fields with ButterKnife, and fills their value texts from a CompanyModel in setData.
 * Construction must finish before setData, because the fields are null until the bind in initView.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.steptowin.common.base.Pub;

public class CompanyInfoView extends LinearLayout {

    @BindView(R.id.name)
    CompanyItemView name;
    @BindView(R.id.code)
    CompanyItemView code;
    @BindView(R.id.company_phone)
    CompanyItemView mCompanyPhone;
    @BindView(R.id.trade)
    CompanyItemView trade;
    @BindView(R.id.response)
    CompanyItemView response;
    @BindView(R.id.tel)
    CompanyItemView tel;
    @BindView(R.id.phone)
    CompanyItemView phone;
    @BindView(R.id.address)
    CompanyItemView address;
    @BindView(R.id.street)
    CompanyItemView street;
    @BindView(R.id.community)
    CompanyItemView community;
    @BindView(R.id.type)
    CompanyItemView type;

    /**
     * A null model leaves every row as it was. Otherwise each row's value text is replaced by
     * passing the model getters straight to setText.
     */
    public void setData(CompanyModel mModel) {
        if (mModel == null) {
            return;
        }
        name.getTvText().setText(mModel.getOrganization_name());
        code.getTvText().setText(mModel.getCredit_code());
        // The industry row combines the first-level and third-level names through
        // Pub.getConnectString.
        trade.getTvText().setText(Pub.getConnectString(mModel.getIndustry_one_name(), mModel.getIndustry_three_name()));
        type.getTvText().setText(mModel.getOrg_typeText());
        response.getTvText().setText(mModel.getLegal_person());
        tel.getTvText().setText(mModel.getTel_phone());
        mCompanyPhone.getTvText().setText(mModel.getMobile());
        // The row bound to phone shows the city, area and town names joined through
        // Pub.getConnectString, not a number.
        phone.getTvText().setText(Pub.getConnectString(mModel.getCity_name(), mModel.getArea_name(), mModel.getTown_name()));
        address.getTvText().setText(mModel.getAddress());
        street.getTvText().setText(mModel.getSub_office());
        community.getTvText().setText(mModel.getCommittee());

    }

    public CompanyInfoView(Context context) {
        this(context, null);
    }

    public CompanyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_info, this);
        // Binding must follow inflate, because it looks up the row ids among the children inflate
        // just added. It goes through CompanyInfoView_ViewBinding.
        ButterKnife.bind(this);
    }
}
