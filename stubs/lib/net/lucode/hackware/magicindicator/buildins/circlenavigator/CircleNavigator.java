// Stand-in for MagicIndicator's CircleNavigator: a row of outlined circles with a filled one that
// follows the current page (and the scroll offset towards the next one).
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mStrokeWidth;
    private final int mCircleSpacing;
    private int mCircleColor = Color.LTGRAY;
    private int mCircleCount;
    private int mCurrentIndex;
    private float mOffset;

    public CircleNavigator(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, 3);
        mStrokeWidth = UIUtil.dip2px(context, 1);
        mCircleSpacing = UIUtil.dip2px(context, 8);
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mCircleSpacing
                + mStrokeWidth * 2 + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + mStrokeWidth * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleCount <= 0) {
            return;
        }
        float rowWidth = mCircleCount * mRadius * 2 + (mCircleCount - 1) * mCircleSpacing;
        float startX = (getWidth() - rowWidth) / 2f + mRadius;
        float y = getHeight() / 2f;
        float step = mRadius * 2 + mCircleSpacing;
        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(startX + i * step, y, mRadius, mPaint);
        }
        int index = Math.max(0, Math.min(mCurrentIndex, mCircleCount - 1));
        float offset = index + 1 < mCircleCount ? mOffset : 0f;
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + (index + offset) * step, y, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentIndex = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
