/*
 * Draws a plus sign: a horizontal and a vertical line crossing at the view's center, 2 pixels wide
 * in the line color, with no fill. Sizes are cached in onMeasure and read in onDraw, so drawing
 * relies on a measure pass having run first.
 */
package com.jalmetix.qinqingbgapp.ui.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalmetix.qinqingbgapp.R;

public class ImageAddView extends View {

    int lineColor;
    Paint mPaint;

    public ImageAddView(Context context) {
        super(context);
        initView(context, null);
    }

    public ImageAddView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ImageAddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // Every constructor ends up here. The paint is set up once and reused on each draw.
        lineColor = ContextCompat.getColor(context, R.color.line);
        mPaint = new Paint();
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);//画线
        mPaint.setStrokeWidth((float) 2.0);//线宽
        mPaint.setAntiAlias(true);//去锯齿

    }

    private int measuredHeight;
    private int measuredWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached for onDraw. Halving uses integer division, so a 101-pixel width puts the vertical
        // line at x 50.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //水平方向
        canvas.drawLine(0, measuredHeight / 2, measuredWidth, measuredHeight / 2, mPaint);
        // The vertical line runs through the horizontal center and spans the full height. The line
        // above is its horizontal counterpart through the vertical center.
        canvas.drawLine(measuredWidth / 2, 0, measuredWidth / 2, measuredHeight, mPaint);
    }
}
