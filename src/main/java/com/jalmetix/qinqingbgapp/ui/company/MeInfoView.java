/*
 * Header view that inflates a personal info layout, binds its children through ButterKnife, and
 * then chooses which parts to show from a type attribute. initView runs in every constructor.
 * inflate must come before ButterKnife.bind, because the binding looks the children up by id
 * inside this view. Binding must come before the attributes are applied, because the margin and
 * visibility changes use the bound fields. A background image is then loaded, and callers reach
 * the children through the getters and fill the name with setData.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.ScreenUtils;

public class MeInfoView extends RelativeLayout {
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.me_user_name)
    TextView mUserName;
    @BindView(R.id.relation)
    TextView relation;
    @BindView(R.id.iv_background)
    ImageView ivBackGround;

    /**
     * Set by setOnViewPagerScroolListener; a later call replaces the earlier listener.
     */
    public OnViewPagerScroolListener scrollListener;

    public LinearLayout getRlOption() {
        return rlOption;
    }

    public ImageView getIvSetting() {
        return ivSetting;
    }

    public ImageView getIvTel() {
        return ivTel;
    }

    @BindView(R.id.rl_option)
    LinearLayout rlOption;
    @BindView(R.id.me_head_layout)
    LinearLayout meHeadLayout;
    private Context mContext;
    int type;
    private boolean mIsNeedSetStatus;

    public MeInfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public MeInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MeInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Only the full name is shown; info must be non-null.
     */
    public void setData(CustomerList info) {
        mUserName.setText(info.getFullname());
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        inflate(context, R.layout.view_personal_info, this);
        ButterKnife.bind(this);

        // Index 1 is read as the display type (0 when unset) and index 0 as the status-bar flag
        // (false when unset).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeInfoView);
        if (typedArray != null) {
            type = typedArray.getInt(1, 0);
            mIsNeedSetStatus = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        if (mIsNeedSetStatus) {
            int statusHeight = ScreenUtils.getStatusHeight(getContext());
            // The cast requires rlOption's parent to be a RelativeLayout. Its top margin becomes
            // the status bar height, so the option row starts below the status bar. The params
            // object is changed in place during construction, before the first layout.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) rlOption.getLayoutParams();
            layoutParams.setMargins(0, statusHeight, 0, 0);
        }

        // Type 1 shows the option row and head without the phone icon. Type 2 hides both. Type 3
        // also hides the background and phone icon but keeps the option row. Type 4 shows only the
        // head. With 0 or any other value, every child keeps the layout's own visibility.
        switch (type) {
            case 1: {
                rlOption.setVisibility(VISIBLE);
                ivTel.setVisibility(GONE);
                meHeadLayout.setVisibility(VISIBLE);
                break;
            }
            case 2: {
                rlOption.setVisibility(GONE);
                meHeadLayout.setVisibility(GONE);
                break;
            }
            case 3: {
                ivBackGround.setVisibility(GONE);
                rlOption.setVisibility(VISIBLE);
                ivTel.setVisibility(GONE);
                meHeadLayout.setVisibility(GONE);
                break;
            }
            case 4: {
                rlOption.setVisibility(GONE);
                meHeadLayout.setVisibility(VISIBLE);
                break;
            }
        }

        // The background image is loaded for every type, including type 3, where that view is
        // hidden.
        GlideHelps.showImage(Pub.image1, ivBackGround);

    }

    //监听接口
    public interface OnViewPagerScroolListener {
        //自定义接口方法
        void onScrool(int verticalOffset);
    }

    public void setOnViewPagerScroolListener(OnViewPagerScroolListener listener) {
        this.scrollListener = listener;
    }

    public ImageView getIvUser() {
        return ivUser;
    }

    public TextView getUserName() {
        return mUserName;
    }

    public TextView getRelation() {
        return relation;
    }

    public ImageView getIvBackGround() {
        return ivBackGround;
    }
}
