/*
 * A home-screen section that inflates a "check more" header above a list and wires a
 * HomeVillageBusinessAdapter to that list. It exposes the adapter, the list and the header to
 * callers. Rows arrive through setNewData. The header's visibility can be changed only on the
 * COMPANY and GOV platforms.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.ui.CheckMoreView;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;

import java.util.List;

public class HomeVillageTaskTypeView extends LinearLayout {

    private RecyclerView recyclerViewBusiness;
    private CheckMoreView checkMoreView;
    private RelativeLayout rlMore;
    private LinearLayout llRoot;
    private HomeVillageBusinessAdapter mAdapter;
    private AttributeSet attributeSet;

    public HomeVillageBusinessAdapter getmAdapter() {
        return mAdapter;
    }

    public HomeVillageTaskTypeView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeVillageTaskTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeVillageTaskTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RelativeLayout getLlMore() {
        return rlMore;
    }

    public RecyclerView getRecyclerViewBusiness() {
        return recyclerViewBusiness;
    }

    /**
     * The layout must be inflated before the lookups. The adapter receives the list through
     * setRecycleView before it is attached, so video rows can pass the list to VideoRecycleTool.
     */
    private void initView(Context context, AttributeSet attrs) {
        attributeSet = attrs;
        View.inflate(context, R.layout.view_home_busines_type, this);
        checkMoreView = findViewById(R.id.view_check_more);
        llRoot = findViewById(R.id.ll_root);
        rlMore = checkMoreView.getRlMore();

        recyclerViewBusiness = findViewById(R.id.recycle_view_business);
        RecyclerViewUtils.initRecyclerView(recyclerViewBusiness, getContext());
        // Created with null data, so the list shows no rows until setNewData supplies them.
        mAdapter = new HomeVillageBusinessAdapter(null);
        mAdapter.setRecycleView(recyclerViewBusiness);
        RecyclerViewUtils.setNestedScrollFalse(recyclerViewBusiness);
        recyclerViewBusiness.setAdapter(mAdapter);
    }

    public CheckMoreView getCheckMoreView() {
        return checkMoreView;
    }

    /**
     * Each classTpe from 0 to 3 makes the same call and replaces the adapter's data; any other
     * value, such as 5, leaves the current rows as they are.
     */
    public void setNewData(List<HttpFamilyPolicy> data, int classTpe) {
        switch (classTpe) {
            case 0:
                mAdapter.setNewData(data);
                break;
            case 1:
                mAdapter.setNewData(data);
                break;
            case 2:
                mAdapter.setNewData(data);
                break;
            case 3:
                mAdapter.setNewData(data);
                break;
            default:
                break;
        }
    }

    /**
     * visible takes View constants such as View.VISIBLE or View.GONE. On platforms other than
     * COMPANY and GOV the call does nothing and the header keeps its current visibility.
     */
    public void setMoreViewVisible(int visible) {
        if (Config.getPlatform() == PlatformEnum.COMPANY || Config.getPlatform() == PlatformEnum.GOV) {
            checkMoreView.setVisibility(visible);
        }
    }
}
