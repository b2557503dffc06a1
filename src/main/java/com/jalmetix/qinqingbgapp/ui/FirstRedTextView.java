/*
 * Text view whose setBrandText either sets plain text or colours the first character red with a
 * ForegroundColorSpan.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.jalmetix.qinqingbgapp.R;

/**
 * Label whose first character (the "*" of a required field) can be shown in red.
 */
public class FirstRedTextView extends AppCompatTextView {

    public FirstRedTextView(Context context) {
        super(context);
    }

    public FirstRedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstRedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBrandText(boolean isFirstRed, String text) {
        // A null or empty string is set as is, which also keeps the 0..1 span below from reaching
        // past the end of the text.
        if (!isFirstRed || TextUtils.isEmpty(text)) {
            setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the first character
        // out of the red span.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red1)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
    }
}
