/*
 * A RecyclerView that lays itself out as one horizontal row and binds each OptionEnum's name into
 * the text view of item_ui_option. Every constructor runs initView, so the layout manager and
 * adapter exist however the view is created. Callers then fill it through setNewData and attach
 * listeners to the adapter that getAdatper returns.
 */
package com.jalmetix.qinqingbgapp.ui.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.common.OptionEnum;

import java.util.List;

/**
 * Horizontal row of action buttons, one per OptionEnum. Callers set the click listener on
 * getAdatper().
 */
public class HomeOptionRecycleView extends RecyclerView {

    private BaseQuickAdapter<OptionEnum, BaseViewHolder> mAdapter;

    public HomeOptionRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public HomeOptionRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeOptionRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off so the row does not hand its scroll on to an enclosing scrolling
        // parent.
        setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<OptionEnum, BaseViewHolder>(R.layout.item_ui_option) {
            @Override
            protected void convert(BaseViewHolder helper, OptionEnum item) {
                helper.setText(R.id.tv_option, item.getName());
            }
        };
        setAdapter(mAdapter);
    }

    public void setNewData(List<OptionEnum> data) {
        // Replaces the whole list; mAdapter is set here because every constructor ran initView.
        mAdapter.setNewData(data);
    }

    public BaseQuickAdapter getAdatper() {
        return mAdapter;
    }
}
