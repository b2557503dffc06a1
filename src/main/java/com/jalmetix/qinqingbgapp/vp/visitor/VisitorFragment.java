/*
 * Fragment for the home screen: a banner at the top, a swipe-to-refresh layout, and a
 * non-scrolling pager with three child tabs. init sets up the refresh listener, the pager and the
 * banner, then fills the header according to the platform in Config. Each refresh, whether by pull
 * or through onRefresh, asks VisitorPresenter for the banner list. The presenter then calls
 * setBannerList and closeSwipeRefresh back. The policy, notice and visit list callbacks do nothing
 * here.
 */
package com.jalmetix.qinqingbgapp.vp.visitor;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.ui.home.HomeBannerView;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.IWXViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxNoScrollViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.visitor.child.CourseFragment;
import com.jalmetix.qinqingbgapp.vp.visitor.child.NoticeFrament;
import com.jalmetix.qinqingbgapp.vp.visitor.child.VisitFragment;
import com.steptowin.common.tool.ViewTool;
import com.steptowin.common.view.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class VisitorFragment extends WxFragment<Object, VisitorView, VisitorPresenter> implements VisitorView, IWXViewPager {

    @BindView(R.id.swipe_refresh_layout_visitor)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_village_name)
    WxTextView wxTvName;
    @BindView(R.id.select_organization_image)
    ImageView ivSelectImage;
    @BindView(R.id.view_me_info)
    HomeBannerView mViewBanner;
    @BindView(R.id.no_scroll_pager)
    WxNoScrollViewPager mWxViewPager;

    @Override
    public void onRefresh() {
        super.onRefresh();
        // super.onRefresh runs first, then the banner list is requested again.
        requestData();
    }

    @Override
    public VisitorPresenter createPresenter() {
        return new VisitorPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_visitor;
    }

    private void requestData() {
        getPresenter().getBannerList();
    }

    @Override
    public void closeSwipeRefresh() {
        // Stops the spinner only if it is running; the presenter calls this on both success and
        // failure.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void init(View view) {
        super.init(view);
        ViewTool.setRefreshColor(getContext(), mSwipeRefreshLayout);
        // A pull reuses requestData, the same path as onRefresh, but without calling
        // super.onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        initViewPager();
        // The banner pager is set up before initData adjusts the banner's card visibility and
        // layout.
        mViewBanner.initViewPager(getHoldingActivity());
        initData();
    }

    private void initViewPager() {
        // Labels and fragments come from getLabels and getFragments, which must stay in the same
        // order so each title matches its page.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getFragments()), getLabels());
        // With only three pages, a limit of 3 keeps every page alive once created, so switching
        // tabs does not rebuild them.
        mWxViewPager.setOffscreenPageLimit(3);
    }

    private void initData() {
        // The company platform shows the organization name, the select image and the banner's
        // card. Every other platform shows the app title, hides the image while keeping its space
        // (INVISIBLE), and removes the card from layout (GONE).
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
    }

    @Override
    public void setBannerList(List<BannerModel> result) {
        mViewBanner.showBannerImage(result);
    }

    @Override
    public void setPolicyList(List<HttpFamilyPolicy> result) {

    }

    @Override
    public void setNoticeList(List<HttpFamilyPolicy> result) {

    }

    @Override
    public void setVisitList(List<HttpFamilyPolicy> result) {
    }

    @Override
    public List<String> getLabels() {
        List<String> titles = new ArrayList<>();
        titles.add("亲清政策");
        titles.add("通知公告");
        titles.add("亲清走访");
        return titles;
    }

    @Override
    public List<? extends Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseFragment.getInstance());
        fragments.add(NoticeFrament.getInstance());
        fragments.add(VisitFragment.getInstance());
        return fragments;
    }
}
