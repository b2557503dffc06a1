/*
 * Shows the home screen: a banner with shortcut buttons, a tabbed policy panel and, on the COMPANY
 * platform, three sections that each preview one help task, chart or chart change. requestData
 * asks CompanyHomePresenter for every list, and the results come back through the CompanyHomeView
 * setters. These push the data into the banner, the policy panel and the three adapters. initData
 * sets the header for the current platform and hides the three sections, and each section shows
 * again once its setter gets a non-empty list. The questionnaire index is requested again on every
 * resume, and a new questionnaire raises a dialog unless the fragment is hidden or one of its
 * dialogs is already on screen.
 */
package com.jalmetix.qinqingbgapp.vp.company.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.home.HomeBannerView;
import com.jalmetix.qinqingbgapp.ui.home.HomePolicyView;
import com.jalmetix.qinqingbgapp.vp.base.SimpleFragmentActivity;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.company.home.adapter.CompanyChangeAdapter;
import com.jalmetix.qinqingbgapp.vp.company.home.adapter.CompanyChartAdapter;
import com.jalmetix.qinqingbgapp.vp.company.home.adapter.CompanyHelpAdapter;
import com.jalmetix.qinqingbgapp.vp.company.home.presenter.CompanyHomePresenter;
import com.jalmetix.qinqingbgapp.vp.company.home.view.CompanyHomeView;
import com.jalmetix.qinqingbgapp.vp.company.my.chart.CompanyChartDetailActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.CompanyChangeListPresenter;
import com.jalmetix.qinqingbgapp.vp.deputy.DeputyQueDealActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.OrgDeputyActivity;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListFragment;
import com.jalmetix.qinqingbgapp.vp.desk.classroom.ProQingClassroomActivity;
import com.jalmetix.qinqingbgapp.vp.desk.policy.FamilyPolicyFragment;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.jalmetix.qinqingbgapp.vp.user.role.SetRoleActivity;
import com.jalmetix.qinqingbgapp.vp.visit.VisitDetailFragment;
import com.jalmetix.qinqingbgapp.vp.visit.VisitHomeActivity;
import com.jalmetix.qinqingbgapp.vp.visitor.child.NoticeFrament;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.ViewTool;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.view.WxTextView;

import java.util.List;

public class CompanyHomeFragment extends WxFragment<Object,CompanyHomeView,CompanyHomePresenter> implements CompanyHomeView{

    /**
     * Banner at the top; its type adapter's shortcut positions 0 to 3 are routed in init.
     */
    @BindView(R.id.view_me_info)
    HomeBannerView mViewBanner;
    @BindView(R.id.view_my_help)
    CompanyRemarkView mViewMyHelp;
    @BindView(R.id.recycle_view_help)
    RecyclerView mRecycleViewHelp;
    @BindView(R.id.view_policy)
    HomePolicyView mViewPolicy;

    @BindView(R.id.view_my_chart)
    CompanyRemarkView mViewMyChart;
    @BindView(R.id.recycle_view_chart)
    RecyclerView mRecycleViewChart;
    @BindView(R.id.view_my_change)
    CompanyRemarkView mViewChange;
    @BindView(R.id.recycle_view_company_change)
    RecyclerView mRecycleViewChange;
    @BindView(R.id.tv_village_name)
    WxTextView wxTvName;
    @BindView(R.id.select_organization_image)
    ImageView ivSelectImage;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * One adapter per preview section; each receives at most one item from its setter.
     */
    private CompanyHelpAdapter mCompanyHelpAdapter;
    private CompanyChartAdapter mCompanyChartAdapter;
    private CompanyChangeAdapter mCompanyChangeAdapter;

    /**
     * Base refresh handling runs first, then every list is requested again; onNewIntent relies on
     * this to reload.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData();
    }

    @Override
    public CompanyHomePresenter createPresenter() {
        return new CompanyHomePresenter();
    }

    /**
     * All requests start together without waiting on each other, and each result arrives on its
     * own through the matching setter. The chart, help and change lists are requested only on the
     * COMPANY platform, so on other platforms those sections stay hidden by initData.
     */
    private void requestData(){
        getPresenter().getQuestionnaireIndex();
        getPresenter().getBannerList();
        getPresenter().getPolicyList();
        getPresenter().getNoticeList();
        getPresenter().getVisitList();
        getPresenter().getFinanceList();
        switch (Config.getPlatform()) {
            case COMPANY:
                getPresenter().getChartList();
                getPresenter().getHelpList();
                getPresenter().getCompanyChange();
                break;
            default:
                break;
        }
    }

