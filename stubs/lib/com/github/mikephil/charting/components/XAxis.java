// Stand-in for MPAndroidChart's XAxis: labels drawn under the chart, optionally rotated.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * The default here is BOTTOM, and labels are always drawn below the chart; MPAndroidChart's
     * default position is TOP.
     */
    public XAxisPosition mPosition = XAxisPosition.BOTTOM;
    public float mLabelRotationAngle;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }
}
