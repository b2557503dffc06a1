/*
 * The fragment version of the list screen. init(view) finds the list views in the inflated view,
 * builds a QuickList whose hooks forward to overridable methods, runs setUp and only then calls
 * the base init. Here the layout manager and the load-more switch are themselves overridable
 * (initLayoutManger, setLoadEnable). Refresh setup lives in initRefresh, and onRefreshForce passes
 * isForce to the presenter. Every view callback goes through mList and is ignored before init.
 */
package com.jalmetix.qinqingbgapp.vp.base.base_quick;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.page.HttpPage;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;

import java.util.List;

/**
 * A list page (layout with swipe_refresh_layout around recycle_view) made from initWxQuickParams(); rows
 * are bound in doConvert. onRefresh loads page 1, scrolling to the end loads the next page.
 */
public abstract class WxListQuickFragment<T, V extends WxListQuickView<T>, P extends WxListQuickPresenter<V>> extends WxFragment<T, V, P> implements WxListQuickView<T> {
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected View mHeadView;
    protected View mFootView;
    protected View mHeadViewWithList;
    /** Whether the empty view has been given to the list (it is, with the first rows received). */
    protected boolean isSetEmptyViewAfterData;
    private BaseQuickControl mControl;
    private QuickList<T> mList;

    /** Its layout replaces getLayoutResId(). */
    protected abstract BaseQuickControl.Builder initWxQuickParams();

    protected abstract void doConvert(BaseViewHolder helper, T item, int position);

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
    protected void init(View view) {
        mRecyclerView = view.findViewById(R.id.recycle_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // Reset on each init, so a fragment whose view is rebuilt attaches the empty view again
        // after its first page.
        isSetEmptyViewAfterData = false;
        mList = new QuickList<T>(control(), mRecyclerView, mSwipeRefreshLayout) {
            @Override
            void convert(BaseViewHolder helper, T item, int position) {
                doConvert(helper, item, position);
            }

            @Override
            void initLayoutManager() {
                // Routes through an overridable method so subclasses can replace the default
                // layout manager. setUp calls it before the adapter is attached.
                initLayoutManger();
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
                execFootView();
            }

            @Override
            void onEmptyView(WxEmptyView emptyView) {
            }

            @Override
            boolean loadEnable() {
                // Read once during setUp. Changing what setLoadEnable returns later neither adds
                // nor removes the listener.
                return setLoadEnable();
            }

            @Override
            void onLoadMore() {
                load(true, false);
            }

            @Override
            void initRecycleViewSelf() {
                WxListQuickFragment.this.initRecycleViewSelf();
            }
        };
        mList.setUp();
        // The base init is called only after setUp, so anything it triggers already finds the
        // adapter, the headers and mList in place.
        super.init(view);
    }

    /** Pull-to-refresh as the Builder says. */
    @Override
    protected void initRefresh() {
        // With no refresh layout in the view, the base setup is skipped entirely. Otherwise the
        // gesture is enabled only if the control says so.
        if (mSwipeRefreshLayout != null) {
            super.initRefresh();
            mSwipeRefreshLayout.setEnabled(control().refreshEnable);
        }
    }

    protected void initLayoutManger() {
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
    }

    protected boolean setLoadEnable() {
        return control().loadEnable;
    }

    protected void execHeadView() {
    }

    protected void execHeadViewWithList() {
    }

    protected void execFootView() {
    }

    protected void initRecycleViewSelf() {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A normal refresh keeps isForce false. onRefreshForce sets it to true and skips
        // super.onRefresh.
        load(false, false);
    }

    /** Reloads page 1 with new filters. */
    public void onRefreshForce() {
        load(false, true);
    }

    private void load(boolean isLoadMore, boolean isForce) {
        if (getPresenter() != null) {
            // When mList is still null, a first-page load asks for the loading view. Otherwise the
            // loading view is shown only when no pull gesture is spinning: a code-driven load
            // shows it, a pull does not.
            getPresenter().getList(isLoadMore, isForce, !isLoadMore && (mList == null || !mList.isRefreshing()));
        }
    }

    @Override
    public String setAppTitle() {
        return control().appTitle;
    }

    @Override
    public int setRightIcon() {
        return control().rightIcon != 0 ? control().rightIcon : super.setRightIcon();
    }

    @Override
    public int setViewInVisible() {
        return control().viewInVisible != BaseQuickControl.UNSET ? control().viewInVisible : super.setViewInVisible();
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return mList == null ? null : mList.adapter;
    }

    /** A view of the list header. */
    public <E extends View> E domHeadView(int id) {
        return mList == null ? null : mList.<E>findHeadView(mHeadView, id);
    }

    public <E extends View> E findHeadViewById(int id) {
        return domHeadView(id);
    }

    /** A view of the header above the list. */
    public <E extends View> E findHeadListViewById(int id) {
        // Looks in the header placed above the list, not the adapter header. Returns null unless
        // setUp inflated it from a non-zero headViewWithListId.
        return mList == null ? null : mList.<E>findHeadView(mHeadViewWithList, id);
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
        // As in the activity, the empty view is attached once, with the first page, so it never
        // shows while that page is loading.
        if (!isSetEmptyViewAfterData) {
            isSetEmptyViewAfterData = true;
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
        // Only an HttpPage carries a page number. Other objects leave the presenter's current page
        // as it was.
        if (page instanceof HttpPage && getPresenter() != null) {
            getPresenter().setCurrentPage(((HttpPage) page).getCurrent_page());
        }
    }
}
