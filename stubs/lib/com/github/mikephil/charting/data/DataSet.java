// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with colours and value-text settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private float mValueTextSize = 10f;
    private IValueFormatter mValueFormatter;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public String getLabel() {
        return mLabel;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /**
     * Null is stored here, so formatValue falls back to its fixed pattern, while the library's
     * data sets ignore a null formatter.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The settings of the icons the library can draw at entries; this stand-in draws none. */
    public void setDrawIcons(boolean enabled) {
    }

    public String formatValue(float value, Entry entry, int dataSetIndex, ViewPortHandler handler) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, entry, dataSetIndex, handler);
        }
        return new DecimalFormat("###,###,##0.0").format(value);
    }
}
