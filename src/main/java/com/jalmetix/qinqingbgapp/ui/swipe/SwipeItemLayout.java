/*
 * The row scrolls its own content: children sit side by side with the menu beyond the right edge,
 * and scrollX between 0 and the menu width decides how much shows. Touch handling turns a
 * horizontal drag into scrollTo calls, and settle with computeScroll animates the rest through a
 * Scroller. mSwipeEnabled, set only by the nested RecyclerView listener, gates every drag.
 */
package com.jalmetix.qinqingbgapp.ui.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row whose first child is the content and whose other children (e.g. a delete button) sit
 * off its right edge. A horizontal swipe to the left reveals them; it settles open or closed.
 * A tap on the content of an open row closes it. Rows only swipe in a RecyclerView that has an
 * OnSwipeItemTouchListener (it hands the touched row the gesture); without it they stay closed.
 */
public class SwipeItemLayout extends ViewGroup {

    private Scroller mScroller;
    private int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private boolean mSwipeEnabled;

    public SwipeItemLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of the visible children after the first. It is both the fully
     * open scrollX and the drag clamp, and 0 disables swiping.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int height = main.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getLayoutParams().width;
            // A positive layout width is used exactly; MATCH_PARENT, WRAP_CONTENT or 0 let the
            // child take its natural width. Every menu child is forced to the content's height.
            child.measure(w > 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(main.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Content fills the row's full width and menu children follow from x = width. Example:
            // in a row 1080 wide, a 200 wide button lies at 1080 to 1280 and is fully shown at
            // scrollX 200.
            int w = i == 0 ? width : child.getMeasuredWidth();
            child.layout(x, 0, x + w, b - t);
            x += w;
        }
    }

    public boolean isOpen() {
        // Any offset counts, so a row part way through settling is already open.
        return getScrollX() > 0;
    }

    public void close() {
        settle(false);
    }

    private void settle(boolean open) {
        int target = open ? getMenuWidth() : 0;
        // Animates from the current offset, so it also works from half open; it always takes 250
        // ms whatever the distance.
        mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame copies the Scroller position and invalidates again
        // until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        // Horizontal travel must pass the touch slop and exceed vertical travel. Example: with
        // slop 16, dx 20 and dy 10 start a drag, while dx 20 and dy 30 leave the gesture to the
        // list.
        return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    private void beginDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        // Keeps the RecyclerView and other ancestors from taking the gesture for vertical
        // scrolling during the drag.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // Stops a running settle where it is, so the finger picks the row up at its
                // current offset.
                mScroller.abortAnimation();
                // A tap on the visible content of an open row only closes it.
                return isOpen() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                // Intercepting takes the rest of the gesture from a child that got the down event,
                // such as clickable content.
                if (mSwipeEnabled && getMenuWidth() > 0 && startsDrag(ev)) {
                    beginDrag(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Passing the down on keeps the row's own press and click handling; returning true
                // keeps later events coming.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mSwipeEnabled && getMenuWidth() > 0 && startsDrag(ev)) {
                    beginDrag(ev);
                    // A cancel copy clears the press and pending click that super began at the
                    // down, so a drag never ends in a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // Adds the finger's movement since the last event to the offset, then clamps
                    // it to 0 through the menu width. Example: scrollX 50, last x 300 and current
                    // x 280 give 70.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                    mLastX = ev.getX();
                } else {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // More than half the menu shown opens fully, otherwise the row closes.
                    // Example: with a 200 wide menu, scrollX 120 opens and 90 closes.
                    settle(getScrollX() > getMenuWidth() / 2);
                } else if (isOpen()) {
                    // A tap on an open row only closes it and never reaches its click handling.
                    close();
                } else {
                    super.onTouchEvent(ev);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) settle(getScrollX() > getMenuWidth() / 2);
                mDragging = false;
                super.onTouchEvent(ev);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the offset so a recycled row comes back closed.
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Depth-first search: returns the view itself if it is a row, else the first row among its
     * descendants in child order, else null.
     */
    private static SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) return (SwipeItemLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Added to the RecyclerView: lets the touched row swipe; a touch on another row first closes
     * the open row (and that touch is used up by the closing).
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only the down event matters; every later event returns false and stays with the
            // rows.
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
            View touched = rv.findChildViewUnder(e.getX(), e.getY());
            SwipeItemLayout target = touched == null ? null : findSwipeItem(touched);
            if (target != null) target.mSwipeEnabled = true;
            boolean closed = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                SwipeItemLayout item = findSwipeItem(child);
                // The touched row is skipped because its own touch handling closes it; every other
                // open row starts closing.
                if (child != touched && item != null && item.isOpen()) {
                    item.close();
                    closed = true;
                }
            }
            // True makes the RecyclerView keep the gesture and feed it to the empty onTouchEvent,
            // so a touch that closed a row does nothing else.
            return closed;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
