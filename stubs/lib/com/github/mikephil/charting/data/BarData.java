// Stand-in for MPAndroidChart's BarData: bar width (in x units) and side-by-side grouping of the sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /** Moves entry i of every set into group i, starting at fromX: each group is getGroupWidth wide. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // The number of sets is not checked here; MPAndroidChart throws when fewer than two sets
        // are grouped.
        int max = 0;
        for (int s = 0; s < mDataSets.size(); s++) {
            max = Math.max(max, getSet(s).getEntryCount());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < max; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < mDataSets.size(); s++) {
                x += barSpace / 2f + mBarWidth / 2f;
                DataSet<?> set = getSet(s);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
    }
}
