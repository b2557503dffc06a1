/*
 * Drives a government user's home screen: a profile header, four tabs of status counts, and
 * sections that are shown or hidden by role and permission. init attaches handlers that only
 * navigate, to activities or pushed fragments. A swipe-to-refresh and three event types all go
 * through onRefresh, which sends three requests to the presenter. Results come back through the
 * GovCenterView callbacks (setMyInfo, setLockName, setPermissions, setCountData,
 * closeSwipeRefresh), each of which only updates the bound widgets. The bound widgets are the only
 * state these callbacks share.
 */
package com.jalmetix.qinqingbgapp.vp.home.fragment;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.global.ToolsUtils;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.http.gov.GovCenterModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.company.MeInfoView;
import com.jalmetix.qinqingbgapp.ui.company.TabCountView;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.MyDeputyFragment;
import com.jalmetix.qinqingbgapp.vp.gov.audit_list.GovAuditPresenter;
import com.jalmetix.qinqingbgapp.vp.gov.company_list.CompanyListActivity;
import com.jalmetix.qinqingbgapp.vp.user.design.DesignActivity;
import com.jalmetix.qinqingbgapp.vp.visit.MyVisitFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.ViewTool;
import com.steptowin.common.tool.context.DialogModel;

import java.util.List;
import java.util.Random;

public class GovCenterFragment extends WxFragment<Object, GovCenterView, GovCenterPresenter> implements GovCenterView {

    /*******************************参数****************************/
    String telephone;

    /*******************************控件****************************/
    @BindView(R.id.swipe_refresh_layout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.view_remark_company)
    CompanyRemarkView mViewRemarkCompany;
    @BindView(R.id.view_me_info)
    MeInfoView mViewMeInfo;
    @BindView(R.id.ll_my_help)
    LinearLayout mLLMyHelp;
    @BindView(R.id.view_remark_chart)
    CompanyRemarkView mViewRemarkChart;
    @BindView(R.id.view_remark_chart_change)
    CompanyRemarkView mViewRemarkChartChange;
    @BindView(R.id.view_tab_my_deputy)
    TabCountView mViewTabDeputy;
    @BindView(R.id.view_tab_chart_audit)
    TabCountView mViewChartAudit;
    @BindView(R.id.view_tab_chart_change)
    TabCountView mViewChartChange;
    @BindView(R.id.view_tab_chart_company_change)
    TabCountView mViewCompanyInfo;

    @BindView(R.id.ll_manage_company)
    LinearLayout llManageCompany;
    @BindView(R.id.ll_walk)
    LinearLayout llWalk;

    @BindView(R.id.ll_chart_audit)
    LinearLayout mLLChartAudit;
    @BindView(R.id.ll_chart_change_audit)
    LinearLayout mLLChartChangeAudit;
    @BindView(R.id.ll_info_change_audit)
    LinearLayout mLLInfoChangeAudit;

    public static GovCenterFragment getInstance() {
        return new GovCenterFragment();
    }

