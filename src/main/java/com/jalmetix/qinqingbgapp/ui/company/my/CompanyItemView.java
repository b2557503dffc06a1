/*
 * Labelled read-only row that inflates a label and value-text pair and sets the label from the
 * title in the CompanyItemView styleable. It exposes the value text through getTvText for callers
 * such as CompanyInfoView.setData to fill.
 */
package com.jalmetix.qinqingbgapp.ui.company.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.view.WxTextView;

public class CompanyItemView extends RelativeLayout {

    private TextView tvText;

    public TextView getTvText() {
        return tvText;
    }

    public CompanyItemView(Context context) {
        this(context, null);
    }

    public CompanyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_item, this);

        WxTextView wxLabel = (WxTextView) findViewById(R.id.wx_label);
        tvText = (TextView) findViewById(R.id.tv_text);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CompanyItemView);
            //标题
            String titleString = attributes.getString(0);
            attributes.recycle();
            // An empty or missing title keeps the label text from the layout. The value text is
            // never set here and stays as the layout defines it until a caller fills it.
            if (!TextUtils.isEmpty(titleString)) {
                wxLabel.setText(titleString);
            }
        }
    }
}
