/*
 * Company "我的" page. init fills the header from cached Config values and wires the clicks.
 * onRefresh asks the presenter for counts; the result arrives in setCountData, which updates the
 * header and the four count tabs and stores the number used by the call icon. A tab tap opens the
 * matching list at the tapped cell, and events for a new logo or a deputy change rerun onRefresh.
 */
package com.jalmetix.qinqingbgapp.vp.company;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.ToolsUtils;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyCenterModel;
import com.jalmetix.qinqingbgapp.model.http.gov.GovCenterModel;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.company.MeInfoView;
import com.jalmetix.qinqingbgapp.ui.company.TabCountView;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.company.center.CompanyCenterPresenter;
import com.jalmetix.qinqingbgapp.vp.company.center.CompanyCenterView;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.CompanyChangeListPresenter;
import com.jalmetix.qinqingbgapp.vp.company.my.my_company.MyCompanyActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.OrgDeputyActivity;
import com.jalmetix.qinqingbgapp.vp.user.design.DesignActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;

/**
 * 企业端"我的"：企业信息、帮办/报表/报表变更/信息变更的各状态数量(点击进入对应列表的页签)、我的企业
 */
public class CompanyCenterFragment extends WxFragment<Object, CompanyCenterView, CompanyCenterPresenter> implements CompanyCenterView {
    /**
     * Set by setCountData; empty or null until the counts arrive.
     */
    String telephone;
    MeInfoView mViewMeInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_center;
    }

    @Override
    public CompanyCenterPresenter createPresenter() {
        return new CompanyCenterPresenter();
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mViewMeInfo = view.findViewById(R.id.view_me_info);
        GlideHelps.showImageRes(R.drawable.back_home_gradient, mViewMeInfo.getIvBackGround());
        // Cached logo and name fill the header before the request returns; setCountData overwrites
        // them.
        GlideHelps.showRoundImage(Config.getOrganizationLogo(), mViewMeInfo.getIvUser(), R.drawable.company_logo);
        mViewMeInfo.getUserName().setText(Config.getOrganizationName());
        View.OnClickListener toDesign = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignActivity.show(getContext());
            }
        };
        mViewMeInfo.getIvSetting().setOnClickListener(toDesign);
        mViewMeInfo.getIvUser().setOnClickListener(toDesign);
        // Hidden until setCountData receives a number.
        mViewMeInfo.getIvTel().setVisibility(View.GONE);
        mViewMeInfo.getIvTel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time. The dialog shows the number formatted by
                // Pub.getPhoneNum, while the raw value is dialed.
                if (TextUtils.isEmpty(telephone)) {
                    showToast("暂未设置电话");
                    return;
                }
                showDialog(new DialogModel("确认拨打特派员电话" + Pub.getPhoneNum(telephone) + "？").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToolsUtils.call(getContext(), telephone);
                    }
                }));
            }
        });
        ((CompanyRemarkView) view.findViewById(R.id.view_remark_chart)).getTvOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FillChartActivity.showAdd(getContext());
            }
        });
        view.findViewById(R.id.ll_my_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCompanyActivity.show(getContext());
            }
        });
        // 帮办列表没有"全部"页签，第 0 格(全部)与第 1 格都打开"待办理"
        setOnTabClick(view, R.id.view_tab_my_deputy, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cells 0, 1, 2 and 3 open list tabs 0, 0, 1 and 2.
                OrgDeputyActivity.show(getContext(), Math.max(0, position - 1));
            }
        });
        setOnTabClick(view, R.id.view_tab_chart_audit, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The other three lists do have a "全部" tab, so the cell index is passed unchanged.
                CompanyChangeListPresenter.showCompanyChart(getContext(), position);
            }
        });
        setOnTabClick(view, R.id.view_tab_chart_change, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyChangeListPresenter.showCompanyChartChange(getContext(), position);
            }
        });
        setOnTabClick(view, R.id.view_tab_chart_company_change, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyChangeListPresenter.showCompanyChange(getContext(), position);
            }
        });
    }

    /**
     * Each id must belong to a TabCountView; this sets its adapter's item-click listener,
     * replacing any earlier one.
     */
    private void setOnTabClick(View root, int id, BaseQuickAdapter.OnItemClickListener listener) {
        ((TabCountView) root.findViewById(id)).getAdapter().setOnItemClickListener(listener);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getCompanyCount();
    }

    @Override
    public void setCountData(CompanyCenterModel data) {
        // A result that arrives after the view is gone is ignored, and a null result changes
        // nothing.
        if (data == null || getView() == null) {
            return;
        }
        telephone = data.getServant_mobile();
        mViewMeInfo.getIvTel().setVisibility(TextUtils.isEmpty(telephone) ? View.GONE : View.VISIBLE);
        // An empty name from the server keeps the cached one.
        if (!TextUtils.isEmpty(data.getOrganization_name())) {
            mViewMeInfo.getUserName().setText(data.getOrganization_name());
        }
        // The logo is reloaded on every result, with the same default drawable that init uses.
        GlideHelps.showRoundImage(data.getLogo(), mViewMeInfo.getIvUser(), R.drawable.company_logo);
        refreshCount(R.id.view_tab_my_deputy, data.getMy_help());
        refreshCount(R.id.view_tab_chart_audit, data.getMy_report());
        refreshCount(R.id.view_tab_chart_change, data.getMy_report_change());
        refreshCount(R.id.view_tab_chart_company_change, data.getMy_organization_audit());
    }

    /**
     * 与政府端"我的"相同：{合计, 状态0, 状态1, 状态2}，"全部"格不显示数量；bean 为 null 时保持原值
     */
    private void refreshCount(int id, GovCenterModel.MyHelpBean bean) {
        // For example, status_0 = 2, status_1 = 0 and status_2 = 3 give {5, 2, 0, 3}.
        if (bean != null) {
            int s1 = bean.getStatus_0();
            int s2 = bean.getStatus_1();
            int s3 = bean.getStatus_2();
            ((TabCountView) getView().findViewById(id)).refreshCount(false, new int[]{s1 + s2 + s3, s1, s2, s3});
        }
    }

    @Override
    public void closeSwipeRefresh() {
        // Returns quietly when the view is gone or the layout has no refresh view.
        SwipeRefreshLayout refreshLayout = getView() == null ? null : (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh_layout);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int type) {
        super.event(type);
        // 2052 企业 logo 已修改，2054 帮办有变化
        if (type == WxAction.DESIGN_UP_LOAD_IMAGE_SUCCESS || type == WxAction.ADD_DEPUTY_QUE_SUCCESS) {
            // Refetches instead of patching, so the counts and logo come from the server.
            onRefresh();
        }
    }
}
