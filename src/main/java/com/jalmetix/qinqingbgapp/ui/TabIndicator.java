/*
 * Lays out a vertical, centred, clickable item and reads the src and text attributes once, adding
 * a 24dp icon and an 11sp label only when each attribute is present. Construction ends with an
 * unselected state, and setCurrentFocus afterwards recolours every TextView child, whether built
 * here or declared in XML.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

/**
 * Bottom tab item: an icon over a label, built from android:src and android:text (child views
 * declared in XML are kept as well). setCurrentFocus selects it: the selected state reaches the
 * children (for state-list icons) and the labels turn to the main colour.
 */
public class TabIndicator extends LinearLayout {

    /**
     * Index 0 is src and index 1 is text; the getDrawable and getText calls below rely on this
     * order.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public TabIndicator(Context context) {
        super(context);
        initView(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        CharSequence text = a.getText(1);
        // Recycled right after both reads and before any child is built, so the array is returned
        // on every path.
        a.recycle();
        if (icon != null) {
            ImageView iv = new ImageView(context);
            iv.setImageDrawable(icon);
            int size = DensityUtil.dp2px(context, 24);
            addView(iv, new LayoutParams(size, size));
        }
        if (text != null) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // This runs before XML children are inflated, so those children keep their own colour
        // until setCurrentFocus is called again.
        setCurrentFocus(false);
    }

    public void setCurrentFocus(boolean focus) {
        setSelected(focus);
        int color = ContextCompat.getColor(getContext(), focus ? R.color.main : R.color.gray1);
        // Every TextView child is recoloured, not only the label created in initView.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }
}
