/*
 * Single-line value row that either accepts typed input or, in icon mode, shows an arrow and info
 * text in place of the edit field. Styleable attributes pick a unit label, the mode, and an input
 * type that installs one of two text watchers. Value 0 cuts the text at the first decimal point.
 * Value 1 checks the text one second after each change against a signed-number pattern and shows a
 * toast when it fails. Callers read or set the text through getEditText and setEditTextString.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.ToastTool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CompanyEditItemChartView extends RelativeLayout {

    private TextView tvInfo;
    private AppCompatEditText editText;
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

    public AppCompatEditText getEditText() {
        return editText;
    }

    /**
     * setText runs any watcher installed in initView, so in integer mode a value like "3.5" set
     * here is cut to "3".
     */
    public void setEditTextString(String editText) {
        this.editText.setText(editText);
    }

    public CompanyEditItemChartView(Context context) {
        this(context, null);
    }

    public CompanyEditItemChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyEditItemChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_edit_item_chart, this);
        llInput = (LinearLayout) findViewById(R.id.ll_input);
        TextView tvUnit = (TextView) findViewById(R.id.tv_unit);
        editText = (AppCompatEditText) findViewById(R.id.et_price);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        ImageView ivDown = (ImageView) findViewById(R.id.iv_down);
        // Without attrs no watcher is installed and all visibilities come from the layout.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CompanyEditItemChartView);
            //单位提示
            String labelUnit = attributes.getString(9);

            //是是否显示小箭头
            boolean isIcon = attributes.getBoolean(0, false);
            //输入类型
            int etInputType = attributes.getInt(10, -1);
            attributes.recycle();
            switch (etInputType) {
                case 0:

                    // Integer mode: any text containing a dot is replaced by the part before the
                    // first dot, so "12.5" becomes "12" and "3.2.1" becomes "3". The setText call
                    // fires this watcher again, but the new text has no dot, so the nested call
                    // does nothing. The selection is then moved to the end so the cursor sits
                    // after the kept digits.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.toString().contains(".")) {
                                int index = s.toString().indexOf(".");
                                CharSequence sequence = s.toString().subSequence(0,index);
                                editText.setText(sequence);
                                editText.setSelection(sequence.length());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    break;
                case 1:
                    // Text mode with a delayed format check. TYPE_CLASS_TEXT lets the keyboard
                    // offer letters, so invalid text can be typed and is only reported, not
                    // blocked.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String s1 = editText.getText().toString();
                        }

                        @Override
                        public void afterTextChanged(final Editable s) {
                            // Each change posts its own runnable, so typing three characters
                            // schedules three checks, each one second after its keystroke. Each
                            // check reads the live Editable when it runs, not the text as it was
                            // at posting time.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    final String input = s.toString().trim();

                                    // An empty field also fails the pattern, so clearing the text
                                    // shows the toast as well.
                                    if (TextUtils.isEmpty(stringFilter(input))) {
                                        String container = context.getString(R.string.company_profit_total) + "格式错误";
                                        ToastTool.showShort(getContext(), container);
                                    }
                                }
                            }, 1000);

                        }
                    });
                    break;
            }
            // The unit label appears only when the attribute is non-empty; otherwise it is GONE
            // and takes no space.
            if (!TextUtils.isEmpty(labelUnit)) {
                tvUnit.setText(labelUnit);
                tvUnit.setVisibility(View.VISIBLE);
            } else {
                tvUnit.setVisibility(View.GONE);
            }
            // Icon mode hides the edit field entirely and shows the arrow with the info text,
            // turning the row into a selector display. Otherwise the info text and arrow are GONE.
            if (isIcon) {
                ivDown.setVisibility(VISIBLE);
                editText.setVisibility(GONE);
                tvInfo.setVisibility(VISIBLE);
            } else {
                tvInfo.setVisibility(GONE);
                ivDown.setVisibility(GONE);
                editText.setVisibility(VISIBLE);
            }

        }
    }

    /**
     * 验证只能输入数字，允许输入小数点
     * 定义正则表达式生成一个匹配类Pattern
     */
    private String stringFilter(String str) throws PatternSyntaxException {
        //只允许数字
        String regEx = "^(\\-|\\+)?\\d+(\\.\\d{1,2})?$";
        // The pattern requires an optional sign, at least one digit and at most two decimals.
        // "-12.5" and "+3" pass and are returned unchanged, while "12.", ".5" and "1.234" give the
        // empty string.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return str;
        }
        return "";
    }
}
