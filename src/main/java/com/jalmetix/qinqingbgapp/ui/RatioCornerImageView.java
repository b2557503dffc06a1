/*
 * Clips the image drawing to a rounded rectangle covering the whole view, with the corner radius
 * converted from dp to pixels once at construction.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn with rounded corners (4dp).
 */
public class RatioCornerImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RatioCornerImageView(Context context) {
        super(context);
        init(context);
    }

    public RatioCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatioCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Example: on a screen of density 3.0 the radius is 12 pixels.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on every draw, so a resize needs no extra
        // handling, and the reused Path and RectF avoid allocating while drawing.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving before clipPath and restoring to that count afterwards keeps the clip from
        // affecting anything drawn after this view's content.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
