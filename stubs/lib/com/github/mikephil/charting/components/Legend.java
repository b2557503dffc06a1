// Stand-in for MPAndroidChart's Legend: one coloured square and label per data set, drawn in a row at
// the top or bottom of the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public enum LegendForm { SQUARE }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public float mFormSize = 8f;
    public float mXEntrySpace = 6f;
    public float mYEntrySpace;
    public boolean mWordWrapEnabled;
    public boolean mDrawInside;
    public LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    public LegendDirection mDirection = LegendDirection.LEFT_TO_RIGHT;
    public LegendForm mForm = LegendForm.SQUARE;
    public LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    public LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;

    public void setPosition(LegendPosition position) {
        mPosition = position;
        mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
        mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    /**
     * Like the y entry space, direction, form, orientation and draw-inside settings, word wrap is
     * held but never read by this stub's legend drawing. That drawing always lays out a single
     * left-to-right row of squares.
     */
    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public void setDirection(LegendDirection direction) {
        mDirection = direction;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }
}
