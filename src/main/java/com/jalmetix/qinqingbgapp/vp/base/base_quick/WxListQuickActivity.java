/*
 * Turns a BaseQuickControl into a working list screen. control() builds the control once;
 * getLayoutResId and the title-bar overrides read it, and init hands it to a QuickList whose hooks
 * forward to this class's protected exec and init methods. The presenter's results arrive through
 * setList, noMoreData and loadMoreFalied. These all go through mList and do nothing until init has
 * created it. Refresh and load-more both end in load, and differ only in the page requested and
 * the loading view.
 */
package com.jalmetix.qinqingbgapp.vp.base.base_quick;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.page.HttpPage;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;
import com.steptowin.common.tool.ViewTool;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;

import java.util.List;

/**
 * A list screen (layout with swipe_refresh_layout around recycle_view) made from initWxQuickParams();
 * rows are bound in doConvert. onRefresh loads page 1, scrolling to the end loads the next page.
 */
public abstract class WxListQuickActivity<T, V extends WxListQuickView<T>, P extends WxListQuickPresenter<V>> extends WxActivtiy<T, V, P> implements WxListQuickView<T> {
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected View mHeadView;
    protected View mFootView;
    protected View mHeadViewWithList;
    private BaseQuickControl mControl;
    private QuickList<T> mList;
    private boolean mEmptyViewSet;

    /** Called before the layout is set; its layout replaces getLayoutResId(). */
    protected abstract BaseQuickControl.Builder initWxQuickParams();

    protected abstract void doConvert(BaseViewHolder helper, T item, int position);

    /**
     * Builds the control lazily on first use and keeps it, so initWxQuickParams runs once however
     * many overrides ask for it.
     */
    private BaseQuickControl control() {
        if (mControl == null) {
            mControl = initWxQuickParams().build();
        }
        return mControl;
    }

    @Override
    protected int getLayoutResId() {
        return control().layoutResId;
    }

    @Override
    protected void init() {
        super.init();
        mRecyclerView = findViewById(R.id.recycle_view);
        // swipe_refresh_layout may be absent from the layout. mSwipeRefreshLayout is then null,
        // which both QuickList and the refresh setup below allow.
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mList = new QuickList<T>(control(), mRecyclerView, mSwipeRefreshLayout) {
            @Override
            void convert(BaseViewHolder helper, T item, int position) {
                doConvert(helper, item, position);
            }

            @Override
            void initLayoutManager() {
                RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
            }

            @Override
            void onHeadView(View headView) {
                mHeadView = headView;
                execHeadView();
            }

            @Override
            void onHeadViewWithList(View headView) {
                mHeadViewWithList = headView;
                execHeadViewWithList();
            }

            @Override
            void onFootView(View footView) {
                mFootView = footView;
            }

            @Override
            void onEmptyView(WxEmptyView emptyView) {
                execEmptyView();
            }

            @Override
            boolean loadEnable() {
                // control here is QuickList's field, the same object that control() returns.
                return control.loadEnable;
            }

            @Override
            void onLoadMore() {
                load(true);
            }

            @Override
            void initRecycleViewSelf() {
                WxListQuickActivity.this.initRecycleViewSelf();
            }
        };
        // setUp fires the hooks above synchronously, so mHeadView, mHeadViewWithList and mFootView
        // are set once it returns.
        mList.setUp();
        if (mSwipeRefreshLayout != null) {
            ViewTool.setRefreshColor(getContext(), mSwipeRefreshLayout);
            // Pull-to-refresh stays off unless the control enables it. The listener is still set
            // either way.
            mSwipeRefreshLayout.setEnabled(control().refreshEnable);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    WxListQuickActivity.this.onRefresh();
                }
            });
        }
    }

    protected void execHeadView() {
    }

    protected void execHeadViewWithList() {
    }

    protected void execEmptyView() {
    }

    protected void initRecycleViewSelf() {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        load(false);
    }

    private void load(boolean isLoadMore) {
        if (getPresenter() != null && mList != null) {
            // The loading view is requested only for a first-page load not started by the pull
            // gesture. A pull keeps isRefreshing true and passes false, while a code-driven
            // onRefresh passes true. Load-more always passes false.
            getPresenter().getList(isLoadMore, false, !isLoadMore && !mList.isRefreshing());
        }
    }

    @Override
    public String setAppTitle() {
        return control().appTitle;
    }

    @Override
    public int setRightIcon() {
        // A rightIcon of 0 means unset and falls back to the base class.
        return control().rightIcon != 0 ? control().rightIcon : super.setRightIcon();
    }

    @Override
    public int setViewInVisible() {
        // UNSET marks a viewInVisible the control did not choose, so the base class value is used.
        return control().viewInVisible != BaseQuickControl.UNSET ? control().viewInVisible : super.setViewInVisible();
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return mList == null ? null : mList.adapter;
    }

    public WxEmptyView getmEmptyLayout() {
        return mList == null ? null : mList.emptyView;
    }

    /** A view of the list header. */
    public <E extends View> E domHeadView(int id) {
        return mList == null ? null : mList.<E>findHeadView(mHeadView, id);
    }

    public <E extends View> E findHeadViewById(int id) {
        return domHeadView(id);
    }

    @Override
    public void setList(List<T> list) {
        setList(list, false, false);
    }

    @Override
    public void setList(List<T> list, boolean isLoadMore) {
        setList(list, isLoadMore, false);
    }

    @Override
    public void setList(List<T> list, boolean isLoadMore, boolean isForce) {
        if (mList == null) {
            return;
        }
        mList.setList(list, isLoadMore);
        // The empty view is attached only after the first page arrives, so no empty text shows
        // while that page loads. The flag is never cleared, so this happens once per activity.
        if (!mEmptyViewSet) {
            mEmptyViewSet = true;
            mList.showEmptyView();
        }
    }

    @Override
    public void closeSwipeRefresh() {
        if (mList != null) {
            mList.closeSwipeRefresh();
        }
    }

    @Override
    public void loadMoreFalied() {
        if (mList != null) {
            mList.adapter.loadMoreFail();
        }
    }

    @Override
    public void noMoreData() {
        if (mList != null) {
            mList.adapter.loadMoreEnd();
        }
    }

    @Override
    public void setCurrentPage(Object page) {
        // Only an HttpPage is read. Any other object, or a missing presenter, leaves the
        // presenter's page unchanged, so the next load-more asks for the page after the old one.
        if (page instanceof HttpPage && getPresenter() != null) {
            getPresenter().setCurrentPage(((HttpPage) page).getCurrent_page());
        }
    }
}
