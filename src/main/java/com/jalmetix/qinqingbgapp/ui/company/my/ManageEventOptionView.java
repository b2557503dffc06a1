/*
 * Horizontal strip of selectable filter chips, backed by a RecyclerView and the inner
 * EventTypeAdapter. Callers call setOptionType to load three options, then push counts per
 * position with setTotal; each chip's label is its option pattern with the count filled in.
 * Tapping a chip makes it the only selected one, redraws the strip and reports the current
 * optionType and the tapped position to the registered OnTypeChangeListener. optionType is shared
 * between setOptionType and the click handler, so clicks report whatever type was set last.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.HttpManageEventOption;
import com.steptowin.common.view.BackType;
import com.steptowin.common.view.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class ManageEventOptionView extends LinearLayout {
    private int optionType = 0;
    private EventTypeAdapter eventTypeAdapter;
    private List<HttpManageEventOption> stringList;
    public OnTypeChangeListener listener;
    /**
     * Label patterns: the %s is filled with an option's count by String.format when a chip is
     * bound.
     */
    String all = "全部(%s)";
    String mIn24Hours = "24h内未处理(%s)";
    String mAfter24Hours = "超过24h未处理(%s)";
    String mPoint4_5 = "4-5分(%s)";
    String mPoint3 = "3分(%s)";
    String mPoint1_2 = "1-2分(%s)";
    public ManageEventOptionView(Context context) {
        super(context);
        initView(context,null);
    }

    public ManageEventOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ManageEventOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.view_manage_event_option, this);
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycle_view);

        // Horizontal and not reversed, so the options read left to right in list order.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        eventTypeAdapter = new EventTypeAdapter(0);
        recycleView.setAdapter(eventTypeAdapter);
    }
/**
 * Types 0 and 1 build the same time-based options, and type 2 builds score bands; any other value
 * loads an empty list. In each non-empty case the first option starts selected, and the ids 0, 1
 * and 2 match the list positions.
 */
public void setOptionType(int type) {
        List<HttpManageEventOption> httpManageEventOptionList = new ArrayList<>();
        optionType = type;
    switch (type) {
        case 0:
            HttpManageEventOption httpManageEventOptionAll = new HttpManageEventOption(all,0,true);
            HttpManageEventOption httpManageEventOption24Hours = new HttpManageEventOption(mIn24Hours,1,false);
            HttpManageEventOption httpManageEventOptionAfter24Hours = new HttpManageEventOption(mAfter24Hours,2,false);
            httpManageEventOptionList.add(httpManageEventOptionAll);
            httpManageEventOptionList.add(httpManageEventOption24Hours);
            httpManageEventOptionList.add(httpManageEventOptionAfter24Hours);
            break;
        case 1:
            HttpManageEventOption optionAll = new HttpManageEventOption(all,0,true);
            HttpManageEventOption option24Hours = new HttpManageEventOption(mIn24Hours,1,false);
            HttpManageEventOption optionAfter24Hours = new HttpManageEventOption(mAfter24Hours,2,false);
            httpManageEventOptionList.add(optionAll);
            httpManageEventOptionList.add(option24Hours);
            httpManageEventOptionList.add(optionAfter24Hours);
            break;
        case 2:
            HttpManageEventOption optionPoint4_5 = new HttpManageEventOption(mPoint4_5, 0, true);
            HttpManageEventOption optionPoint3 = new HttpManageEventOption(mPoint3, 1, false);
            HttpManageEventOption optionPoint1_2 = new HttpManageEventOption(mPoint1_2, 2, false);
            httpManageEventOptionList.add(optionPoint4_5);
            httpManageEventOptionList.add(optionPoint3);
            httpManageEventOptionList.add(optionPoint1_2);
            break;
    }
    // Fresh option objects replace the old ones, so counts set earlier through setTotal are not
    // carried over and must be pushed again after a type change.
    eventTypeAdapter.setNewData(httpManageEventOptionList);

}

    /**
     * position indexes the list built by setOptionType, so it must be 0 to 2. The option is
     * changed in place and written back, and notifyDataSetChanged rebinds every chip: count 7 at
     * position 1 makes that label end in "(7)".
     */
    public void setTotal(int count,Integer total,int position) {

        HttpManageEventOption httpManageEventOption= eventTypeAdapter.getData().get(position);
        httpManageEventOption.setCount(count);
        eventTypeAdapter.getData().set(position,httpManageEventOption);

        eventTypeAdapter.notifyDataSetChanged();

    }

    public void setOnTypeChangeListener(OnTypeChangeListener changeListener) {
        listener = changeListener;
    }

    public class EventTypeAdapter extends BaseQuickAdapter<HttpManageEventOption, BaseViewHolder> {

        public EventTypeAdapter(int layoutResId) {
            super(R.layout.item_manage_event_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, HttpManageEventOption item) {
            final WxTextView wxTextView = helper.getView(R.id.wx_tv);
            // The count fills the %s in the pattern, so an option whose count is 12 shows its
            // label with "(12)".
            wxTextView.setText(String.format(item.getOption(),item.getCount()));
            if (item.isSelect()){
                wxTextView.setBackType(BackType.INSIDE_MAIN);
            }else {
                wxTextView.setBackType(BackType.OUT_GRAY1_INSIDE_GRAY1);
            }
            // Captured at bind time for the click listener; every selection or count change calls
            // notifyDataSetChanged, which rebinds the chips and refreshes this value.
            final int position = helper.getAdapterPosition();
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps exactly one option selected after the tap.
                    for (int i = 0; i < getData().size(); i++) {
                        getData().get(i).setSelect(false);
                    }
                    getData().get(position).setSelect(true);
                    notifyDataSetChanged();
                    // With no listener registered, a tap still changes the selection but reports
                    // nothing.
                    if (listener != null) {
                        listener.onChange(optionType,position);
                    }
                }
            });
        }
    }

    public interface OnTypeChangeListener {
        void onChange(int optionType,int position);
    }

    public EventTypeAdapter getEventTypeAdapter() {
        return eventTypeAdapter;
    }
}
