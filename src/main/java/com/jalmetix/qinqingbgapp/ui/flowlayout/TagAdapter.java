/*
 * Base adapter for tag views in a FlowLayout: it holds the tag data and a set of positions to show
 * as checked, and builds each view through the abstract getView. It reports changes through a
 * single package-private OnDataChangedListener; setSelectedList, setDatas and addData each call
 * notifyDataChanged after changing state. With no listener registered, that call does nothing.
 */
package com.jalmetix.qinqingbgapp.ui.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T>
{

    private List<T>         mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * getPreCheckedList returns this set itself, so changes made through it change the adapter's
     * checked positions.
     */
    private HashSet<Integer> mCheckedPosList=new HashSet<>();

    public TagAdapter(List<T> datas)
    {
        mTagDatas = datas;

    }

    /**
     * Arrays.asList gives a fixed-size view, and copying it into an ArrayList lets addData append.
     */
    public TagAdapter(T[] datas)
    {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));

    }

    interface OnDataChangedListener
    {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener)
    {
        mOnDataChangedListener = listener;
    }


    /**
     * Duplicate positions collapse in the set, so 1, 1, 3 gives {1, 3}; positions are not checked
     * against the data size.
     */
    public void setSelectedList(int... poses){
        Set<Integer> set=new HashSet<>();
        for (int pos:poses){
            set.add(pos);
        }
        setSelectedList(set);
    }
    public void setSelectedList(Set<Integer> set){
        // Replaces the checked positions rather than merging them; passing null clears them all.
        mCheckedPosList.clear();
        if(set!=null){
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    public HashSet<Integer> getPreCheckedList(){
        return mCheckedPosList;
    }

    public int getCount()
    {
        // Null data counts as zero tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged()
    {
        if (mOnDataChangedListener!=null){
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position)
    {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t );

    public boolean setSelected(int position, T t){
        return false;
    }

    public List<T> getDatas()
    {
        return mTagDatas;
    }

    public void setDatas(List<T> datas)
    {
        mTagDatas = datas;
        notifyDataChanged();
    }

    @Deprecated
    public void addData(T d)
    {
        // An empty list is replaced as well, so a list handed in earlier stops tracking the
        // adapter's data after the first add.
        if (mTagDatas == null || mTagDatas.size() <= 0)
        {
            mTagDatas = new ArrayList<T>();
        }
        mTagDatas.add(d);
        notifyDataChanged();
    }
}
