// Stand-in for MPAndroidChart's BarChart: each entry drawn as a rect of the data's bar width, from 0 to
// its value, with its value text above.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * The body is empty in this stub, so no bar shadow is ever drawn, unlike MPAndroidChart, which
     * draws a shadow behind each bar when this is enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float xRangePad() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = py(Math.max(mYMin, Math.min(mYMax, 0f)));
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<?> set = mData.getSet(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float top = py(e.getY());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), Math.min(top, base), px(e.getX() + half), Math.max(top, base), mPaint);
                drawValue(canvas, set, s, e, px(e.getX()), Math.min(top, base) - dp(3f));
            }
        }
    }
}
