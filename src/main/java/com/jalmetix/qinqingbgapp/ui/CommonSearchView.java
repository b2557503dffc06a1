/*
 * Builds the bar in code inside this horizontal LinearLayout, with the cancel text button at its
 * natural size on the right. Only one listener is held; setting another replaces it, and without
 * one every event is dropped.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.DensityUtil;

/**
 * Search bar: a keyword box and a "取消" button. The search key reports (keyword, 1); cancel
 * clears the box and reports ("", 0).
 */
public class CommonSearchView extends LinearLayout {

    public interface OnKeyWordChangeListener {
        void onChange(String keyWord, int status);
    }

    private EditText etKeyword;
    private OnKeyWordChangeListener mListener;

    public CommonSearchView(Context context) {
        super(context);
        initView(context);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dp2px(context, 10);
        // Vertical padding is half the 10dp side padding, and the right side gets none because the
        // cancel button carries its own 10dp padding.
        setPadding(pad, pad / 2, 0, pad / 2);
        setBackgroundColor(0xffffffff);
        etKeyword = new EditText(context);
        etKeyword.setHint("请输入关键字");
        etKeyword.setSingleLine(true);
        etKeyword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Besides the search action, IME_ACTION_DONE and a hardware Enter also submit;
                // checking ACTION_DOWN keeps one Enter press from submitting on both its down and
                // its up event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    notifyChange(getKeyWord(), 1);
                    // Returning true consumes the action, so the keyboard's default handling for
                    // it does not also run.
                    return true;
                }
                return false;
            }
        });
        // Width 0 with weight 1 lets the box take whatever width the cancel button leaves.
        addView(etKeyword, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvCancel.setTextColor(ContextCompat.getColor(context, R.color.main));
        tvCancel.setPadding(pad, pad, pad, pad);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, so the box is already empty when the listener hears status 0.
                etKeyword.setText("");
                notifyChange("", 0);
            }
        });
        addView(tvCancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private String getKeyWord() {
        // Trimmed, so a keyword made only of spaces is reported as an empty string with status 1.
        return etKeyword.getText().toString().trim();
    }

    private void notifyChange(String keyWord, int status) {
        if (mListener != null) {
            mListener.onChange(keyWord, status);
        }
    }

    public void setOnKeyWordChangeListener(OnKeyWordChangeListener listener) {
        mListener = listener;
    }
}
