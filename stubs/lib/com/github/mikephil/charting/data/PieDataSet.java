// Stand-in for MPAndroidChart's PieDataSet: slice values and colours, gap between slices (dp).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float spaceDp) {
        // Kept unclamped in dp here, while the library clamps to 0..20 and stores pixels.
        mSliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}
