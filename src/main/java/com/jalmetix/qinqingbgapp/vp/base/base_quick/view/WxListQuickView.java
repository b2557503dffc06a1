/*
 * Declares the list callbacks a presenter drives. In both implementations, the one- and
 * two-argument setList forms pass false for the missing isLoadMore and isForce.
 */
package com.jalmetix.qinqingbgapp.vp.base.base_quick.view;

import com.steptowin.common.base.BaseListView;

import java.util.List;

/**
 * The view of a list screen; WxListQuickActivity / WxListQuickFragment implement it.
 */
public interface WxListQuickView<T> extends BaseListView<T> {
    /** Replaces the rows. */
    void setList(List<T> list);

    /** Appends the rows when isLoadMore, else replaces them. */
    void setList(List<T> list, boolean isLoadMore);

    void setList(List<T> list, boolean isLoadMore, boolean isForce);

    void onRefresh();
}
