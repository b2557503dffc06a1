/*
 * Holds the list state of one RecyclerView for a host screen. The constructor builds a
 * single-layout or multi-layout adapter from BaseQuickControl. setUp then wires the headers,
 * footer, empty view and load-more in a fixed order, and setList feeds pages in. The host supplies
 * behaviour through the abstract hooks: setUp calls them in sequence, and the adapter calls back
 * through convert. The adapter, the views and control are fixed at construction. Only emptyView is
 * assigned later, in setUp, so setUp must run before showEmptyView can attach a view.
 */
package com.jalmetix.qinqingbgapp.vp.base.base_quick;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The list part shared by WxListQuickActivity and WxListQuickFragment: adapter, headers, footer, empty
 * view, load-more and the rows' replace / append. The hosts answer the hooks.
 */
abstract class QuickList<T> {
    final BaseQuickControl control;
    final RecyclerView recyclerView;
    final SwipeRefreshLayout swipeRefreshLayout;
    final BaseQuickAdapter<T, BaseViewHolder> adapter;
    WxEmptyView emptyView;

    QuickList(BaseQuickControl control, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.control = control;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // Runs after control is assigned, because createAdapter reads control. No abstract hook is
        // called here, so host overrides are first reached from setUp.
        this.adapter = createAdapter();
    }

    /** position counts the adapter header. */
    abstract void convert(BaseViewHolder helper, T item, int position);

    abstract void initLayoutManager();

    abstract void onHeadView(View headView);

    abstract void onHeadViewWithList(View headView);

    abstract void onFootView(View footView);

    abstract void onEmptyView(WxEmptyView emptyView);

    abstract boolean loadEnable();

    abstract void onLoadMore();

    abstract void initRecycleViewSelf();

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<T, BaseViewHolder> createAdapter() {
        // A multi-type adapter is built only when itemResourceIds is given. An ADAPTER_MULTI
        // control without it falls back to the single layout itemResourceId.
        if (control.adapterType == BaseQuickControl.ADAPTER_MULTI && control.itemResourceIds != null) {
            return new BaseMultiItemQuickAdapter(null) {
                {
                    // Item type i maps to itemResourceIds[i], so an item of type 1 is inflated
                    // from the second layout. Types outside 0..length-1 get no layout here.
                    for (int type = 0; type < control.itemResourceIds.length; type++) {
                        addItemType(type, control.itemResourceIds[type]);
                    }
                }

                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    // getLayoutPosition counts header rows, so with one header the first data item
                    // arrives as position 1, not 0.
                    QuickList.this.convert(helper, (T) item, helper.getLayoutPosition());
                }
            };
        }
        return new BaseQuickAdapter<T, BaseViewHolder>(control.itemResourceId) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                QuickList.this.convert(helper, item, helper.getLayoutPosition());
            }
        };
    }

    void setUp() {
        // The layout manager is set before the adapter is attached below.
        initLayoutManager();
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        if (control.headViewId != 0) {
            View headView = inflater.inflate(control.headViewId, recyclerView, false);
            adapter.addHeaderView(headView);
            onHeadView(headView);
        }
        if (control.headViewWithListId != 0) {
            // This header goes into the list's container, not the adapter. It is inserted at the
            // anchor's current index, which pushes the anchor one slot later. The anchor is the
            // refresh layout when present, else the RecyclerView. The header therefore sits just
            // before the anchor and does not scroll with the rows.
            View anchor = swipeRefreshLayout != null ? swipeRefreshLayout : recyclerView;
            ViewGroup parent = (ViewGroup) anchor.getParent();
            View headView = inflater.inflate(control.headViewWithListId, parent, false);
            parent.addView(headView, parent.indexOfChild(anchor));
            onHeadViewWithList(headView);
        }
        if (control.footViewId != 0) {
            View footView = inflater.inflate(control.footViewId, recyclerView, false);
            adapter.addFooterView(footView);
            onFootView(footView);
        }
        // The empty view is only created and handed to the host here. It is not shown until
        // showEmptyView passes it to the adapter.
        emptyView = new WxEmptyView(recyclerView.getContext());
        onEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Load-more is registered after setAdapter and bound to recyclerView. When loadEnable is
        // false, no listener is set and reaching the end requests nothing.
        if (loadEnable()) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    onLoadMore();
                }
            }, recyclerView);
        }
        // Runs last, so the host's own RecyclerView changes find the adapter, headers and footer
        // already in place.
        initRecycleViewSelf();
    }

    void setList(List<T> list, boolean isLoadMore) {
        // Any pull-to-refresh spinner is stopped first, whichever kind of page arrives.
        closeSwipeRefresh();
        if (isLoadMore) {
            // A null load-more page appends nothing but still calls loadMoreComplete, so the
            // footer leaves its loading state.
            if (list != null) {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            // A null first page becomes an empty list, so the adapter is cleared instead of
            // keeping the old rows.
            adapter.setNewData(list != null ? list : new ArrayList<T>());
        }
    }

    void showEmptyView() {
        adapter.setEmptyView(emptyView);
    }

    void closeSwipeRefresh() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    boolean isRefreshing() {
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    @SuppressWarnings("unchecked")
    <E extends View> E findHeadView(View headView, int id) {
        // Returns null when the header was never inflated because its layout id was 0. The cast is
        // unchecked, so a wrong E fails with a ClassCastException where the caller assigns the
        // result.
        return headView == null ? null : (E) headView.findViewById(id);
    }
}
