// Stand-in for MPAndroidChart's IBarDataSet: the type of the data sets a BarData holds (BarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
