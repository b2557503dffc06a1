/*
 * Edits a company's registration details: fixed name and phone lines, a three-level industry
 * choice, a city/area/town region choice, and free-text fields, all sent together on commit.
 * onRefresh asks the presenter for the current company, and setBaseData copies its ids into the
 * fields that the pickers and the commit handler share. Tapping a picker row asks the presenter
 * for one level's list; setIndustryList or setProvinceList caches it per level and opens a
 * single-choice dialog. Picking an item stores that level's id and clears the lower levels' ids
 * and labels when the upper id changes. Commit builds a CompanyModel from those ids and the edit
 * texts, validates it, then hands it to the presenter.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.change;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.http.company.IndustryModel;
import com.jalmetix.qinqingbgapp.model.http.company.ProvinceModel;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyChartTextView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyItemChangeView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanySelectItemChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyTwoSelectView;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.Pub;
import com.steptowin.common.view.WxButton;
import com.steptowin.core.tools.ToastTool;

import java.util.List;

/**
 * Object is the base activity's data type; ChangeCompanyView is the callback interface this
 * activity fulfils for ChangeCompanyPresenter.
 */
public class ChangeCompanyActivity extends WxActivtiy<Object, ChangeCompanyView, ChangeCompanyPresenter> implements ChangeCompanyView {

    /**
     * Read-only line filled from Config with the organization name in setBaseData.
     */
    @BindView(R.id.view_chart_tv_company)
    CompanyChartTextView name;
    @BindView(R.id.code)
    CompanyChartTextView code;
    @BindView(R.id.phone)
    CompanyChartTextView phone;
    /**
     * Holds the first industry level in tvInfo and the second in tvSecond; industryChild holds the
     * third level.
     */
    @BindView(R.id.industry)
    CompanyTwoSelectView industry;
    @BindView(R.id.industry_child)
    CompanySelectItemChartView industryChild;
    @BindView(R.id.legal_person)
    CompanyItemChangeView legalPerson;
    @BindView(R.id.tel_phone)
    CompanyItemChangeView telPhone;
    /**
     * Holds the city name in tvInfo and the area name in tvSecond; areaDetail holds the town name.
     */
    @BindView(R.id.area_province)
    CompanyTwoSelectView areaProvince;
    @BindView(R.id.area_detail)
    CompanySelectItemChartView areaDetail;
    @BindView(R.id.address_detail)
    CompanyItemChangeView addressDetail;
    @BindView(R.id.sub_office)
    CompanyItemChangeView subOffice;
    @BindView(R.id.committee)
    CompanyItemChangeView committee;
    @BindView(R.id.view_change_edit)
    CompanyEditChartView viewChangeEdit;
    @BindView(R.id.wx_btn_save)
    TextView wxBtnSave;
    @BindView(R.id.wx_btn_commit)
    WxButton wxBtnCommit;
    @BindView(R.id.ll_option)
    LinearLayout llOption;

    /**
     * Opens the screen with a ChartListModel under the key "model", which getParamsFromBundle
     * reads back with getSerializableExtra.
     */
    public static void showEdit(Context mContext, ChartListModel model) {
        Intent intent = new Intent(mContext, ChangeCompanyActivity.class);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
    }

