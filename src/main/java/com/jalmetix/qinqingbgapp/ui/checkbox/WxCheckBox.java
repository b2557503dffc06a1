/*
 * An image-based check box whose look comes from a CheckType style and whose state is toggled by
 * taps or set from code. Up to three other boxes, given by id attributes, act as mutually
 * exclusive: checking this box unchecks them by searching the root view. setCheck and check
 * respect the enabled state, while setDataCheck sets the value directly for list binding.
 */
package com.jalmetix.qinqingbgapp.ui.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.jalmetix.qinqingbgapp.R;

public class WxCheckBox extends AppCompatImageView {
    //互斥的其他选框id
    private int id0;
    private int id1;
    private int id2;
    boolean isCheck = false;
    private CheckType mCheckType;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * 给外层使用,设置Value
     */
    public void setCheck(boolean check) {
        if (!isEnabled()) {
            return;
        }
        isCheck = check;
        invalidateCheckImage();
        // Only a true value clears the other boxes; passing false leaves them alone.
        if (check) {
            otherUncheck();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (isEnabled()) {
            invalidateCheckImage();
        } else {
            // A disabled box shows one fixed image whatever its state, and enabling it again
            // restores the state image.
            setImageResource(R.drawable.list_bot_normal_bu_xh);
        }
    }

    /**
     * 列表数据,设置值
     */
    public void setDataCheck(boolean check) {
        // Skips the enabled check and never touches other boxes, which lets other boxes be
        // unchecked without a cascade.
        isCheck = check;
        invalidateCheckImage();
    }

    /**
     * 切换选中状态,并取消互斥选框的选中
     */
    public void check() {
        if (!isEnabled()) {
            return;
        }
        // The other boxes are cleared after the toggle even when this box was just unchecked.
        isCheck = !isCheck;
        invalidateCheckImage();
        otherUncheck();
    }

    public void toggle() {
        check();
    }

    private void otherUncheck() {
        checkOtherId(id0);
        checkOtherId(id1);
        checkOtherId(id2);
    }

    private void checkOtherId(int otherId) {
        // 0 means the attribute was not set.
        if (otherId <= 0) {
            return;
        }
        // The search starts at the root view, so boxes anywhere in the same hierarchy are found.
        WxCheckBox otherBox = getRootView().findViewById(otherId);
        if (otherBox == null) {
            return;
        }
        if (!otherBox.isCheck()) {
            return;
        }
        if (otherBox == this) {
            return;
        }

        // Using setDataCheck bypasses the other box's own exclusivity and enabled checks.
        otherBox.setDataCheck(false);
    }

    public WxCheckBox(Context context) {
        super(context);
        initView(context, null);
    }

    public WxCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray mTa = context.obtainStyledAttributes(attrs, R.styleable.ViewType);
        // Indexes 1 to 4 of the ViewType styleable give the style and the three exclusive ids.
        int types = mTa.getInt(1, 0);
        id0 = mTa.getResourceId(2, 0);
        id1 = mTa.getResourceId(3, 0);
        id2 = mTa.getResourceId(4, 0);
        mTa.recycle();
        // mCheckType must be set before invalidateCheckImage, because a switch on a null enum
        // throws.
        mCheckType = CheckType.getCheckType(types);
        invalidateCheckImage();
    }

    /**
     * 内部封装监听
     */
    public void setCheckBoxSelf(){
        // Taps toggle the box only after this method is called.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }
    /**
     * 刷新图片
     */
    private void invalidateCheckImage() {
        int uncheckImage = R.drawable.ic_a_shouy_bt_xh;
        // INSIDE_MAIN_BLUE has no case of its own and shows the default images.
        switch (mCheckType) {
            case MAIN_CIRCLE:
                setImageResource(isCheck
                        ? R.drawable.list_bot_selected_xh
                        : R.drawable.list_bot_normal_xh);
                break;
            case INSIDE_MAIN_RED:
                setImageResource(isCheck
                        ? R.drawable.manage_bot_selected_xh
                        : uncheckImage);
                break;
            default:
                setImageResource(isCheck
                        ? R.drawable.ic_a_shouy_ac_xh
                        : uncheckImage);
                break;
        }

    }


}
