/*
 * Renders one labelled tab of the home screen. The constructors inflate a layout holding a text
 * label and an image, hide the image, and keep a reference to the label. selectTab then sets the
 * label's text and color from the tab position and selection state. Positions 0 to 3 each map to a
 * fixed string, except position 2, whose string depends on is_class; selected tabs use blue1 and
 * unselected ones black1.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;

/**
 * 首页tab
 */
public class HomeTabView extends LinearLayout {

    private TextView textView;
    private ImageView imageView;

    public HomeTabView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to it, so
     * findViewById on the returned view finds the label; the image is hidden as soon as the view
     * is created.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_home_tab, this);
        textView = view.findViewById(R.id.tv);
        ((ImageView) view.findViewById(R.id.iv)).setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * position chooses the label text and isSelect only the color, and a position outside 0 to 3
     * changes nothing. For position 2, is_class 1 and 2 pick different strings, while any other
     * value keeps whatever text the label already had and still recolors it; for example,
     * selectTab(2, true, 0) turns the existing text blue1.
     */
    public void selectTab(int position, boolean isSelect, int is_class) {
        if (isSelect) {

            if (position == 0) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue1));
                textView.setText(R.string.qinqing_policy);
            } else if (position == 1) {
                textView.setText(R.string.announce_notice);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue1));
            } else if (position == 2) {
                if (is_class == 1) {
                    textView.setText(R.string.qinqing_class);
                } else if (is_class == 2) {
                    textView.setText(R.string.announce_interview);
                }
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue1));
            } else if (position == 3) {
                textView.setText(R.string.qinqing_finance);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue1));
            }
        } else {
            if (position == 0) {
                textView.setText(R.string.qinqing_policy);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
            } else if (position == 1) {
                textView.setText(R.string.announce_notice);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
            } else if (position == 2) {
                if (is_class == 1) {
                    textView.setText(R.string.qinqing_class);
                } else if (is_class == 2) {
                    textView.setText(R.string.announce_interview);
                }
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
            } else if (position == 3) {
                textView.setText(R.string.qinqing_finance);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
            }
        }
    }

}
