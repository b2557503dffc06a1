// Stand-in for the maker's base library (com.steptowin): the app's styled EditText (plain EditText behaviour).
package com.steptowin.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class WxEditText extends AppCompatEditText {
    public WxEditText(Context context) {
        super(context);
    }

    public WxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
