// Stand-in for MPAndroidChart's Chart: a plain View that holds its data and settings and draws them
// in onDraw (no animation, touch or highlight engine: those settings are accepted and ignored).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area left for the chart itself after padding, extra offsets, legend and axes. */
    protected final RectF mContent = new RectF();
    private final float[] mExtraOffsets = new float[4];
    private String mNoDataText = "No chart data available.";
    protected OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /**
     * The body is empty in this stub, and no touch is ever handled. So the listener set through
     * setOnChartValueSelectedListener is never called, unlike MPAndroidChart, where a tap on a
     * value selects it.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * The body is empty in this stub, since nothing here scrolls with momentum.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    /**
     * The values are ignored here, and the call only redraws the chart. MPAndroidChart marks the
     * given values as highlighted and draws them that way.
     */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /**
     * This only redraws at once, with no animation over the given duration as in MPAndroidChart.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected Paint textPaint(float sizeDp, int color, Paint.Align align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTextAlign(align);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f,
                        textPaint(12f, 0xFFF7BD33, Paint.Align.CENTER));
            }
            return;
        }
        mContent.set(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]), getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        if (mDescription != null && mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.mText)) {
            Paint paint = textPaint(mDescription.mTextSize, mDescription.mTextColor, Paint.Align.RIGHT);
            canvas.drawText(mDescription.mText, mContent.right - dp(mDescription.mXOffset), mContent.bottom - dp(mDescription.mYOffset), paint);
            mContent.bottom -= paint.getTextSize() + dp(mDescription.mYOffset);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
        drawChart(canvas);
    }

    private void drawLegend(Canvas canvas) {
        Paint text = textPaint(mLegend.mTextSize, mLegend.mTextColor, Paint.Align.LEFT);
        float form = dp(mLegend.mFormSize);
        float gap = dp(4f);
        float width = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getSet(i).getLabel();
            if (label != null) {
                width += (width > 0 ? dp(mLegend.mXEntrySpace) : 0) + form + gap + text.measureText(label);
            }
        }
        if (width == 0) {
            return;
        }
        float height = Math.max(form, text.getTextSize()) + dp(mLegend.mYOffset) * 2;
        boolean top = mLegend.mVerticalAlignment == Legend.LegendVerticalAlignment.TOP;
        float centerY = top ? mContent.top + height / 2f : mContent.bottom - height / 2f;
        float x = mLegend.mHorizontalAlignment == Legend.LegendHorizontalAlignment.CENTER
                ? mContent.centerX() - width / 2f : mContent.left + dp(mLegend.mXOffset);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.getSet(i);
            if (set.getLabel() == null) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
            x += form + gap;
            canvas.drawText(set.getLabel(), x, centerY + text.getTextSize() / 3f, text);
            x += text.measureText(set.getLabel()) + dp(mLegend.mXEntrySpace);
        }
        if (top) {
            mContent.top += height;
        } else {
            mContent.bottom -= height;
        }
        mPaint.setColor(Color.BLACK);
    }

    protected abstract void drawChart(Canvas canvas);
}
