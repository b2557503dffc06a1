/*
 * Wraps any PagerAdapter for endless swiping. In cycle mode it places a copy of the last page
 * before the first and a copy of the first after the last. Once scrolling stops on a copy, it
 * jumps to the real page without animation. The page-change listener is always wrapped, so this
 * jump runs whether or not a caller supplies a listener. Separately, touch handling reports a long
 * drag past either end through onSideListener.
 */
package com.jalmetix.qinqingbgapp.ui.photo;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 带循环特性的ViewPager控件
 */
public class CycleViewPager extends ViewPager {

    private boolean isCycle = true;//是否循环
    protected InnerPagerAdapter mAdapter;
    private int startX;
    /**
     * Drag distance in raw pixels, not dp, that a move must exceed before a side callback fires.
     */
    private int criticalValue = 200;
    private onSideListener mOnSideListener;

    public boolean isCycle() {
        return isCycle;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public void setOnSideListener(onSideListener listener) {
        this.mOnSideListener = listener;
    }

    public CycleViewPager(Context context) {
        super(context);
        // Installing a wrapper with a null listener here makes the wrap-around jump work even if
        // no listener is ever set.
        setOnPageChangeListener(null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    /**
     * Cycle mode shifts every real index by one because of the leading copy, so first 2 opens
     * outer page 3. Any first below 1 opens page 1, the first real page.
     */
    public void setAdapter(PagerAdapter adapter, int first) {
        mAdapter = new InnerPagerAdapter(adapter);
        super.setAdapter(mAdapter);

        if (isCycle) {
            if (first < 1) {
                setCurrentItem(1);
            } else {
                setCurrentItem(1 + first);
            }
        } else {
            setCurrentItem(first);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Every listener, including null, is wrapped rather than set directly. The wrapper
        // forwards all callbacks and adds the jump.
        super.setOnPageChangeListener(new CycleViewPager.InnerOnPageChangeListener(listener));
    }

    public class InnerOnPageChangeListener implements OnPageChangeListener {

        private OnPageChangeListener listener;

        /**
         * Last selected outer position, initially 0. It is updated in onPageSelected and read when
         * scrolling becomes idle.
         */
        private int position;

        public InnerOnPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }

            // State 0 is the idle state. With three real pages the outer count is 5. Settling on
            // 4, the copy of the first page, jumps to 1, and settling on 0, the copy of the last
            // page, jumps to 3.
            if (isCycle && state == 0) {

                if (position == mAdapter.getCount() - 1) {
                    setCurrentItem(1, false);
                } else if (position == 0) {
                    setCurrentItem(mAdapter.getCount() - 2, false);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            this.position = position;

            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

    }

    protected class InnerPagerAdapter extends PagerAdapter {

        private PagerAdapter adapter;

        public InnerPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;

            // Forwards change notices from the wrapped adapter, so this wrapper recomputes its
            // count when the caller's data changes.
            this.adapter.registerDataSetObserver(new DataSetObserver() {

                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }

            });
        }

        @Override
        public int getCount() {
            if (isCycle) {
                // Zero or one real page gets no extra copies, so a single page does not wrap.
                if (adapter.getCount() <= 1) {
                    return adapter.getCount();
                } else {
                    return adapter.getCount() + 2;
                }
            } else {
                return adapter.getCount();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (isCycle) {
                int newPosition = position;

                // Maps an outer index to a real one: with three real pages, outer 0, 1, 2, 3, 4
                // become 2, 0, 1, 2, 0.
                if (newPosition == 0) {
                    newPosition = adapter.getCount() - 1;
                } else if (newPosition == adapter.getCount() + 1) {
                    newPosition = 0;
                } else {
                    newPosition = newPosition - 1;
                }

                return adapter.instantiateItem(container, newPosition);
            } else {
                return adapter.instantiateItem(container, position);
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The outer position is passed through unmapped. BasePagerAdapter.destroyItem ignores
            // position and removes the page by object.
            adapter.destroyItem(container, position, object);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recording the start point here sees every down event before the pager's own touch
            // handling runs.
            startX = (int) ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A leftward drag beyond criticalValue on the last outer page reports the right side.
            // The check runs on every move event past the threshold, so the callback can fire many
            // times in one drag.
            if (startX - ev.getX() > criticalValue && getCurrentItem() == getAdapter().getCount() - 1) {
                if (mOnSideListener != null) {
                    mOnSideListener.onRightSide();
                }
            }
            // The mirror case: a rightward drag beyond criticalValue on outer page 0 reports the
            // left side.
            if (ev.getX() - startX > criticalValue && getCurrentItem() == 0) {
                if (mOnSideListener != null) {
                    mOnSideListener.onLeftSide();
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface onSideListener {
        void onLeftSide();

        void onRightSide();
    }
}
