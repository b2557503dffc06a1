/*
 * Runs the home screen. init wires the banner, the info card, two pie charts, the tabbed policy
 * list and the visit list. requestData then fires eight presenter requests, and the HomePageView
 * setters below each fill one widget. Pull-to-refresh, a new intent, event 2060, a role change and
 * setCancelSuccess all end in requestData, which first pauses any video held by the policy
 * adapter. The policy view's current tab position is shared state that both item clicks and the
 * "more" link switch on. A scroll listener releases videos whose player has left the window.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.global.video.JZExoPlayer;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.model.http.gov.HomeCountModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.ui.chart.WxPieItemModel;
import com.jalmetix.qinqingbgapp.ui.chart.WxPieLayout;
import com.jalmetix.qinqingbgapp.ui.company.CompanyRemarkView;
import com.jalmetix.qinqingbgapp.ui.home.HomeInfoView;
import com.jalmetix.qinqingbgapp.ui.home.HomePolicyView;
import com.jalmetix.qinqingbgapp.ui.home.HomeVillageBusinessAdapter;
import com.jalmetix.qinqingbgapp.ui.home.MainBannerView;
import com.jalmetix.qinqingbgapp.ui.scroolview.EndlessScrollListener;
import com.jalmetix.qinqingbgapp.ui.scroolview.EndlessScrollView;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.deputy.DeputyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.classroom.ProQingClassroomActivity;
import com.jalmetix.qinqingbgapp.vp.desk.notice.NoticeListPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.policy.FamilyPolicyPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.jalmetix.qinqingbgapp.vp.gov.company_list.CompanyListActivity;
import com.jalmetix.qinqingbgapp.vp.home.adapter.HomeEventAdapter;
import com.jalmetix.qinqingbgapp.vp.visit.VisitDetailFragment;
import com.jalmetix.qinqingbgapp.vp.visit.VisitHomeActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.ViewTool;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends WxFragment<Object, HomePageView, HomePagePresenter> implements HomePageView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.nested_scroll_view)
    EndlessScrollView nestedScrollView;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.view_banner)
    MainBannerView mainBannerView;

    @BindView(R.id.view_home_info)
    HomeInfoView mViewHomeInfo;

    @BindView(R.id.pie_chart)
    WxPieLayout wxPieLayout;

    @BindView(R.id.pie_chart_visit)
    WxPieLayout wxPileChartVisit;

    /**
     * Tabbed container whose getCurrentPosition selects the target of both click handlers in
     * initRecycleViewBusiness; it also owns the adapter that holds the video player.
     */
    @BindView(R.id.view_home_business)
    HomePolicyView mViewPolicy;

    @BindView(R.id.recycle_view_event)
    RecyclerView mRecycleViewEvent;

    @BindView(R.id.view_remark_interview)
    CompanyRemarkView mViewRemarkInterView;

    /**
     * Adapter for the visit list, created in initHomeEventView; setVisitList gives it at most two
     * items.
     */
    private HomeEventAdapter mHomeEventAdapter;

    private LinearLayoutManager mHomeEventManager;


    /**
     * Arguments are set to an empty Bundle, so the fragment carries no parameters.
     */
    public static HomePageFragment getInstance() {
        HomePageFragment homePageFragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }


    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        getPresenter().changeGovRole();
    }

    @Override
    public String setRightTitleText() {
        return getPresenter().getRightText();
    }

    /**
     * Builds a presenter and attaches this fragment as its view before returning it, so each call
     * site below gets a presenter that reports back through the HomePageView methods.
     */
    @Override
    public HomePagePresenter getPresenter() {
        HomePagePresenter mPresent = new HomePagePresenter();
        mPresent.attachView(this);
        return mPresent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData();
    }

    private void requestData() {
        // Pausing the currently held player first stops a video from playing on while the list
        // data underneath it is reloaded.
        BaseViewHolder currentHolder = this.mViewPolicy.getAdapter().getCurrentHolder();
        if (currentHolder != null) {
            JzvdStd videoplayer = currentHolder.getView(R.id.videoplayer);
            if (videoplayer != null) videoplayer.pauseAction();
        }
        getPresenter().getBannerList();
        getPresenter().getMyInfo();
        getPresenter().getHomeCount();
        getPresenter().getClassIndex();

        getPresenter().getPolicyList();
        getPresenter().getNoticeList();
        // Only the visit request takes an argument: the platform from Config, which setVisitList
        // receives back as its second parameter.
        getPresenter().getVisitList(Config.getPlatform());
        getPresenter().getFinanceList();
    }

    @Override
    public void event(int type) {
        super.event(type);
        // Only type 2060 triggers a refresh; any other type gets just the base handling.
        switch (type) {
            case 2060:
                onRefresh();
                break;
            default:
        }
    }

    @Override
    public String setAppTitle() {
        return getString(R.string.app_home_title_name);
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The right title text is shrunk to 12 here, and setTopText applies the size again after
        // replacing the text.
        mTitleLayout.getTvRightComplete().setTextSize(12);
        mViewHomeInfo.getManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyListActivity.show(getContext(), false);
            }
        });
        initSwipeRefresh();
        initLoopViewPager();
        wxPieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeputyHomeActivity.show(getContext());
            }
        });
        wxPileChartVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitHomeActivity.show(getContext());
            }
        });
        initRecycleViewBusiness();
        initHomeEventView();
        // initData runs last, after the adapters and listeners exist, and leaves the visit section
        // hidden until setVisitList has data.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initTitle() {
        int statusBarHeight = Pub.getStatusBarHeight(getContext());
        llContent.setPadding(0, statusBarHeight, 0, 0);
    }

    private void initSwipeRefresh() {
        ViewTool.setRefreshColor(getContext(), mSwipeRefreshLayout);
        // Pull-to-refresh calls requestData; the spinner is turned off only through
        // closeSwipeRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    private void initHomeEventView() {
        mViewRemarkInterView.getTvOption().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitHomeActivity.show(getContext());
            }
        });
        mHomeEventManager = new LinearLayoutManager(getContext());
        mRecycleViewEvent.setLayoutManager(mHomeEventManager);
        mHomeEventAdapter = new HomeEventAdapter(0, getContext());
        mHomeEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with a zero visit id or no visitor are ignored, because the detail screen
                // needs both the id and the visitor's customer id.
                VisitDetail visitDetail = (VisitDetail) adapter.getData().get(position);
                if (visitDetail.getOrganization_visit_id() == 0 || visitDetail.getVisitor() == null)
                    return;
                String customerId = visitDetail.getVisitor().getCustomer_id();
                // The detail screen opens inside this fragment's host via addFragment rather than
                // as a new activity.
                VisitDetailFragment instance = VisitDetailFragment.newInstance(0, visitDetail.getOrganization_visit_id(), customerId);
                addFragment(instance);
            }
        });
        mRecycleViewEvent.setAdapter(mHomeEventAdapter);
    }

    private void initLoopViewPager() {
        mainBannerView.initLoopViewPager();
    }


    public RecyclerView getRecyclerViewBusiness() {
        return this.mViewPolicy.getRecyclerViewBusiness();
    }

    private void initRecycleViewBusiness() {
        this.mViewPolicy.getRecyclerViewBusiness();
        // The adapter is captured once here and read on every scroll event below.
        HomeVillageBusinessAdapter mAdapter = this.mViewPolicy.getAdapter();

        //监听竖直滚动条：
        nestedScrollView.setScrollViewListener(new EndlessScrollListener() {
            @Override
            public void onScrollChanged(EndlessScrollView scrollView, int x, int y, int oldX, int oldY) {
                //竖直滚动条监听
                int currentPlay = mAdapter.getPosition();
                JZExoPlayer jzExoPlayer = mAdapter.getPlayer();
                //做正在最小窗口的播放器的窗口控制
                BaseViewHolder currentHolder = mAdapter.getCurrentHolder();
                // Nothing to check when the adapter holds no current video row.
                if (currentHolder != null) {
                    JzvdStd videoplayer = (JzvdStd) currentHolder.getView(R.id.videoplayer);
                    //arr[0]是x坐标，arr[1]就是y坐标
                    int arr[] = new int[2];
                    // getLocationInWindow writes the view's window-relative x and y into arr.
                    videoplayer.getLocationInWindow(arr);
                    if (arr.length >= 2) {
                        int locationY = arr[1];
                        int windowHeight = DensityUtil.getWindowHeight(getContext());
                        // A negative y means the player has scrolled above the window top, and a y
                        // past the window height means it is below the bottom. For example,
                        // locationY -120 or 2000 on a 1920 window both count as off screen.
                        if ((locationY < 0 || locationY > windowHeight)) {
                            //视频不在当前展示的范围，则关闭当前视频的播放状态
                            if (jzExoPlayer != null && jzExoPlayer.isPlaying()) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });
        this.mViewPolicy.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HttpFamilyPolicy httpFamilyPolicy = (HttpFamilyPolicy) adapter.getData().get(position);
                // The tab position chooses the detail type: 0 gives 4, 1 gives 0, 2 gives 3 and 3
                // gives 2. Any other position does nothing.
                switch (HomePageFragment.this.mViewPolicy.getCurrentPosition()) {
                    case 0:
                        ParamModel classModel = new ParamModel();
                        classModel.setType(4);
                        classModel.setArticle_id(httpFamilyPolicy.getArticle_id());
                        PolicyDetailsPresenter.show(getHoldingActivity(), classModel);
                        break;
                    case 1:
                        ParamModel noticeModel = new ParamModel();
                        noticeModel.setType(0);
                        noticeModel.setArticle_id(httpFamilyPolicy.getArticle_id());
                        PolicyDetailsPresenter.show(getHoldingActivity(), noticeModel);
                        break;
                    case 2:
                        ParamModel model = new ParamModel();
                        model.setType(3);
                        model.setArticle_id(httpFamilyPolicy.getArticle_id());
                        PolicyDetailsPresenter.show(getHoldingActivity(), model);
                        break;
                    case 3:
                        ParamModel financeModel = new ParamModel();
                        financeModel.setType(2);
                        financeModel.setArticle_id(httpFamilyPolicy.getArticle_id());
                        PolicyDetailsPresenter.show(getHoldingActivity(), financeModel);
                        break;
                }
            }
        });

        this.mViewPolicy.getCheckMoreView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link uses the same tab mapping, but tab 2 opens the classroom
                // activity while the others push a list fragment typed 4, 0 or 2.
                switch (HomePageFragment.this.mViewPolicy.getCurrentPosition()) {
                    case 0:
                        ParamModel model = new ParamModel();
                        model.setType(4);
                        HomePageFragment.this.addFragment(FamilyPolicyPresenter.newInstance(model));
                        break;
                    case 1:
                        ParamModel noticeModel = new ParamModel();
                        noticeModel.setType(0);
                        HomePageFragment.this.addFragment(NoticeListPresenter.newInstance(noticeModel));
                        break;

                    case 2:
                        StwActivityChangeUtil.toNextActivity(getContext(), ProQingClassroomActivity.class);
                        break;

                    case 3:
                        ParamModel financeModel = new ParamModel();
                        financeModel.setType(2);
                        HomePageFragment.this.addFragment(BankingListPresenter.newInstance(financeModel));
                        break;

                }
            }
        });

    }


    private void initData() {
        // Customer data from Config fills the info card before any network result arrives;
        // setMyInfo later replaces it.
        mViewHomeInfo.setData(Config.getCustomer());
        mainBannerView.setActivity(getHoldingActivity());
        mainBannerView.showBannerImage();
        HomeCountModel homeCountModel = new HomeCountModel();
        // The policy tabs start visible and the visit header and list start hidden, so an empty
        // visit response leaves nothing on screen.
        mViewPolicy.setVisibility(View.VISIBLE);
        mViewRemarkInterView.setVisibility(View.GONE);
        mRecycleViewEvent.setVisibility(View.GONE);
    }


    @Override
    public boolean eventEnable() {
        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void setCancelSuccess() {
        onRefresh();
    }

    @Override
    public void closeSwipeRefresh() {
        // Only stops the spinner when it is showing, so a refresh started without the swipe
        // gesture leaves the layout untouched.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setTopText(String roleName) {
        mTitleLayout.setRightText(roleName);
        mTitleLayout.getTvRightComplete().setTextSize(12);
        // Reload this page for the new role first, then broadcast GOV_CENTER_PERMISSION so other pages refresh too.
        onRefresh();
        //角色发生转换后通知其他页面刷新
        notifyOtherOnRefresh(WxAction.GOV_CENTER_PERMISSION);
    }

    @Override
    public void setBannerList(List<BannerModel> dataBean) {
        mainBannerView.showBannerImage(dataBean);
    }

    @Override
    public void setVisitList(List<VisitDetail> roleName, PlatformEnum platform) {
        // An empty or missing list hides both the visit header and its list, then returns before
        // the adapter is touched.
        if (!Pub.isListExists(roleName)) {
            mViewRemarkInterView.setVisibility(View.GONE);
            mRecycleViewEvent.setVisibility(View.GONE);
            return;
        }

        // Caps the shown items at two. For example, five visits give infoSize 2 with the header's
        // option link shown. Exactly two give infoSize 2 with the link hidden, and one gives 1.
        int infoSize = Pub.getListSize(roleName) > 2 ? 2 : Pub.getListSize(roleName);
        if (Pub.getListSize(roleName) > 2) {
            mViewRemarkInterView.getTvOption().setVisibility(View.VISIBLE);
        } else {
            mViewRemarkInterView.getTvOption().setVisibility(View.GONE);
        }
        mViewRemarkInterView.setVisibility(View.VISIBLE);
        mRecycleViewEvent.setVisibility(View.VISIBLE);
        // subList returns a view backed by the incoming list, so the adapter shares storage with
        // the caller's list.
        List<VisitDetail> data = roleName.subList(0, infoSize);
        mHomeEventAdapter.setNewData(data);
    }

    @Override
    public void setPolicyList(List<HttpFamilyPolicy> data) {
        this.mViewPolicy.setGovData(data);
    }

    @Override
    public void setNoticeList(List<HttpFamilyPolicy> data) {
        this.mViewPolicy.setNoticeData(data);
    }


    @Override
    public void setClassList(List<HttpFamilyPolicy> data) {
        this.mViewPolicy.setHomeClassesData(data);
    }

    @Override
    public void setHomeCount(HomeCountModel homeCount) {
        // A null model leaves both charts and the organization info as they were.
        if (homeCount != null) {
            HomeCountModel.HelpBean help = homeCount.getHelp();
            // Every field defaults to "0" so the charts still render when the help block is
            // absent. In that case the rate text is "0" too, not a percentage.
            String wait = "0";
            String age = "0";
            String sum = "0";
            String ducl = "0";
            String jdz = "0";
            if (help != null) {
                wait = String.valueOf(help.getHelp_ready_count());
                sum = String.valueOf(help.getHelp_finish_count());
                ducl = String.valueOf(help.getHelp_total_count());
                jdz = String.valueOf(help.getHelp_processing_count());
                // The rate is taken as the server's string as-is, unlike the counts, which are
                // converted from numbers.
                age = help.getHelp_percent();
            }
            int ws = Pub.GetInt(wait);
            int jdzs = Pub.GetInt(jdz);
            int sums = Pub.GetInt(sum);
            // The help pie gets three slices: waiting, in progress and finished. The total appears
            // only in the tip list below.
            wxPieLayout.setPieChartDatas(ws, jdzs, sums);
            List<WxPieItemModel> list = new ArrayList<>();
            list.add(new WxPieItemModel(false, "帮办总数", ducl));
            list.add(new WxPieItemModel(false, ContextCompat.getColor(getContext(), R.color.red1), "完成率", age));
            list.add(new WxPieItemModel("代办理", wait));
            list.add(new WxPieItemModel("办理中", jdz));
            list.add(new WxPieItemModel("已办结", sum));
            wxPieLayout.setPieChartTip(list);


            HomeCountModel.VisitBean visit = homeCount.getVisit();
            String zongCi = "0";
            String lianqi = "0";
            String bangfu = "0";
            String kaocha = "0";
            String qita = "0";
            if (visit != null) {
                zongCi = String.valueOf(visit.getVisit_total_count());
                lianqi = String.valueOf(visit.getVisit_org_count());
                bangfu = String.valueOf(visit.getVisit_help_count());
                kaocha = String.valueOf(visit.getVisit_review_count());
                qita = String.valueOf(visit.getVisit_other_count());
            }
            int lq = Pub.GetInt(lianqi);
            int bf = Pub.GetInt(bangfu);
            int kc = Pub.GetInt(kaocha);
            int qt = Pub.GetInt(qita);
            // The visit pie gets four category slices. As with the help chart, the total count
            // goes only into the tip list.
            wxPileChartVisit.setPieChartDatas(lq, bf, kc, qt);
            List<WxPieItemModel> listVisit = new ArrayList<>();
            listVisit.add(new WxPieItemModel(false, "走访总数", zongCi));
            listVisit.add(new WxPieItemModel("联企走访", lianqi));
            listVisit.add(new WxPieItemModel("帮扶解困", bangfu));
            listVisit.add(new WxPieItemModel("考察调研", kaocha));
            listVisit.add(new WxPieItemModel("其他走访", qita));

            wxPileChartVisit.setPieChartTip(listVisit);
            // The organization is applied only when present, so a missing block keeps the previous
            // organization on the info card.
            if (homeCount.getOrganization() != null) {
                mViewHomeInfo.setOrganization(homeCount.getOrganization());
            }
        }
    }

    @Override
    public void setMyInfo(HttpRoleData info) {
        // A null result is ignored, so the card keeps the customer data set by initData or an
        // earlier call.
        if (info != null) {
            mViewHomeInfo.setData(info);
        }
    }

    @Override
    public void setMyInfo(CustomerList customerList) {
        if (customerList != null) {
            mViewHomeInfo.setData(customerList);
        }
    }

    @Override
    public void setFinanceList(List<HttpFamilyPolicy> data) {
        this.mViewPolicy.setHomeFinanceData(data);
    }

    @Override
    public int setViewInVisible() {
        return 1;
    }

}
