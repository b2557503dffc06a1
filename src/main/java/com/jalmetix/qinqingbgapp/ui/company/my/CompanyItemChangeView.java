/*
 * Configurable form row with a red-marked label, value text, unit area, drop-down arrow and an
 * input field, all set up from the shared CompanyEditItemChartView styleable. Attributes decide
 * whether the input container is shown, whether a length limit applies, whether the field becomes
 * single-line text, and whether the trailing slot shows a unit or an arrow. Three string helpers
 * are offered for callers to apply to the field's text: one accepts only a landline number, and
 * two strip unwanted characters.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.FirstRedTextView;
import com.steptowin.core.tools.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CompanyItemChangeView extends RelativeLayout {

    private TextView tvValue;
    private AppCompatEditText editText;
    private TextView tvInfo;

    private Paint mPaint;
    private int mWindowWidth;
    private int mPadding;


    private FrameLayout flUnit;

    private FirstRedTextView wxTvLabel;

    public FirstRedTextView getWxTvLabel() {
        return wxTvLabel;
    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public CompanyItemChangeView(Context context) {
        this(context, null);
    }

    public CompanyItemChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyItemChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_item_chart, this);

        // The input container is held only in a local, so the visibility set below is the only
        // control over it; callers have no getter for it.
        LinearLayout llInput = (LinearLayout) findViewById(R.id.ll_input);
        wxTvLabel = (FirstRedTextView) findViewById(R.id.tv_red);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvValue = (TextView) findViewById(R.id.tv_value);
        flUnit = (FrameLayout) findViewById(R.id.fl_unit);
        TextView tvUnit = (TextView) findViewById(R.id.tv_unit);
        ImageView ivDown = (ImageView) findViewById(R.id.iv_down);
        editText = (AppCompatEditText) findViewById(R.id.et_price);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CompanyEditItemChartView);

            attributes.getBoolean(6, true);

            //是否是输入框
            boolean isEditText = attributes.getBoolean(4, true);

            //单位提示
            String labelUnit = attributes.getString(9);

            //是是否显示小箭头
            boolean isIcon = attributes.getBoolean(0, false);

            //最大长度
            int maxLength = attributes.getInt(1, -1);

            //设置最大长度
            if (maxLength != -1) {
                // A length limit also hides the unit frame with GONE, and no later step in
                // initView makes the frame visible again.
                InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
                editText.setFilters(filters);
                flUnit.setVisibility(GONE);
            }
            //输入类型
            int etInputType = attributes.getInt(10, -1);
            attributes.recycle();

            // Only value 2 changes the field, making it plain single-line text. Any other value,
            // including the -1 default, keeps the layout's input type.
            if (etInputType != -1) {
                switch (etInputType) {
                    case 2:
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setMaxLines(1);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        break;
                }
            }
            // isEditText defaults to true, so the input container is visible unless the layout
            // sets the attribute to false.
            if (isEditText) {
                llInput.setVisibility(VISIBLE);
                mPaint = new Paint();  // 设置画笔
                mPaint.setTextSize(15.0f);
                mWindowWidth = DensityUtil.getWindowWidth(getContext());
                mPadding = DensityUtil.dp2px(getContext(), 32);
                int px = DensityUtil.dp2px(getContext(), 92);
            } else {
                llInput.setVisibility(GONE);
            }
            // With the icon flag, the unit text is GONE and the arrow is shown, whatever labelUnit
            // holds.
            if (isIcon) {
                tvUnit.setVisibility(GONE);
                ivDown.setVisibility(VISIBLE);
            } else {

                // A missing unit uses INVISIBLE, which keeps the unit's space in the row, unlike
                // GONE.
                if (!TextUtils.isEmpty(labelUnit)) {
                    tvUnit.setText(labelUnit);
                    tvUnit.setVisibility(View.VISIBLE);
                } else {
                    tvUnit.setVisibility(View.INVISIBLE);
                }
                ivDown.setVisibility(GONE);
            }
        }
    }

    //固定电话，区号-号码
    public static String telPhoneFilter(String str) {
        // The whole string must match: 3 or 4 digits, a dash, then exactly 8 digits.
        // "0755-12345678" is returned unchanged. "010-1234567", or a number with spaces, gives the
        // empty string, which callers can treat as invalid.
        Pattern p = Pattern.compile("\\d{3,4}-\\d{8}");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return str;
        }
        return "";
    }


    //字母加汉字

    public String stringChineseLetterFilter(String str) throws PatternSyntaxException {
        // Removes every character that is not an ASCII letter or in the CJK ideograph range U+4E00
        // to U+9FA5, so "ab 12中!" becomes "ab中". Digits, spaces and punctuation are all dropped.
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    //字母加数字加汉字
    public String stringFilter(String str) throws PatternSyntaxException {
        // Works like the letter filter but also keeps digits, so "ab 12中!" becomes "ab12中". Unlike
        // telPhoneFilter, these two return the cleaned text rather than either the input or an
        // empty string.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