    /**
     * The questionnaire is checked on each resume, not only on refresh, so coming back from
     * another screen can raise the alert.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getQuestionnaireIndex();
    }

    /**
     * Stops the spinner only if it is running, so this is harmless when the refresh did not come
     * from a swipe.
     */
    @Override
    public void closeSwipeRefresh() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * initData runs before onRefresh, so the header matches the current platform and the three
     * sections are hidden again before the new lists arrive.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
        onRefresh();
    }

    /**
     * Mirrors the last onHiddenChanged value; showQuestionAlert returns early while it is true.
     */
    boolean isHidden;
    /**
     * The questionnaire dialog currently or last shown, kept so a second one is not stacked on top
     * of it.
     */
    private AlertDialog mDialog;

    @Override
    protected void init(View view) {
        super.init(view);
        ViewTool.setRefreshColor(getContext(), mSwipeRefreshLayout);
        // A swipe calls requestData directly rather than this fragment's onRefresh, so the base
        // onRefresh does not run for swipes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        // Each list is set up before its adapter is attached.
        RecyclerViewUtils.initRecyclerView(mRecycleViewHelp, getContext());
        RecyclerViewUtils.initRecyclerView(mRecycleViewChart, getContext());
        RecyclerViewUtils.initRecyclerView(mRecycleViewChange, getContext());
        mCompanyChangeAdapter = new CompanyChangeAdapter(0);
        mCompanyHelpAdapter = new CompanyHelpAdapter(0);
        mCompanyChartAdapter = new CompanyChartAdapter(0);
        mRecycleViewHelp.setAdapter(mCompanyHelpAdapter);
        mRecycleViewChart.setAdapter(mCompanyChartAdapter);
        mRecycleViewChange.setAdapter(mCompanyChangeAdapter);
        // Positions 0, 1 and 2 open the same screens as the option links of the help, chart and
        // change sections; any position past 3 matches no case and does nothing.
        mViewBanner.getmTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position){
                    case 0:
                        OrgDeputyActivity.show(getContext(),0);//帮扶待办
                        break;
                    case 1:
                        CompanyChangeListPresenter.showCompanyChart(getContext(),0);//报表
                        break;
                    case 2:
                        CompanyChangeListPresenter.showCompanyChange(getContext(),0);//报表变更
                        break;
                    case 3:
                        StwActivityChangeUtil.toNextActivity(getContext(), ProQingClassroomActivity.class);
                        break;
                }
            }
        });
        // The selector opens role selection only on the COMPANY platform, which is also the only
        // platform where initData shows the selector arrow.
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (Config.getPlatform()) {
                    case COMPANY:
                        SetRoleActivity.showCompany(getContext(), Config.getUser());
                        break;
                    default:
                        break;
                }
            }
        });
        initRecycleViewBusiness();
        mViewMyHelp.getTvOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgDeputyActivity.show(getContext(),0);
            }
        });
        // Item clicks cast adapter data back to the type its setter loaded, so each adapter must
        // hold only that type.
        mCompanyHelpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeputyDetail deputyDetail = (DeputyDetail) adapter.getData().get(position);
                DeputyQueDealActivity.show(getContext(),deputyDetail.getOrganization_help_id(),1);
            }
        });
        mViewMyChart.getTvOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyChangeListPresenter.showCompanyChart(getContext(),0);
            }
        });
        mCompanyChartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chart items open CompanyChartDetailActivity through showMyChart, while change
                // items below open the same activity through showCompanyChangeDetail.
                ChartListModel deputyDetail = (ChartListModel) adapter.getData().get(position);
                CompanyChartDetailActivity.showMyChart(getContext(),deputyDetail);
            }
        });
        mViewChange.getTvOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyChangeListPresenter.showCompanyChange(getContext(),0);
            }
        });
        mCompanyChangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChartListModel deputyDetail = (ChartListModel) adapter.getData().get(position);
                CompanyChartDetailActivity.showCompanyChangeDetail(getContext(),deputyDetail);
            }
        });

        mViewBanner.initViewPager(getHoldingActivity());
        // initData runs last, once every view is bound and wired, and onNewIntent reuses it to
        // reset the screen.
        initData();
    }

    /**
     * COMPANY shows the organisation name, the selector arrow and the banner card with the high
     * circle layout. Every other platform shows the app title, makes the arrow INVISIBLE so it
     * keeps its space, removes the card with GONE and uses the low layout. The three preview
     * sections are hidden on every platform until their setters receive data.
     */
    private void initData(){
        switch (Config.getPlatform()) {
            case COMPANY:
                wxTvName.setText(Config.getOrganizationName());
                ivSelectImage.setVisibility(View.VISIBLE);
                mViewBanner.getCardView().setVisibility(View.VISIBLE);
                mViewBanner.setCircleLayoutParamsHigh();
                break;
            default:
                wxTvName.setText(getString(R.string.app_home_title_name));
                ivSelectImage.setVisibility(View.INVISIBLE);
                mViewBanner.getCardView().setVisibility(View.GONE);
                mViewBanner.setCircleLayoutParamsLow();
                break;
        }
        mViewMyHelp.setVisibility(View.GONE);
        mViewMyChart.setVisibility(View.GONE);
        mViewChange.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_company;
    }

    /**
     * Both handlers read the policy panel's current tab at click time, so the same item list or
     * more button leads to different screens depending on the selected tab.
     */
    private void initRecycleViewBusiness() {
        mViewPolicy.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HttpFamilyPolicy resultBean = (HttpFamilyPolicy) adapter.getData().get(position);
                // Tabs 0, 1 and 3 open PolicyDetailsPresenter with types 4, 0 and 2; tab 2 opens
                // VisitDetailFragment, with the article id converted by Pub.GetInt.
                switch (mViewPolicy.getCurrentPosition()) {
                    case 0: {
                        ParamModel putData = new ParamModel();
                        putData.setType(4);
                        putData.setArticle_id(resultBean.getArticle_id());
                        PolicyDetailsPresenter.show(getHoldingActivity(), putData);
                        break;
                    }
                    case 1:
                        // putData is declared without braces, so it stays in scope for the later
                        // cases; that is why case 3 declares a separately named paramModel.
                        ParamModel putData = new ParamModel();
                        putData.setType(0);
                        putData.setArticle_id(resultBean.getArticle_id());
                        PolicyDetailsPresenter.show(getHoldingActivity(), putData);
                        break;
                    case 2: {
                        int article_id = Pub.GetInt(resultBean.getArticle_id());
                        Bundle args= new Bundle();
                        args.putInt("type", 0);
                        args.putInt("id", article_id);
                        SimpleFragmentActivity.gotoFragmentActivityFinish(getContext(), VisitDetailFragment.class, args);
                        break;
                    }
                    case 3:
                        ParamModel paramModel = new ParamModel();
                        paramModel.setType(2);
                        paramModel.setArticle_id(resultBean.getArticle_id());
                        PolicyDetailsPresenter.show(getHoldingActivity(), paramModel);
                        break;
                }
            }
        });

        // Tab 0 opens FamilyPolicyFragment, tab 1 NoticeFrament, tab 2 VisitHomeActivity and tab 3
        // BankingListFragment; each fragment gets a ParamModel under the key "model".
        mViewPolicy.getCheckMoreView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mViewPolicy.getCurrentPosition()) {
                    case 0:{
                        ParamModel paramModel = new ParamModel();
                        paramModel.setType(4);
                        Bundle args= new Bundle();
                        args.putSerializable("model", paramModel);
                        SimpleFragmentActivity.gotoFragmentActivityFinish(getContext(), FamilyPolicyFragment.class, args);
                    }
                        break;
                    case 1:
                        // paramModel and args, declared here without braces, remain in scope for
                        // case 3, which therefore uses paramModel3 and args3.
                        ParamModel paramModel = new ParamModel();
                        paramModel.setType(0);
                        Bundle args= new Bundle();
                        args.putSerializable("model", paramModel);
                        SimpleFragmentActivity.gotoFragmentActivityFinish(getContext(), NoticeFrament.class, args);
                        break;
                    case 2:
                        VisitHomeActivity.show(getContext());
                        break;
                    case 3:
                        ParamModel paramModel3 = new ParamModel();
                        paramModel3.setType(2);
                        Bundle args3= new Bundle();
                        args3.putSerializable("model", paramModel3);
                        SimpleFragmentActivity.gotoFragmentActivityFinish(getContext(), BankingListFragment.class, args3);
                        break;
                }
            }
        });
    }

    /**
     * Previews only the first entry and shows the option link only when more entries exist; for
     * example, a list of 3 reveals the link and gives the adapter a one-item list. When
     * Pub.getListSize reports no entries nothing is touched, so a section that is already shown
     * keeps its previous item.
     */
    @Override
    public void setMyHelpList(List<DeputyDetail> list) {
        if(Pub.getListSize(list) >=1){
            if(Pub.getListSize(list)>1){
                mViewMyHelp.getTvOption().setVisibility(View.VISIBLE);
            }else {
                mViewMyHelp.getTvOption().setVisibility(View.GONE);
            }
            mViewMyHelp.setVisibility(View.VISIBLE);
            mRecycleViewHelp.setVisibility(View.VISIBLE);
            // subList(0,1) is a view over the first element of the incoming list, not a copy.
            list = list.subList(0,1);
            mCompanyHelpAdapter.setNewData(list);
        }
    }

    /**
     * Same preview rule as setMyHelpList, applied to the chart section.
     */
    @Override
    public void setChartList(List<ChartListModel> list) {
        if(Pub.getListSize(list) >=1){
            if(Pub.getListSize(list)>1){
                mViewMyChart.getTvOption().setVisibility(View.VISIBLE);
            }else {
                mViewMyChart.getTvOption().setVisibility(View.GONE);
            }
            mViewMyChart.setVisibility(View.VISIBLE);
            mRecycleViewChart.setVisibility(View.VISIBLE);
            list = list.subList(0,1);
            mCompanyChartAdapter.setNewData(list);
        }
    }

    /**
     * Same preview rule, applied to the chart change section.
     */
    @Override
    public void setCompanyChange(List<ChartListModel> list) {
        if(Pub.getListSize(list) >=1){
            if(Pub.getListSize(list)>1){
                mViewChange.getTvOption().setVisibility(View.VISIBLE);
            }else {
                mViewChange.getTvOption().setVisibility(View.GONE);
            }
            mViewChange.setVisibility(View.VISIBLE);
            mRecycleViewChange.setVisibility(View.VISIBLE);
            list = list.subList(0,1);
            mCompanyChangeAdapter.setNewData(list);
        }
    }

    /**
     * This setter and the four after it forward each list unchanged, to the banner or to one tab
     * of the policy panel.
     */
    @Override
    public void setBannerList(List<BannerModel> list) {
        mViewBanner.showBannerImage(list);
    }

    @Override
    public void setPolicyList(List<HttpFamilyPolicy> list) {
        mViewPolicy.setGovData(list);
    }

    @Override
    public void setNoticeList(List<HttpFamilyPolicy> list) {
        mViewPolicy.setNoticeData(list);
    }

    @Override
    public void setVisitList(List<HttpFamilyPolicy> list) {
        mViewPolicy.setClassData(list);
    }

    @Override
    public void setFinanceList(List<HttpFamilyPolicy> list) {
        mViewPolicy.setFinanceData(list);
    }

    /**
     * getItem is final so the confirm listener can read its article id later.
     */
    @Override
    public void showQuestionAlert(final HttpFamilyPolicy getItem) {
        if (isHidden) {// 隐藏中
            return;
        }
        // A dialog is built only when none exists or the last one was dismissed; a questionnaire
        // that arrives while a dialog is open is dropped, not queued.
        if(mDialog ==null || !mDialog.isShowing()){
            mDialog =  showDialogs(new DialogModel("您收到了一个新的问卷调查\n《" + getItem.getTitle() + "》")
                    .setSureText("立即查看")
                    .setCancelText("取消")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming opens the questionnaire through PolicyDetailsPresenter
                            // with type 1 and the item's article id.
                            ParamModel paramModel = new ParamModel();
                            paramModel.setType(1);
                            paramModel.setArticle_id(getItem.getArticle_id());
                            PolicyDetailsPresenter.show(getHoldingActivity(), paramModel);
                        }
                    }));
        }
    }

    /**
     * Android calls this when the fragment is shown or hidden. An alert skipped while the fragment
     * is hidden does not come back later unless the questionnaire index is requested again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
    }
}
