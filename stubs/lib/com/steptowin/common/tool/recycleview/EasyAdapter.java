// Stand-in for the maker's base library (com.steptowin): a one-layout RecyclerView adapter over a list.
package com.steptowin.common.tool.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class EasyAdapter<T, VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    private final int mItemLayoutResId;
    private final List<T> mList = new ArrayList<>();

    public EasyAdapter(Context context, int itemLayoutResId) {
        mContext = context;
        mItemLayoutResId = itemLayoutResId;
    }

    public abstract void convert(VH holder, T item, int position);

    /** Replaces the rows; null clears them. */
    public void putList(List<T> list) {
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) new ViewHolder(LayoutInflater.from(mContext).inflate(mItemLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mList.get(position), position);
    }
}
