// Stand-in for MPAndroidChart's ComponentBase: enabled flag, offsets, text size (dp) and colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean mEnabled = true;
    public float mXOffset = 5f;
    public float mYOffset = 5f;
    public float mTextSize = 10f;
    public int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    /**
     * The size is stored here without limits; MPAndroidChart clamps it to between 6 and 24 dp.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
