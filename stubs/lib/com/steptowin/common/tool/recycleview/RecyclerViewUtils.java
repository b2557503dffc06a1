// Stand-in for the maker's base library (com.steptowin): RecyclerView layout-manager set-up.
package com.steptowin.common.tool.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static void initRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public static void initHorizotalRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public static void initGridRecyclerView(RecyclerView recyclerView, Context context, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    public static void setNestedScrollFalse(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
    }
}
