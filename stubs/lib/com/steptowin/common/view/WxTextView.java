// Stand-in for the maker's base library (com.steptowin): a TextView with preset chip backgrounds.
package com.steptowin.common.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.steptowin.common.base.Pub;

public class WxTextView extends AppCompatTextView {
    private static final int GRAY1 = 0xfff2f2f2;
    private static final int GRAY_TEXT = 0xff666666;

    public WxTextView(Context context) {
        super(context);
    }

    public WxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackType(BackType type) {
        if (type == BackType.INSIDE_MAIN) {
            setChip(Pub.FONT_COLOR_MAIN, Pub.FONT_COLOR_MAIN, Pub.FONT_COLOR_WHITE);
        } else {
            setChip(GRAY1, GRAY1, GRAY_TEXT);
        }
    }

    /** Checked: main-colour outline and text; unchecked: gray. */
    public void setCheckType2(boolean checked) {
        if (checked) {
            setChip(0x1a2c7ffa, Pub.FONT_COLOR_MAIN, Pub.FONT_COLOR_MAIN);
        } else {
            setChip(Pub.FONT_COLOR_WHITE, 0xffdddddd, GRAY_TEXT);
        }
    }

    private void setChip(int fill, int stroke, int textColor) {
        GradientDrawable drawable = new GradientDrawable();
        float density = getResources().getDisplayMetrics().density;
        drawable.setCornerRadius(4 * density);
        drawable.setColor(fill);
        drawable.setStroke(Math.max(1, (int) density), stroke);
        setBackground(drawable);
        setTextColor(textColor);
    }
}