    /**
     * Starts the screen without the "model" extra, so getParamsFromBundle leaves the presenter's
     * model unset.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ChangeCompanyActivity.class));
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        ChartListModel chartListModel = (ChartListModel) getIntent().getSerializableExtra("model");
        // Without the extra the cast yields null and setModel is skipped.
        if (chartListModel != null) {
            getPresenter().setModel(chartListModel);
        }
    }

    @Override
    public String setAppTitle() {
        return getString(R.string.company_change_info);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_company;
    }

    @Override
    @NonNull
    public ChangeCompanyPresenter createPresenter() {
        return new ChangeCompanyPresenter();
    }

    /**
     * Each picker row asks the presenter for one level's list, numbered 0, 1 or 2, the same
     * numbering that setIndustryList and the dialog switch use. The parent id comes from the level
     * above.
     */
    @Override
    protected void init() {
        super.init();
        industry.getLlFirst().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getIndustryList(0, "", 1);
            }
        });

        industry.getLlSecond().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second level opens only once a first-level id is known; after a new first
                // level clears industryOneId's children, this still works because industryOneId
                // itself is set.
                if (!TextUtils.isEmpty(industryOneId)) {
                    getPresenter().getIndustryList(1, industryOneId, 1);
                }
            }
        });

        industryChild.getLlInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty industryTwoId, for example right after the first level was changed,
                // makes this tap do nothing.
                if (!TextUtils.isEmpty(industryTwoId)) {
                    getPresenter().getIndustryList(2, industryTwoId, 1);
                }
            }
        });
        areaProvince.getLlFirst().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Area lists are requested under the fixed Pub.CITY_ID parent, not under a city id chosen
        // on this screen.
        areaProvince.getLlSecond().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getProvinceList(1, Pub.CITY_ID);
            }
        });
        areaDetail.getLlInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Town lists need an area id, so after a city change clears mAreaId the town row
                // does nothing until an area is picked.
                if (!TextUtils.isEmpty(mAreaId)) {
                    getPresenter().getProvinceList(2, String.valueOf(mAreaId));
                }
            }
        });
    }

    /**
     * Reloads the company; the result is expected back through setBaseData.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getCompanyInfo();
    }

    @OnClick(R.id.wx_btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_btn_commit:
                // Ids come from the picker state fields, not from the label texts, so a label set
                // by setBaseData is submitted through the id it was loaded with.
                CompanyModel listModel = new CompanyModel();
                listModel.setLegal_person(legalPerson.getEditText().getText().toString());
                listModel.setIndustry_one(industryOneId);
                listModel.setIndustry_two(industryTwoId);
                listModel.setIndustry_three(industryThreeId);
                listModel.setArea_id(mAreaId);
                listModel.setTown_id(mTownId);
                listModel.setAddress(addressDetail.getEditText().getText().toString());
                listModel.setSub_office(subOffice.getEditText().getText().toString());
                listModel.setCommittee(committee.getEditText().getText().toString());
                listModel.setTel_phone(telPhone.getEditText().getText().toString());
                listModel.setRemark(viewChangeEdit.getWxEtContent().getText().toString());
                // inValid returns a message to show when a field fails; an empty or null result
                // means the model may be submitted.
                String s = listModel.inValid(getContext());
                if (!TextUtils.isEmpty(s)) {
                    ToastTool.showShort(getContext(), s);
                    return;
                }
                getPresenter().submit(listModel);
                break;
            default:
                break;
        }
    }

    /**
     * Seeds the id fields first, so later dialog picks compare against the loaded ids and clear
     * lower levels only on a real change.
     */
    @Override
    public void setBaseData(CompanyModel model) {
        if (model == null) {
            return;
        }
        mCityId = model.getCity_id();
        mAreaId = model.getArea_id();
        mTownId = model.getTown_id();
        industryOneId = model.getIndustry_one();
        industryTwoId = model.getIndustry_two();
        industryThreeId = model.getIndustry_three();
        // Name and phone come from Config, not from the loaded model.
        String name1 = Config.getOrganizationName();
        String mobile = Config.getMobile();
        name.getTvInfo().setVisibility(View.VISIBLE);
        name.getTvInfo().setText(name1);
        phone.getTvInfo().setVisibility(View.VISIBLE);
        phone.getTvInfo().setText(mobile);
        // Each text is written only when non-empty, so a blank server value leaves the view's
        // existing text.
        if (!TextUtils.isEmpty(model.getCredit_code())) {
            code.getTvInfo().setText(model.getCredit_code());
        }
        if (!TextUtils.isEmpty(model.getAddress())) {
            addressDetail.getEditText().setText(model.getAddress());
        }
        if (!TextUtils.isEmpty(model.getSub_office())) {
            subOffice.getEditText().setText(model.getSub_office());
        }
        if (!TextUtils.isEmpty(model.getCommittee())) {
            committee.getEditText().setText(model.getCommittee());
        }
        if (!TextUtils.isEmpty(model.getCity_name())) {
            areaProvince.getTvInfo().setText(model.getCity_name());
        }
        if (!TextUtils.isEmpty(model.getArea_name())) {
            areaProvince.getTvSecond().setText(model.getArea_name());
        }
        if (!TextUtils.isEmpty(model.getTown_name())) {
            areaDetail.getTvInfo().setText(model.getTown_name());
        }
        if (!TextUtils.isEmpty(model.getLegal_person())) {
            legalPerson.getEditText().setText(model.getLegal_person());
        }
        if (!TextUtils.isEmpty(model.getTel_phone())) {
            telPhone.getEditText().setText(model.getTel_phone());
        }

        if (!TextUtils.isEmpty(model.getIndustry_one_name())) {
            industry.getTvInfo().setText(model.getIndustry_one_name());
        }
        if (!TextUtils.isEmpty(model.getIndustry_two_name())) {
            industry.getTvSecond().setText(model.getIndustry_two_name());
        }
        if (!TextUtils.isEmpty(model.getIndustry_three_name())) {
            industryChild.getTvInfo().setText(model.getIndustry_three_name());
        }
    }

    /**
     * One cached list per industry level; index records which level the current items array was
     * built from.
     */
    private List<IndustryModel.IndustryListBean> cityIndustryList;
    private List<IndustryModel.IndustryListBean> areaIndustryList;
    private List<IndustryModel.IndustryListBean> townIndustryList;
    private int index;

    /**
     * Stores the list for its level and opens the chooser. When Pub.isListExists rejects the list,
     * nothing is cached and no dialog opens.
     */
    @Override
    public void setIndustryList(List<IndustryModel.IndustryListBean> industryList, int index) {
        if (!Pub.isListExists(industryList)) {
            return;
        }
        // The dialog reads index when an item is clicked, not when it is shown, so index must stay
        // tied to the items array built below.
        this.index = index;
        switch (index) {
            case 0:
                cityIndustryList = industryList;
                break;
            case 1:
                areaIndustryList = industryList;
                break;
            case 2:
                townIndustryList = industryList;
                break;
            default:
                break;
        }

        // Names are copied in list order, so dialog position i maps to industryList.get(i); with
        // [A, B], tapping the second row selects B.
        items = new String[industryList.size()];
        for (int i = 0; i < industryList.size(); i++) {
            items[i] = industryList.get(i).getName();
        }
        showIndustryDialog();
    }

    /**
     * One cached list per region level, filled by setProvinceList and read by the region dialog.
     */
    List<ProvinceModel.RegionListBean> cityReginList;
    List<ProvinceModel.RegionListBean> areaReginList;
    List<ProvinceModel.RegionListBean> townReginList;

    /**
     * Works like setIndustryList, using mProvinceIndex, provinceItems and region names.
     */
    @Override
    public void setProvinceList(List<ProvinceModel.RegionListBean> list, int index) {
        if (!Pub.isListExists(list)) {
            return;
        }
        this.mProvinceIndex = index;
        switch (index) {
            case 0:
                cityReginList = list;
                break;
            case 1:
                areaReginList = list;
                break;
            case 2:
                townReginList = list;
                break;
            default:
                break;
        }

        provinceItems = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            provinceItems[i] = list.get(i).getRegion_name();
        }

        showProvinceDialog();
    }

    /**
     * Refreshes only the credit code line and leaves every other field untouched.
     */
    @Override
    public void setCode(CompanyModel model) {
        if (!TextUtils.isEmpty(model.getCredit_code())) {
            code.getTvInfo().setText(model.getCredit_code());
        }
    }


    /**
     * ************************************  选择省市*****************************************
     */
    private String[] provinceItems;
    /**
     * Holds the most recently created dialog from either picker, so that its cancel button can
     * dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * Level (0 city, 1 area, 2 town) that provinceItems and the region dialog clicks refer to.
     */
    private int mProvinceIndex;
    private String mTownId;
    private ProvinceModel.RegionListBean mCityRegin;
    private ProvinceModel.RegionListBean mAreaRegin;
    private ProvinceModel.RegionListBean mTownRegin;

    /**
     * Lists provinceItems and, on a tap, stores the chosen region for the level in mProvinceIndex.
     */
    private void showProvinceDialog() {
        if (provinceItems == null || provinceItems.length == 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(provinceItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (mProvinceIndex) {
                    case 0:
                        mCityRegin = cityReginList.get(i);
                        // A different city clears the area and town ids and labels. Going from
                        // city "5" to "7" clears both, while picking "5" again keeps them.
                        if (!TextUtils.equals(mCityRegin.getRegion_id(), mCityId)) {
                            mAreaId = "";
                            mTownId = "";
                            setAreaName("");
                            setTownName("");
                        }
                        // The new id is stored after the comparison, because the comparison needs
                        // the old mCityId.
                        mCityId = mCityRegin.getRegion_id();
                        setCityName(mCityRegin);
                        break;
                    case 1:
                        mAreaRegin = areaReginList.get(i);
                        // A different area makes the current town invalid, so its id and label are
                        // cleared.
                        if (!TextUtils.equals(mAreaRegin.getRegion_id(), mAreaId)) {
                            mTownId = "";
                            setTownName("");
                        }
                        mAreaId = mAreaRegin.getRegion_id();
                        setAreaName(mAreaRegin);
                        break;
                    case 2:
                        // The town is the lowest level, so nothing below it needs clearing.
                        mTownRegin = townReginList.get(i);
                        mTownId = mTownRegin.getRegion_id();
                        setTownName(mTownRegin);
                        break;
                    default:
                        break;
                }
            }
        });
        // Dismisses through the shared alertDialog field, which at this point refers to the dialog
        // just created below.
        builder.setNegativeButton(getString(R.string.user_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Region overloads write the region's name; the String overloads write the given text directly
     * and are called with "" to blank a label.
     */
    private void setTownName(ProvinceModel.RegionListBean mTownRegin) {
        areaDetail.getTvInfo().setText(mTownRegin.getRegion_name());
    }

    private void setTownName(String mTownId) {
        areaDetail.getTvInfo().setText(mTownId);
    }

    private void setAreaName(String areaId) {
        areaProvince.getTvSecond().setText(areaId);
    }

    private void setAreaName(ProvinceModel.RegionListBean areaRegin) {
        areaProvince.getTvSecond().setText(areaRegin.getRegion_name());
    }

    /**
     * Only the city label changes; the area and town labels are cleared by the dialog before this
     * when the city id changed.
     */
    private void setCityName(ProvinceModel.RegionListBean region) {
        areaProvince.getTvInfo().setText(region.getRegion_name());
    }

    /**
     * ************************************  选择行业*****************************************
     */
    private String[] items;
    private IndustryModel.IndustryListBean mCityIndustry;
    private IndustryModel.IndustryListBean mAreaIndustry;
    private IndustryModel.IndustryListBean mTownIndustry;
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;
    private String mCityId;
    private String mAreaId;

    /**
     * Mirrors showProvinceDialog for industries: index picks the level, and position i maps into
     * that level's cached list.
     */
    private void showIndustryDialog() {
        if (items == null || items.length == 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (index) {
                    case 0:
                        mCityIndustry = cityIndustryList.get(i);
                        // A different first industry clears the second and third ids and labels;
                        // the same id keeps them.
                        if (!TextUtils.equals(mCityIndustry.getIndustry_id(), industryOneId)) {
                            industryTwoId = "";
                            industryThreeId = "";
                            setIndustryTwoName("");
                            setIndustryThreeName("");
                        }
                        // Stored after the comparison, because the comparison reads the previous
                        // industryOneId.
                        industryOneId = mCityIndustry.getIndustry_id();
                        setIndustryOneName(mCityIndustry);
                        break;
                    case 1:
                        mAreaIndustry = areaIndustryList.get(i);
                        // A different second industry invalidates only the third level.
                        if (!TextUtils.equals(mAreaIndustry.getIndustry_id(), industryTwoId)) {
                            industryThreeId = "";
                            setIndustryThreeName("");
                        }
                        industryTwoId = mAreaIndustry.getIndustry_id();
                        setIndustryTwoName(mAreaIndustry);
                        break;
                    case 2:
                        // The third level is the lowest, so only its own id and label change.
                        mTownIndustry = townIndustryList.get(i);
                        industryThreeId = mTownIndustry.getIndustry_id();
                        setIndustryThreeName(mTownIndustry);
                        break;
                    default:
                        break;
                }

            }
        });
        builder.setNegativeButton(getString(R.string.user_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Industry overloads with a bean write its name; the String overloads write the text as given,
     * "" clearing the label.
     */
    private void setIndustryOneName(IndustryModel.IndustryListBean industryModel) {
        industry.getTvInfo().setText(industryModel.getName());
    }

    private void setIndustryTwoName(String industryModel) {
        industry.getTvSecond().setText(industryModel);
    }

    private void setIndustryTwoName(IndustryModel.IndustryListBean industryModel) {
        industry.getTvSecond().setText(industryModel.getName());
    }

    private void setIndustryThreeName(String industryModel) {
        industryChild.getTvInfo().setText(industryModel);
    }

    private void setIndustryThreeName(IndustryModel.IndustryListBean industryModel) {
        industryChild.getTvInfo().setText(industryModel.getName());
    }

}
