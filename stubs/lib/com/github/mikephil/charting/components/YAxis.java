// Stand-in for MPAndroidChart's YAxis: value labels outside the chart's side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    /**
     * The position is held only; this stub always draws the labels outside the left edge.
     */
    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /** As in the library: true sets the minimum to 0, false drops a custom minimum. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }
}
