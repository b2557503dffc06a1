// Stand-in for MPAndroidChart's BarLineChartBase: an x axis below and a y axis on the left (the right
// axis is held but not drawn), all data fitted to the width; zoom and drag settings are held only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * The body is empty in this stub, so touch scaling never happens; in MPAndroidChart this
     * setting turns pinch and double-tap scaling of the axes on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * The body is empty in this stub, so dragging never moves the chart, unlike MPAndroidChart,
     * where an enabled drag pans a zoomed chart.
     */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * The body is empty in this stub; in MPAndroidChart, pinch zoom scales both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * The matrix is refreshed, but px and py only use mContent and the data range, so zooming
     * never changes what this stub draws. In MPAndroidChart, a zoom enlarges the visible part of
     * the chart.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix matrix = new Matrix(mViewPortHandler.getMatrixTouch());
        matrix.postScale(scaleX, scaleY, x, y);
        mViewPortHandler.refresh(matrix, this, true);
    }

    /** Room added on both sides of the data's x range (half a bar for bar charts). */
    protected float xRangePad() {
        return 0f;
    }

    protected float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<?> set = mData.getSet(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        mXMin = mXAxis.mCustomAxisMin ? mXAxis.mAxisMinimum : xMin - xRangePad();
        mXMax = mXAxis.mCustomAxisMax ? mXAxis.mAxisMaximum : xMax + xRangePad();
        if (mXMax <= mXMin) {
            mXMin -= 1f;
            mXMax = mXMin + 2f;
        }
        mYMin = mAxisLeft.mCustomAxisMin ? mAxisLeft.mAxisMinimum : Math.min(0f, yMin);
        mYMax = mAxisLeft.mCustomAxisMax ? mAxisLeft.mAxisMaximum : yMax + (yMax - mYMin) * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }

        Paint yText = textPaint(mAxisLeft.mTextSize, mAxisLeft.mTextColor, Paint.Align.RIGHT);
        Paint xText = textPaint(mXAxis.mTextSize, mXAxis.mTextColor, Paint.Align.CENTER);
        int yCount = mAxisLeft.mLabelCount;
        String[] yLabels = new String[yCount];
        float yWidth = 0;
        for (int i = 0; i < yCount; i++) {
            // Labels are spread evenly from mYMin to mYMax, mLabelCount of them, whatever the
            // force flag says. MPAndroidChart, unless forced, picks rounded intervals instead.
            yLabels[i] = mAxisLeft.getFormattedLabel(mYMin + (mYMax - mYMin) * i / (yCount - 1));
            yWidth = Math.max(yWidth, yText.measureText(yLabels[i]));
        }
        if (mAxisLeft.isEnabled()) {
            mContent.left += yWidth + dp(mAxisLeft.mXOffset);
        }
        mContent.top += yText.getTextSize() / 2f;
        mContent.right -= dp(8f);

        float step = mXAxis.mGranularityEnabled ? mXAxis.mGranularity : 0f;
        float raw = (mXMax - mXMin) / mXAxis.mLabelCount;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        step = Math.max(step, Math.round(raw / magnitude) * magnitude);
        float first = (float) Math.ceil(mXMin / step) * step + (mXAxis.mCenterAxisLabels ? step / 2f : 0f);
        double angle = Math.toRadians(mXAxis.mLabelRotationAngle);
        float xHeight = 0;
        for (float x = first; x <= mXMax; x += step) {
            float w = xText.measureText(mXAxis.getFormattedLabel(x));
            xHeight = Math.max(xHeight, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(xText.getTextSize() * Math.cos(angle))));
        }
        if (mXAxis.isEnabled()) {
            mContent.bottom -= xHeight + dp(mXAxis.mYOffset);
        }

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(0xFFD0D0D0);
        for (int i = 0; i < yCount; i++) {
            float y = py(mYMin + (mYMax - mYMin) * i / (yCount - 1));
            if (mAxisLeft.isEnabled()) {
                canvas.drawText(yLabels[i], mContent.left - dp(mAxisLeft.mXOffset), y + yText.getTextSize() / 3f, yText);
            }
            if (mAxisLeft.mDrawGridLines) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (mAxisLeft.mDrawAxisLine) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mXAxis.mDrawAxisLine) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        for (float x = first; x <= mXMax; x += step) {
            float cx = px(x);
            if (mXAxis.mDrawGridLines) {
                canvas.drawLine(cx, mContent.top, cx, mContent.bottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                float cy = mContent.bottom + dp(mXAxis.mYOffset) + xText.getTextSize();
                canvas.save();
                canvas.rotate(mXAxis.mLabelRotationAngle, cx, cy);
                xText.setTextAlign(mXAxis.mLabelRotationAngle < 0 ? Paint.Align.RIGHT : mXAxis.mLabelRotationAngle > 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
                canvas.drawText(mXAxis.getFormattedLabel(x), cx, cy, xText);
                canvas.restore();
            }
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected void drawValue(Canvas canvas, DataSet<?> set, int setIndex, Entry e, float x, float y) {
        if (set.isDrawValuesEnabled()) {
            canvas.drawText(set.formatValue(e.getY(), e, setIndex, mViewPortHandler), x, y,
                    textPaint(set.getValueTextSize(), 0xFF333333, Paint.Align.CENTER));
        }
    }
}