    /**
     * Attaches every listener in one pass, so each bound field used here must already be non-null;
     * no data is fetched in this method.
     */
    @Override
    protected void init(View view) {
        super.init(view);

        // 初始化风格 写这里
        ViewTool.setRefreshColor(getContext(), mSwipeRefreshLayout);
        // Delegates to this fragment's onRefresh so a swipe and the events in event() take the
        // same path.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GovCenterFragment.this.onRefresh();
            }
        });
        int res[] = new int[]{R.drawable.image_1, R.drawable.image_2,R.drawable.image_3};
        Random r = new Random();
        int i = r.nextInt(3);
        // The header starts from the values in Config; setMyInfo later replaces the avatar and the
        // rest of the info once the presenter answers.
        GlideHelps.showImageRes(R.drawable.back_home_gradient, mViewMeInfo.getIvBackGround());
        GlideHelps.showUserHeadImage(Config.getOrganizationLogo(), mViewMeInfo.getIvUser(), "0");
        mViewMeInfo.getUserName().setText(Config.getFullName());


        // Both remark views open the same add screen from their option text.
        mViewRemarkChart.getTvOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FillChartActivity.showAdd(getContext());
            }
        });
        mViewRemarkCompany.getTvOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FillChartActivity.showAdd(getContext());
            }
        });
        mViewMeInfo.getIvSetting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignActivity.show(getContext());
            }
        });
        // The phone icon starts hidden, but its listener below is still attached and runs if the
        // icon is shown again.
        mViewMeInfo.getIvTel().setVisibility(View.GONE);

        mViewMeInfo.getIvTel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so neither case reaches the
                // dialog.
                if (!TextUtils.isEmpty(telephone)) {
                    String num = Pub.getPhoneNum(telephone);
                    // num is used only in the prompt text; after confirmation the call at the next
                    // step passes the unchanged telephone value.
                    showDialog(new DialogModel("确认拨打特派员电话" + num + "？").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToolsUtils.call(getContext(), telephone);
                        }
                    }));
                } else {
                    showToast("暂未设置电话");
                }
            }
        });
        mViewMeInfo.getIvUser().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignActivity.show(getContext());
            }
        });
        // In all four tab adapters the tapped item's position is passed on unchanged, so the order
        // of items in each TabCountView decides which index the target screen receives.
        mViewTabDeputy.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                addFragment(MyDeputyFragment.newInstance(position));
            }
        });
        mViewChartAudit.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GovAuditPresenter.showGovChart(getContext(),position);
            }
        });
        mViewChartChange.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GovAuditPresenter.showGovChartChange(getContext(),position);
            }
        });
        mViewCompanyInfo.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GovAuditPresenter.showGovCompanyChange(getContext(),position);
            }
        });
    }

    /**
     * Only defers to the base class; this overload takes the generic Object data of WxFragment.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
    }

    /*******************************mvp进出****************************/

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me_gov;
    }

    @Override
    public GovCenterPresenter createPresenter() {
        return new GovCenterPresenter();
    }

    /**
     * Sends three presenter requests back to back; none waits for another, and each result arrives
     * through its own view callback, while closeSwipeRefresh ends the spinner.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().refreshToken();
        getPresenter().getMyInfo();
        getPresenter().getLockName();
    }

    /**
     * One handler for the two ids bound with click listeners; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.ll_walk, R.id.ll_manage_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_walk:
                addFragment(new MyVisitFragment());
                break;
            case R.id.ll_manage_company:
                CompanyListActivity.show(getContext(), true);
                break;
        }
    }

    /**
     * Empty overload; a caller whose argument has the static type HttpRoleData resolves to this
     * method rather than setData(Object), so such data is dropped here.
     */
    public void setData(HttpRoleData data) {
    }

    /**
     * Each of the four count groups is optional, and a null group is skipped, so that tab keeps
     * its previous counts; a null model changes nothing.
     */
    @Override
    public void setCountData(GovCenterModel data) {
        if (data != null) {
            GovCenterModel.MyHelpBean my_help = data.getMy_help();
            if (my_help != null) {
                int s1 = my_help.getStatus_0();
                int s2 = my_help.getStatus_1();
                int s3 = my_help.getStatus_2();
                // The array is {total, status_0, status_1, status_2}; for example statuses 2, 5
                // and 1 give {8, 2, 5, 1}. The same layout is used for all four tabs.
                mViewTabDeputy.refreshCount(false,new int[]{s1 + s2 + s3, s1, s2, s3});
            }
            GovCenterModel.MyReportBean my_report = data.getMy_report();
            if (my_report != null) {
                int s1 = my_report.getStatus_0();
                int s2 = my_report.getStatus_1();
                int s3 = my_report.getStatus_2();
                mViewChartAudit.refreshCount(false,new int[]{s1 + s2 + s3, s1, s2, s3});
            }
            GovCenterModel.MyReportChangeBean my_report_change = data.getMy_report_change();
            if (my_report_change != null) {
                int s1 = my_report_change.getStatus_0();
                int s2 = my_report_change.getStatus_1();
                int s3 = my_report_change.getStatus_2();
                mViewChartChange.refreshCount(false,new int[]{s1 + s2 + s3, s1, s2, s3});
            }
            GovCenterModel.MyOrganizationAuditBean my_organization_audit = data.getMy_organization_audit();
            if (my_organization_audit != null) {
                int s1 = my_organization_audit.getStatus_0();
                int s2 = my_organization_audit.getStatus_1();
                int s3 = my_organization_audit.getStatus_2();
                mViewCompanyInfo.refreshCount(false,new int[]{s1 + s2 + s3, s1, s2, s3});
            }
        }

    }

    @Override
    public void setMyInfo(CustomerList customerList) {
        // A null result is ignored, so the header keeps what init or an earlier refresh set.
        if (customerList == null) return;
        mViewMeInfo.setData(customerList);
        // Replaces the Config logo set in init with the customer's avatar, using head_default as
        // the default image.
        GlideHelps.showRoundImage(customerList.getAvatar(), mViewMeInfo.getIvUser(), R.drawable.head_default);
    }

    @Override
    public void closeSwipeRefresh() {
        // Stops the spinner only when it is running, so this can be called after any request
        // without side effects.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * data must not be null: getLockName copes with null, but the comparisons below read
     * data.getLock_name() directly.
     */
    @Override
    public void setLockName(HttpRoleData data) {
        String lockname = getLockName(data);
        mViewMeInfo.getRelation().setText(lockname);
        // The branches are tested in order and the first match wins. Lock names that match none
        // leave both sections as they were. Only the EXECUTOR and EXECUTOR_L branch shows the
        // manage-company section; the help section is shown for the city, district and street P
        // codes, the CITY_D and DISTRICT_D codes, the executor codes and the master branch.
        if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_CITY_D.getCode())
                || TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_CITY_P.getCode())
                || TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_DISTRICT_D.getCode())
                || TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_DISTRICT_P.getCode())) {
            mLLMyHelp.setVisibility(View.VISIBLE);
            llManageCompany.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_STREET_D.getCode())) {
            mLLMyHelp.setVisibility(View.GONE);
            llManageCompany.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_EXECUTOR_L.getCode()) || TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_EXECUTOR.getCode())) {
            mLLMyHelp.setVisibility(View.VISIBLE);
            llManageCompany.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_CITY_ASSESSOR.getCode())|| TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_DISTRICT_ASSESSOR.getCode())){
            llManageCompany.setVisibility(View.GONE);
            mLLMyHelp.setVisibility(View.GONE);
        } else if (RoleEnum.isKindOfRole(RoleEnum.RoleEnum_CITY_MASTER, RoleEnum.RoleEnum_DISTRICT_MASTER)) {
            mLLMyHelp.setVisibility(View.VISIBLE);
            llManageCompany.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_EXECUTOR2.getCode())) {
            mLLMyHelp.setVisibility(View.GONE);
            llManageCompany.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_STREET_P.getCode())
                || TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_STREET_P2.getCode())) {
            mLLMyHelp.setVisibility(View.VISIBLE);
            llManageCompany.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_CITY_D_L.getCode())
                || TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_DISTRICT_D_L.getCode())) {
            mLLMyHelp.setVisibility(View.GONE);
            llManageCompany.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the visibility of the three audit sections and the walk section from the permission ids
     * and the lock name.
     */
    @Override
    public void setPermissions(String lockName, List<Integer> permissions) {
        boolean specialMan = Config.isSpecialMan();
        // For a special user the three audit sections are hidden whatever the permissions, but the
        // walk section below is still decided by the normal rule.
        if (specialMan) {
            mLLChartAudit.setVisibility(View.GONE);
            mLLChartChangeAudit.setVisibility(View.GONE);
            mLLInfoChangeAudit.setVisibility(View.GONE);
        } else {
            // Each audit section is visible when Pub.isListExists(permissions) holds and the list
            // contains that section's id (58, 60 or 54), or when lockName is "0". In both lines
            // below, && binds tighter than ||, so they read the same way as this one.
            mLLChartAudit.setVisibility((Pub.isListExists(permissions) && permissions.contains(PermissionEnum.PermissionEnum_58.getId())) || TextUtils.equals(lockName, "0") ? View.VISIBLE : View.GONE);
            mLLChartChangeAudit.setVisibility(Pub.isListExists(permissions) && (permissions.contains(PermissionEnum.PermissionEnum_60.getId())) || TextUtils.equals(lockName, "0") ? View.VISIBLE : View.GONE);
            mLLInfoChangeAudit.setVisibility(Pub.isListExists(permissions) && (permissions.contains(PermissionEnum.PermissionEnum_54.getId())) || TextUtils.equals(lockName, "0") ? View.VISIBLE : View.GONE);
        }
        // The walk section follows the same rule with id 13 for every user. For example,
        // permissions containing id 13 with lockName "5" show it, and lockName "0" shows it
        // whatever the list holds.
        llWalk.setVisibility((Pub.isListExists(permissions) && (permissions.contains(PermissionEnum.PermissionEnum_13.getId())) || TextUtils.equals(lockName, "0")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the role label shown in the header. It starts with the customer's c_a_t_name when
     * present; then, only if display_name is non-empty, it adds a space and a suffix chosen by
     * lock name. Null data gives "".
     */
    @NonNull
    public static String getLockName(HttpRoleData data) {
        String houseName = "";
        if (data != null) {
            if (data.getCustomer() != null && !TextUtils.isEmpty(data.getCustomer().getC_a_t_name())) {
                houseName = houseName + data.getCustomer().getC_a_t_name();
            }
            if (!TextUtils.isEmpty(data.getDisplay_name())) {
                houseName = houseName + " ";
                // The leader and admin suffixes put the customer's department name first when a
                // customer exists, and put nothing before the fixed word otherwise.
                if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_CITY_D_L.getCode()) ||
                        TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_DISTRICT_D_L.getCode())) {
                    houseName = houseName + (data.getCustomer() != null ? data.getCustomer().getDepartment_name() : "") + "领导";
                } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_DISTRICT_D.getCode()) ||
                        TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_CITY_D.getCode())) {
                    houseName = houseName + (data.getCustomer() != null ? data.getCustomer().getDepartment_name() : "") + "管理员";
                } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_STREET_D.getCode())) {
                    // For STREET_D the fixed text is added only when a department name exists;
                    // otherwise the label ends in the space added above.
                    if (data.getCustomer() != null && !TextUtils.isEmpty(data.getCustomer().getDepartment_name())) {
                        houseName = houseName + "乡镇街道领导";
                    }
                } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_EXECUTOR_L.getCode())) {
                    houseName = houseName + "带队领导";
                } else if (TextUtils.equals(data.getLock_name(), RoleEnum.RoleEnum_EXECUTOR_L.getCode())) {
                    houseName = houseName + "特派员";
                } else {
                    houseName = houseName + data.getDisplay_name();
                }
            }
        }
        return houseName;
    }

    @Override
    public void event(int type) {
        super.event(type);
        // The three actions that change the image, the counts or the permissions all reload the
        // whole screen through onRefresh; other types are handled only by the base class.
        switch (type) {
            case WxAction.DESIGN_UP_LOAD_IMAGE_SUCCESS:
            case WxAction.GOV_CENTER_COUNT_CHANGE:
            case WxAction.GOV_CENTER_PERMISSION:
                onRefresh();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
