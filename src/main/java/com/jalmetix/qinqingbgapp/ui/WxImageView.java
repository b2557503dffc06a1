/*
 * Makes the image view square by passing the width spec as the height spec too, so the height is
 * measured under the same constraint as the width.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Square ImageView: its height follows its width.
 */
public class WxImageView extends AppCompatImageView {

    public WxImageView(Context context) {
        super(context);
    }

    public WxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with an exact width of 100px, the height spec is also exactly 100px, whatever
        // height the layout asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
