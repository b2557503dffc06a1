// Stand-in for MPAndroidChart's ChartData: the data sets of one chart; setters apply to every set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The set at index as the DataSet every set type here extends. */
    public DataSet<?> getSet(int index) {
        return (DataSet<?>) mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < mDataSets.size(); i++) {
            count += getSet(i).getEntryCount();
        }
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < mDataSets.size(); i++) {
            getSet(i).setDrawValues(enabled);
        }
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < mDataSets.size(); i++) {
            getSet(i).setValueTextSize(size);
        }
    }

    /**
     * A null formatter is passed on and clears every set's formatter, while the library's
     * ChartData ignores null.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        for (int i = 0; i < mDataSets.size(); i++) {
            getSet(i).setValueFormatter(formatter);
        }
    }
}
