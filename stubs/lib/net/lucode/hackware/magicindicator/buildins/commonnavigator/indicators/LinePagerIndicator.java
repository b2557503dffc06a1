// Stand-in for MagicIndicator's LinePagerIndicator: a 3dp line under the current title, sliding with
// the page scroll; its width follows the title (MATCH_EDGE), its text (WRAP_CONTENT) or is 10dp (EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private final float mLineWidth;
    private int mMode;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int index = Math.min(mPosition, mPositionDataList.size() - 1);
        float[] a = edges(mPositionDataList.get(index));
        float[] b = edges(mPositionDataList.get(Math.min(index + 1, mPositionDataList.size() - 1)));
        if (mColors != null && !mColors.isEmpty()) {
            // The line takes the current index's color outright in this stub, whereas the
            // library's LinePagerIndicator blends the current and next colors by positionOffset
            // while the page scrolls.
            mPaint.setColor(mColors.get(index % mColors.size()));
        }
        canvas.drawRect(a[0] + (b[0] - a[0]) * mPositionOffset, getHeight() - mLineHeight,
                a[1] + (b[1] - a[1]) * mPositionOffset, getHeight(), mPaint);
    }

    private float[] edges(PositionData data) {
        if (mMode == MODE_EXACTLY) {
            float center = data.mLeft + data.width() / 2f;
            return new float[]{center - mLineWidth / 2f, center + mLineWidth / 2f};
        }
        if (mMode == MODE_WRAP_CONTENT) {
            return new float[]{data.mContentLeft, data.mContentRight};
        }
        return new float[]{data.mLeft, data.mRight};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    public void setMode(int mode) {
        // Any value is accepted here, and an unknown mode draws like MODE_MATCH_EDGE, whereas the
        // library's setMode throws IllegalArgumentException for anything but the three mode
        // constants.
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
