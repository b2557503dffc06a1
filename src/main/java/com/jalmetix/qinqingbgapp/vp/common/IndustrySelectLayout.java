/*
 * Shows a two-column industry picker over the activity's content view and reports the choice
 * through a callback. The panel is inflated once and reused, and the first column is fetched only
 * while it is empty. A tap on a first-column industry fetches its children into the second column.
 * A tap on the second column, on the first column's "全部" row, or on a parent without children ends
 * in report, which hides the panel and sends the map. mFirstId and mSecondId are shared by both
 * adapters to draw the highlighted row.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.jalmetix.qinqingbgapp.model.http.company.IndustryModel;
import com.jalmetix.qinqingbgapp.model.http.company.IndustryModel.IndustryListBean;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.EasyAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.tool.recycleview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two-level industry panel over the activity content (the layout of AreaSelectLayout). Each list
 * starts with a "全部" row (a null entry). The callback gets "name", "one" (level-1 industry_id)
 * and "two" (level-2 industry_id, null for "全部"), or null when the panel is closed without a
 * choice. The context must be an Activity.
 */
public class IndustrySelectLayout {
    private static final String ALL_STR = "全部";
    Context mContext;
    CallBack<HashMap<String, String>> mCallBack;
    BaseView mBaseView;
    private View mIndustryView;
    private EasyAdapter<IndustryListBean, ViewHolder> mFirstAdapter;
    private EasyAdapter<IndustryListBean, ViewHolder> mSecondAdapter;
    /**
     * Kept so that a later second-column tap can report the parent chosen earlier in the first
     * column.
     */
    private IndustryListBean mFirstSelect;
    /**
     * Null stands for the "全部" row, which also has a null id, so before any choice the "全部" row of
     * each list is highlighted.
     */
    private String mFirstId;
    private String mSecondId;

    public IndustrySelectLayout(Context context, CallBack<HashMap<String, String>> callBack, BaseView baseView) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mBaseView = baseView;
    }

    public void showSelectView_industry() {
        // The cast fails with a ClassCastException if the context is not an Activity.
        ViewGroup androidContent = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        // Built only on the first call; later calls reuse the same view, adapters and selection.
        if (mIndustryView == null) {
            mIndustryView = LayoutInflater.from(mContext).inflate(R.layout.view_page_select_level, null);
            mIndustryView.findViewById(R.id.ll_search).setVisibility(View.GONE);
            RecyclerView recycleFirst = (RecyclerView) mIndustryView.findViewById(R.id.recycle_first);
            RecyclerView recycleSecond = (RecyclerView) mIndustryView.findViewById(R.id.recycle_second);
            RecyclerViewUtils.initRecyclerView(recycleFirst, mContext);
            RecyclerViewUtils.initRecyclerView(recycleSecond, mContext);
            mFirstAdapter = newAdapter(true);
            mSecondAdapter = newAdapter(false);
            recycleFirst.setAdapter(mFirstAdapter);
            recycleSecond.setAdapter(mSecondAdapter);
            // A tap on this container closes the panel and calls back with null, but only while
            // the panel is shown.
            mIndustryView.findViewById(R.id.layout_time_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIndustryView.isShown()) {
                        mIndustryView.setVisibility(View.GONE);
                        if (mCallBack != null) {
                            mCallBack.call(null);
                        }
                    }
                }
            });
        }
        // Fetches the top industries only while the first list is empty. A loaded list, even one
        // holding only the "全部" row, is not fetched again.
        if (!Pub.isListExists(mFirstAdapter.getListData())) {
            getIndustryList(0, null);
        }
        // Adding a view that already has a parent throws, so it is attached only once and
        // afterwards just made visible.
        if (mIndustryView.getParent() == null) {
            androidContent.addView(mIndustryView);
        }
        mIndustryView.setVisibility(View.VISIBLE);
    }

    /**
     * Null-tolerant id lookup, so the "全部" row, a null entry, has a null id.
     */
    private static String idOf(IndustryListBean bean) {
        return bean == null ? null : bean.getIndustry_id();
    }

    /**
     * One factory serves both columns. first decides which selected id a row compares against and
     * what a tap does.
     */
    private EasyAdapter<IndustryListBean, ViewHolder> newAdapter(final boolean first) {
        return new EasyAdapter<IndustryListBean, ViewHolder>(mContext, R.layout.item_area_select) {
            @Override
            public void convert(ViewHolder holder, final IndustryListBean model, int position) {
                TextView itemView = (TextView) holder.itemView;
                itemView.setText(model == null ? ALL_STR : model.getName());
                // TextUtils.equals treats two nulls as equal, so a null selected id highlights the
                // "全部" row.
                boolean select = TextUtils.equals(idOf(model), first ? mFirstId : mSecondId);
                itemView.setTextColor(select ? 0xff2c7ffa : 0xff333333);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (first) {
                            mFirstSelect = model;
                            mFirstId = idOf(model);
                            // Choosing a new parent drops any earlier second-level choice before
                            // its children load.
                            mSecondId = null;
                            // Redraws the first column so the highlight moves at once, before the
                            // request returns.
                            mFirstAdapter.notifyDataSetChanged();
                            if (model == null) {
                                report(null, null);
                            } else {
                                getIndustryList(1, model);
                            }
                        } else {
                            mSecondId = idOf(model);
                            report(mFirstSelect, model);
                        }
                    }
                });
            }
        };
    }

    /**
     * Level 0 loads the top industries; level 1 loads the children of parent, and a parent
     * without children is reported at once.
     */
    private void getIndustryList(final int level, final IndustryListBean parent) {
        WxMap map = new WxMap();
        if (level == 1) {
            // parent is non-null here because level 1 is requested only for a non-null model.
            map.put("industry_id", parent.getIndustry_id());
            map.put("follow", "1");
        }
        HttpPackage.newInstance(RetrofitClientCompat.getCompanyService().getIndustryList(map))
                .subscribe(new BaseNetWorkSubscriber<HttpModel<IndustryModel>>() {
                    @Override
                    protected BaseView getAttachedView() {
                        return mBaseView;
                    }

                    @Override
                    public void onSuccess(HttpModel<IndustryModel> response) {
                        // A null response, data or list leaves this empty. At level 0 the first
                        // column then holds only "全部".
                        List<IndustryListBean> list = new ArrayList<>();
                        if (response != null && response.getData() != null && response.getData().getIndustry_list() != null) {
                            list.addAll(response.getData().getIndustry_list());
                        }
                        // A parent with no children is reported directly, with its own name and a
                        // null "two".
                        if (level == 1 && list.isEmpty()) {
                            report(parent, null);
                            return;
                        }
                        // The leading null becomes the "全部" row in either column.
                        list.add(0, null);
                        if (level == 0) {
                            mFirstAdapter.putList(list);
                        } else {
                            mSecondAdapter.putList(list);
                        }
                    }
                })
                .subscribe();
    }

    private void report(IndustryListBean first, IndustryListBean second) {
        // Clears the second column, so the next opening shows only the first list until a parent
        // is tapped.
        mSecondAdapter.putList(null);
        mIndustryView.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        // The name comes from the deepest chosen level: second, else first, else "行业" for the top
        // "全部". For example, a parent with id 7 plus the second column's "全部" gives the parent's
        // name, one = 7 and two = null.
        if (second != null) {
            map.put("name", second.getName());
        } else if (first != null) {
            map.put("name", first.getName());
        } else {
            map.put("name", "行业");
        }
        map.put("one", idOf(first));
        map.put("two", idOf(second));
        if (mCallBack != null) {
            mCallBack.call(map);
        }
    }
}
