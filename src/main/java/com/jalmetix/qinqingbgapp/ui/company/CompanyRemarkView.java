/*
 * Compound row view that inflates a layout holding an icon, a title, an option label, a spacer and
 * a sub text, then fills them from XML attributes when it is built from a layout. Each constructor
 * routes to initView, which looks up the child views first and only then applies the styled
 * attributes, so the children exist before any setter touches them. The getters hand the child
 * views to callers, who set further text, images or listeners on them directly.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;

public class CompanyRemarkView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;
    private TextView tvOption;
    protected Space space;
    protected TextView tvSub;
    protected TypedArray typedArray;
    protected String tvSubTitle;
    protected int color;
    AttributeSet attributeSet;

    public CompanyRemarkView(Context context) {
        super(context);
        initView(context, null);

    }

    public CompanyRemarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView tests this field rather than its attrs argument, so it has to be assigned
        // before that call; the one-argument constructor leaves it null, and no attributes are
        // applied.
        attributeSet = attrs;
        initView(context, attrs);
    }

    public CompanyRemarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attributeSet = attrs;
        initView(context, attrs);

    }

    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_home_remark, this);
        imageView = findViewById(R.id.iv);
        textView = findViewById(R.id.tv);
        tvOption = findViewById(R.id.tv_option);
        space = findViewById(R.id.space);
        tvSub = findViewById(R.id.tv_sub);

        if (attributeSet != null) {
            typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CompanyRemarkView);
            // Attributes are read by styleable index: 1 as the icon resource (0 when absent), 5
            // the title, 4 the sub title, 0 the color (black by default), 3 the option text and 2
            // the option flag. Every value is read out before recycle, after which the array must
            // not be used.
            int iconResId = typedArray.getResourceId(1, 0);
            String tv = typedArray.getString(5);
            tvSubTitle = typedArray.getString(4);
            color = typedArray.getColor(0, Color.BLACK);
            String optionText = typedArray.getString(3);
            boolean isOptionVisible = typedArray.getBoolean(2, false);
            typedArray.recycle();


            if (iconResId != 0) {
                imageView.setImageResource(iconResId);
            }
            if (!TextUtils.isEmpty(tv)) {
                textView.setText(tv);
            }

            if (!TextUtils.isEmpty(optionText)) {
                tvOption.setText(optionText);
            }

            // When attributes are present, the option label is hidden unless the flag is true;
            // without attributes it keeps the visibility it was inflated with.
            if (isOptionVisible) {
                tvOption.setVisibility(VISIBLE);
            } else {
                tvOption.setVisibility(GONE);
            }

        }
    }

    public TextView getTvOption() {
        return tvOption;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTvSub() {
        return tvSub;
    }
}
