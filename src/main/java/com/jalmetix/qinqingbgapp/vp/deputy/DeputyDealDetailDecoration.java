/*
 * Draws a vertical timeline to the left of each LinearLayout row of a RecyclerView. getItemOffsets
 * shifts every such row 100 px right and 40 px down to make room. onDraw then paints one dot per
 * row in that left gutter and joins the dots with grey line segments. The row at adapter position
 * 0 gets a larger blue dot with a pale halo and only a line downward, the last row gets a grey dot
 * with only a line upward, and middle rows get a grey dot with lines both ways.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 申请事件轨迹的decoration
 */
public class DeputyDealDetailDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private Bitmap mIcon;
    private int itemView_leftinterval; // item左边距
    private int itemView_topinterval; // item上边距
    private int circle_radius; // 圆形半径大小

    public DeputyDealDetailDecoration(Context context) {
        super();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2.5f);

        this.itemView_leftinterval = 100; // 圆局左边的距离
        this.itemView_topinterval = 40; // 圆局上边的距离
        this.circle_radius = 12;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (view instanceof LinearLayout) {
            // Rows that are not a LinearLayout get no offset here and no marker in onDraw.
            outRect.set(this.itemView_leftinterval, this.itemView_topinterval, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof LinearLayout) {
                int pos = parent.getChildAdapterPosition(view);
                // Centres the dot in the gutter: for a row whose left edge is at 100, x is 100 -
                // 100/2 = 50, and the dot sits 54 px below the row's top.
                float center_x = view.getLeft() - (this.itemView_leftinterval / 2); // 圆局x坐标
                float center_y = view.getTop() + 54; // 圆局y坐标
                // Reset to grey for every row, because the first-row branch leaves the paint blue.
                mPaint.setColor(0xFFEAEAEA);
                // This is checked before the last-row test, so a list with a single row draws the
                // first-row marker with its downward line.
                if (pos == 0) { // 首条
                    drawLineBottom(c, view, center_x, center_y);

                    mPaint.setColor(0x332C7FFA);
                    c.drawCircle(center_x, center_y, 20, mPaint);
                    mPaint.setColor(0xFF2C7FFA);
                    c.drawCircle(center_x, center_y, 15, mPaint);

                } else if (pos == parent.getAdapter().getItemCount() - 1) { // 尾条
                    drawCircle(c, view, center_x, center_y);
                    drawLineTop(c, view, center_x, center_y);
                } else { // 中间
                    drawCircle(c, view, center_x, center_y);
                    drawLineTop(c, view, center_x, center_y);
                    drawLineBottom(c, view, center_x, center_y);
                }
            }
        }
    }

    private void drawCircle(Canvas c, View child, float x, float y) {
        c.drawCircle(x, y, this.circle_radius, mPaint);
    }

    /**
     * Runs from the top of the 40 px gap above the row down to the dot's edge, which is where the
     * previous row's bottom line ends; for a row with its top at 200, the line spans 160 to 242
     * (centre 254 minus radius 12).
     */
    private void drawLineTop(Canvas c, View child, float x, float y) {
        c.drawLine(x, child.getTop() - this.itemView_topinterval, x, y - this.circle_radius, mPaint);
    }

    private void drawLineBottom(Canvas c, View child, float x, float y) {
        c.drawLine(x, y + this.circle_radius, x, child.getBottom(), mPaint);
    }
}
