// Stand-in for MPAndroidChart's PieChart: slices drawn as arcs from the rotation angle, a hole with
// the centre text, optional value (or percent) texts; rotation by touch is not simulated.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
    }

    /**
     * The body is empty in this stub, and the chart never turns by touch, unlike MPAndroidChart,
     * where rotation by touch is on by default.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * The body is empty in this stub, and PieEntry labels are never drawn on the slices, unlike
     * MPAndroidChart, which draws them by default.
     */
    public void setDrawEntryLabels(boolean enabled) {
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(mContent.width(), mContent.height()) / 2f;
        float cx = mContent.centerX(), cy = mContent.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total <= 0) {
            return;
        }
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (set.getSliceSpace() > 0 && set.getEntryCount() > 1) {
            // Slice spacing is only imitated here, with lines in the hole colour along each slice
            // edge. MPAndroidChart instead shrinks the slices to leave real gaps.
            mPaint.setColor(mHoleColor);
            mPaint.setStrokeWidth(dp(set.getSliceSpace()));
            angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius, mPaint);
                angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            }
        }
        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        if (set.isDrawValuesEnabled()) {
            Paint text = textPaint(set.getValueTextSize(), Color.WHITE, Paint.Align.CENTER);
            float r = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.7f;
            angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getValue()) / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float value = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                // This stub adds " %" itself whenever percent values are used. MPAndroidChart does
                // not add it; there the sign comes only from a formatter such as PercentFormatter.
                canvas.drawText(set.formatValue(value, e, 0, mViewPortHandler) + (mUsePercentValues ? " %" : ""),
                        cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, text);
                angle += sweep;
            }
        }
        if (mDrawHole && mDrawCenterText && mCenterText.length() > 0) {
            Paint text = textPaint(12f, Color.BLACK, Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float y = cy - (lines.length - 1) * text.getTextSize() * 0.6f + text.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, text);
                y += text.getTextSize() * 1.2f;
            }
        }
    }
}
