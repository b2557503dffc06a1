/*
 * Inflates its child views from a layout resource and keeps references to them; each setter that
 * changes the right side or the flags reruns updateViews, which derives all three visibilities
 * from the flags and current content. A blue background is applied only when none came from XML.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;

/**
 * The common title bar: back button, title, right text or icon. setViewsVisible flags: 0x10 shows the
 * back button, 0x01 the right item.
 */
public class TitleLayout extends RelativeLayout {
    private ImageView mIvLeft;
    private TextView mTvTitle;
    private TextView mTvRightComplete;
    private ImageView mIvRight;
    /**
     * 16 is 0x10, so by default the back button shows and the right item is hidden.
     */
    private int mFlags = 16;
    private int mRightIcon;

    public TitleLayout(Context context) {
        super(context);
        init();
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_layout, this, true);
        if (getBackground() == null) {
            setBackgroundColor(0xff2c7ffa);
        }
        mIvLeft = findViewById(R.id.title_layout_left);
        mTvTitle = findViewById(R.id.title_layout_title);
        mTvRightComplete = findViewById(R.id.title_layout_right_text);
        mIvRight = findViewById(R.id.title_layout_right_icon);
        updateViews();
    }

    public TextView getTvRightComplete() {
        return mTvRightComplete;
    }

    public void setAppTitle(String title) {
        // No updateViews call is needed, since the title's visibility never depends on the flags.
        mTvTitle.setText(title);
    }

    public void setRightText(String text) {
        mTvRightComplete.setText(text);
        updateViews();
    }

    public void setRightIcon(int drawableRes) {
        mRightIcon = drawableRes;
        // A resource of 0 is stored but not loaded; the icon then hides while its last image stays
        // on the ImageView.
        if (drawableRes != 0) {
            mIvRight.setImageResource(drawableRes);
        }
        updateViews();
    }

    public void setViewsVisible(int flags) {
        mFlags = flags;
        updateViews();
    }

    /** Back button and right item (text and icon) clicks. */
    public void setOnMenuClickListener(OnClickListener left, OnClickListener right) {
        mIvLeft.setOnClickListener(left);
        mTvRightComplete.setOnClickListener(right);
        mIvRight.setOnClickListener(right);
    }

    private void updateViews() {
        // Example: flags 0x11 show the back button and the right item, flags 0x01 hide the back
        // button but allow the right item.
        boolean right = (mFlags & 0x01) != 0;
        mIvLeft.setVisibility((mFlags & 0x10) != 0 ? View.VISIBLE : View.GONE);
        // The right text also needs non-empty text and the right icon a non-zero resource, so
        // setting the flag alone shows nothing on an empty right side.
        mTvRightComplete.setVisibility(right && !TextUtils.isEmpty(mTvRightComplete.getText()) ? View.VISIBLE : View.GONE);
        mIvRight.setVisibility(right && mRightIcon != 0 ? View.VISIBLE : View.GONE);
    }
}
