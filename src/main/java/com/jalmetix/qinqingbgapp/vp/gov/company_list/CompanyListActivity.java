/*
 * Lists companies with two drop-down filters, one for login status and one for organization type,
 * and a header that shows the total count. Both filter buttons open one CompanyListPopupWindow
 * that is created on first use. Each button loads the popup with its own option list and registers
 * a dismiss callback; the callback stores the chosen index, passes it to the presenter and
 * refreshes the list. The isManager extra decides whether a search icon shows in the title bar and
 * is also passed to the presenter. Tapping a row opens the company detail screen in a form chosen
 * by two permission checks, or shows a toast when neither check passes.
 */
package com.jalmetix.qinqingbgapp.vp.gov.company_list;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickActivity;
import com.jalmetix.qinqingbgapp.vp.gov.detail.CompanyDetailActivity;
import com.jalmetix.qinqingbgapp.vp.gov.search_company.SearchCompanyListActivity;
import com.steptowin.core.tools.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends WxListQuickActivity<CompanyModel, CompanyListView, CompanyListPresenter> implements CompanyListView {
    private TextView tvTotal;
    /**
     * Read from the intent extra; false when the extra is absent.
     */
    private boolean isManager;
    /**
     * Index of the selected login-status option, at first 全部 at index 0; the popup's dismiss
     * callback updates it.
     */
    int mFirstIndex = 0;
    /**
     * Index of the selected organization-type option, kept the same way for the second filter.
     */
    int mSecondIndex = 0;

    public static void show(Context context, boolean isManager) {
        Intent intent = new Intent(context, CompanyListActivity.class);
        intent.putExtra("isManager", isManager);
        context.startActivity(intent);
    }

    @Override
    public int setRightIcon() {
        // Non-managers get the search icon; managers keep the base class icon.
        if (!isManager) {
            return R.drawable.ic_sousuo_wdw_xh;
        } else {
            return super.setRightIcon();
        }
    }

    @Override
    public int setViewInVisible() {
        // Non-managers get Gravity.CENTER from this hook; managers keep the base value.
        if (!isManager) {
            return Gravity.CENTER;
        } else {
            return super.setViewInVisible();
        }
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // After the base handling, the right menu always opens company search.
        SearchCompanyListActivity.show(getContext());
    }

    @Override
    protected void init() {
        super.init();
        // Option order matters: an option's index is what the popup reports back and what the
        // presenter receives through setLoginStatus.
        List<CompanyTypeModel> areaList = new ArrayList<>();
        areaList.add(new CompanyTypeModel("全部"));
        areaList.add(new CompanyTypeModel("正常"));
        areaList.add(new CompanyTypeModel("未激活"));
        areaList.add(new CompanyTypeModel("未绑定"));
        areaList.get(mFirstIndex).setSelect(true);

        List<CompanyTypeModel> listOrgType = new ArrayList<>();
        listOrgType.add(new CompanyTypeModel("全部"));
        listOrgType.add(new CompanyTypeModel("规上企业"));
        listOrgType.add(new CompanyTypeModel("小微企业"));
        listOrgType.add(new CompanyTypeModel("小升规企业"));
        // Marks the starting option of each list, so the popup colours it as selected the first
        // time it opens.
        listOrgType.get(mSecondIndex).setSelect(true);

        View view_area  = findViewById(R.id.layout_area);
        View view_time  = findViewById(R.id.layout_time);
        final ImageView iv_area = findViewById(R.id.iv_area);
        final ImageView iv_time = findViewById(R.id.iv_time);

        view_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both filter buttons share this one popup, so each click reloads it with its own
                // list and replaces the dismiss callback; without that, the other filter's
                // callback would receive the index.
                if (companyListPopupWindow == null) {
                    companyListPopupWindow = new CompanyListPopupWindow(getContext());
                }
                companyListPopupWindow.setList(areaList, 0);
                // The popup drops down from the area button.
                PopupWindowCompat.showAsDropDown(companyListPopupWindow, view_area, 0, 0, Gravity.CENTER);
                iv_area.setImageResource(R.mipmap.ic_a_tille_y_xxh);

                companyListPopupWindow.setOnDimissLaterListener(new CompanyListPopupWindow.OnDimissListener() {
                    @Override
                    public void onDismiss(int position) {
                        mFirstIndex = position;
                        // For example, choosing 未激活 reports 2, so the presenter gets
                        // setLoginStatus(2) before the refresh reloads the list.
                        getPresenter().setLoginStatus(position);
                        // Restores the arrow icon once the popup closes.
                        iv_area.setImageResource(R.mipmap.ic_a_tille_x_xxh);
                        onRefresh();
                    }
                });
            }
        });

        view_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyListPopupWindow == null) {
                    companyListPopupWindow = new CompanyListPopupWindow(getContext());
                }
                companyListPopupWindow.setList(listOrgType, 1);
                // This popup is also anchored to the area button, so both filters drop down from
                // the same place.
                PopupWindowCompat.showAsDropDown(companyListPopupWindow, view_area, 0, 0, Gravity.CENTER);
                iv_time.setImageResource(R.mipmap.ic_a_tille_y_xxh);

                companyListPopupWindow.setOnDimissLaterListener(new CompanyListPopupWindow.OnDimissListener() {
                    @Override
                    public void onDismiss(int position) {
                        mSecondIndex = position;
                        // The organization-type index goes to setOrgType the same way; for
                        // example, 小微企业 reports 2.
                        getPresenter().setOrgType(position);
                        iv_time.setImageResource(R.mipmap.ic_a_tille_x_xxh);
                        onRefresh();
                    }
                });
            }
        });


    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        isManager = getIntent().getBooleanExtra("isManager", false);
        // The presenter gets the same flag right after it is read.
        getPresenter().setIsManager(isManager);
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        // An empty list shows a no-matching-results message as the second text line.
        getmEmptyLayout().setWxSecondTextView("暂无相关搜索结果");

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @NonNull
    @Override
    public CompanyListPresenter createPresenter() {
        return new CompanyListPresenter();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl
                .Builder()
                .setHeadViewWithListId(R.layout.view_head_total)
                .setLayoutResId(R.layout.activity_company_list)
                .setItemResourceId(R.layout.item_company_list)
                .setAppTitle("企业列表");
    }

    @Override
    protected void execHeadViewWithList() {
        super.execHeadViewWithList();
        // The total label sits in the header layout set by setHeadViewWithListId in
        // initWxQuickParams.
        tvTotal = mHeadViewWithList.findViewById(R.id.tv_total);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final CompanyModel model, int position) {
        ImageView      ivIcon        = helper.getView(R.id.iv_icon);
        TextView       tvCompanyName = helper.getView(R.id.tv_company_name);
        LinearLayout   llPhoneName   = helper.getView(R.id.ll_phone_name);//没有联企干部时隐藏此布局
        TextView       tvName        = helper.getView(R.id.tv_name);
        TextView       tvPhone       = helper.getView(R.id.tv_phone);
        TextView       tvType        = helper.getView(R.id.tv_type);
        TextView       tvPeopleName  = helper.getView(R.id.tv_people_name);
        TextView       tvPeoplePhone = helper.getView(R.id.tv_people_phone);
        TextView       tv_status     = helper.getView(R.id.tv_people_status);

        tvType.setText(String.format("企业类型：%s", model.getOrg_typeText()));
        tvPeopleName.setText(String.format("单位负责人:%s", model.getLegal_person()));
        // An empty organization mobile number shows "/" instead.
        if (!TextUtils.isEmpty(model.getOrg_mobile())) {
            tvPeoplePhone.setText(model.getOrg_mobile());
        } else {
            tvPeoplePhone.setText("/");
        }
        String status    = "";
        String loginStatus = model.getLogin_status();
        // An empty login status shows the company as not bound, in gray. "0" maps to pending
        // activation and "1" to normal, each with its own colour resource, while "2" or any other
        // value leaves the status text empty.
        if (TextUtils.isEmpty(loginStatus)) {
            status = String.format("(%s)", "未绑定");
            tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        } else {
            switch (loginStatus) {
                case "0":
                    status = String.format("(%s)", "待激活");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                    break;
                case "1":
                    status = String.format("(%s)", "正常");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color._ff56d398));
                    break;
                case "2":

                    break;
            }
        }
        tv_status.setText(status);
        tvCompanyName.setText(model.getOrganization_name());
        GlideHelps.showRoundImage(model.getLogo(), ivIcon, R.drawable.company_logo);
        // The liaison row shows only when a full name is present.
        if (TextUtils.isEmpty(model.getFullname())) {
            llPhoneName.setVisibility(View.GONE);
        } else {
            llPhoneName.setVisibility(View.VISIBLE);
            tvName.setText(String.format("联企干部：%s", model.getFullname()));
            tvPhone.setText(model.getMobile());
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two permission checks pick the detail screen. With both PermissionEnum_57 and
                // PermissionEnum_50 it opens the scrolling view with 0. With only 57 it opens the
                // non-scrolling view with 1, and with only 50 the non-scrolling view with 0. With
                // neither it shows a no-permission toast.
                boolean canLinks  = RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_57.getId());
                boolean cancharts = RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_50.getId());
                if (canLinks && cancharts) {//两个全有
                    CompanyDetailActivity.show(getContext(), model, 0);
                } else if (canLinks) {
                    CompanyDetailActivity.showNoScroll(getContext(), model, 1);
                } else if (cancharts) {
                    CompanyDetailActivity.showNoScroll(getContext(), model, 0);
                } else {//全没有权限，提示无权限操作
                    ToastTool.showShortToast(getContext(), getString(R.string.no_permission_operate));
                }
            }
        });
    }

    @Override
    public void setTotal(int total) {
        // The count is dropped until the header label exists; a total of 12 reads "总计12条记录".
        if (tvTotal != null) {
            tvTotal.setText(String.format("总计%s条记录", total));
        }
    }

    /**
     * Created on the first filter click and reused after that.
     */
    CompanyListPopupWindow companyListPopupWindow = null;
}
