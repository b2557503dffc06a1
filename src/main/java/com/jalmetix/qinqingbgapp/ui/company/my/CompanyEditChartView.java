/*
 * Multi-line input row that inflates an edit layout, applies a hint and a maximum length from the
 * shared CompanyEditItemChartView styleable, and keeps an info text updated with a character
 * count. Everything after finding the info text and the edit field happens only when attrs are
 * present. A view built from code therefore gets no filter, hint, counter or input container.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxEditText;
import com.steptowin.core.tools.DensityUtil;

public class CompanyEditChartView extends RelativeLayout {

    private TextView tvInfo;
    private WxEditText wxEtContent;
    private LinearLayout llInput;

    private Paint mPaint;
    private int mWindowWidth;
    private int mPadding;


    public LinearLayout getLlInput() {
        return llInput;
    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public CompanyEditChartView(Context context) {
        this(context, null);
    }

    public WxEditText getWxEtContent() {
        return wxEtContent;
    }

    public CompanyEditChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyEditChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_edit_chart, this);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        wxEtContent = (WxEditText) findViewById(R.id.wx_et_content);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CompanyEditItemChartView);
            attributes.getString(7);
            attributes.getString(9);

            //编辑框提示
            String editHint = attributes.getString(2);

            attributes.getBoolean(0, false);

            //最大长度
            int maxLength = attributes.getInt(1, -1);

            int etInputType = attributes.getInt(11, -1);

            //设置最大长度
            if (maxLength != -1) {
                // -1 is the default for a missing attribute, so only an explicit value installs a
                // LengthFilter. setFilters replaces any filters the field already had.
                InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
                wxEtContent.setFilters(filters);
            }


            //设置提示
            if (!TextUtils.isEmpty(editHint)) {
                // An empty or missing hint leaves the layout's own hint in place.
                wxEtContent.setHint(editHint);
            }


            mPaint = new Paint();  // 设置画笔
            mPaint.setTextSize(15.0f);
            mWindowWidth = DensityUtil.getWindowWidth(getContext());
            mPadding = DensityUtil.dp2px(getContext(), 45);
            switch (etInputType) {
                case 0:
                    int px = DensityUtil.dp2px(getContext(), 45+47);
                    break;

                case 1:

                    px = DensityUtil.dp2px(getContext(), 34 + 45);

                    break;
            }
            // The input container is looked up only in this branch, so getLlInput returns null for
            // a view created without attributes.
            llInput = (LinearLayout) findViewById(R.id.ll_input);
            // The counter is shown whenever attrs exist, whatever the attribute values are.
            tvInfo.setVisibility(VISIBLE);

            wxEtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The count uses the trimmed length over a fixed denominator of 100,
                    // independent of maxLength. Typing "  abc " shows "3/100". The info text keeps
                    // its layout text until the first change to the field.
                    tvInfo.setText(String.format("%s/100", s.toString().trim().length()));
                }
            });
        }
    }

}
