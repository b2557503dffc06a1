// Stand-in for the maker's base library (com.steptowin): a view that shows a paged, pull-to-refresh list.
package com.steptowin.common.base;

public interface BaseListView<M> extends BaseView<M> {
    void closeSwipeRefresh();

    void loadMoreFalied();

    void noMoreData();

    /** page: the app's paging model (model.page.HttpPage). */
    void setCurrentPage(Object page);
}
