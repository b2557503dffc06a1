// Stand-in for the maker's base library (com.steptowin): the app's styled Button (plain Button behaviour).
package com.steptowin.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class WxButton extends AppCompatButton {
    public WxButton(Context context) {
        super(context);
    }

    public WxButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
