/*
 * Runs one of two steps of a phone number change, picked by the int type from the arguments: step
 * 0 verifies the current number, which is prefilled from Config and locked, and step 1 binds a new
 * number the user types. Submitting hands the number and code to the presenter, whose success
 * callback checkPhoneSuccess either opens a step-1 fragment or saves the new number and offers a
 * re-login dialog. After step 1 succeeds, the back press goes to DesignActivity, and re-login
 * clears the session through logoutSuccess.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changephone;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.ui.WxSendCodeTextView;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.user.design.DesignActivity;
import com.jalmetix.qinqingbgapp.vp.user.design.HttpDesignModel;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.view.WxButton;

public class ChangePhoneNumFragment extends WxFragment<HttpDesignModel, ChangePhoneNumView, ChangePhoneNumPresenter> implements ChangePhoneNumView {

    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.get_validcode)
    WxSendCodeTextView mGetValidcode;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.wx_button)
    WxButton mWxButton;


    /**
     * Any value other than 0 or 1 leaves the title empty and makes checkPhoneSuccess do nothing.
     */
    int type;//0--验证原手机号，1，更换新的手机号
    private boolean changeNewPhone=false;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // init and getTitleStr branch on this value, so it has to be read before they run.
        type = getParamsInt("type");
    }

    @Override
    public String setAppTitle() {
        return getTitleStr();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_phone_num;
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // In step 0 the number is prefilled but the code is empty, so the button starts disabled
        // until the watcher sees both fields filled.
        mWxButton.setEnabled(false);
        mPhoneNum.setEnabled(type == 1);
        mPhoneNum.setHint(type==1?"请输入新手机号":"请输入手机号");
        mPhoneNum.setText(type == 1 ? "" : Config.getMobile());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = mPhoneNum.getText().toString().trim();
                String code = mCode.getText().toString().trim();
                // One watcher serves both fields and re-reads both on each edit; a code of three
                // spaces trims to empty and keeps the button disabled.
                boolean bb = Pub.isStringNotEmpty(phoneNum) && Pub.isStringNotEmpty(code);
                mWxButton.setEnabled(bb);
            }


        };
        mPhoneNum.addTextChangedListener(watcher);
        mCode.addTextChangedListener(watcher);
    }

    @Override
    public ChangePhoneNumPresenter createPresenter() {
        return new ChangePhoneNumPresenter();
    }

    @OnClick({R.id.get_validcode, R.id.wx_button})
    void onClick(View view) {
        String phoneNum = mPhoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.get_validcode:

                // Only step 1 passes the extra "3" argument when requesting a code.
                if (type == 1) {
                    mGetValidcode.getCode(phoneNum, "3", getHoldingActivity());
                } else {
                    mGetValidcode.getCode(phoneNum, getHoldingActivity());
                }
                break;
            case R.id.wx_button:

                String code = mCode.getText().toString().trim();
                if (Pub.isStringEmpty(phoneNum)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (Pub.isStringEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                // Both calls report success through checkPhoneSuccess, which branches on type
                // again.
                if (type == 0) {
                    getPresenter().checkCode(phoneNum, code);
                } else {
                    getPresenter().bindNewPhone(phoneNum,code);
                }

                break;
            default:
                break;
        }
    }

    private String getTitleStr() {
        String str = "";
        switch (type) {
            case 0:
                str = "验证原手机号";
                break;
            case 1:
                str = "更换新手机号";
                break;
            default:
                break;
        }
        return str;
    }

    @Override
    public void checkPhoneSuccess() {
        switch (type) {
            case 0:
                // Step 0 passed, so a step-1 fragment from the presenter's newInstance(1) is
                // added.
                addFragment(ChangePhoneNumPresenter.newInstance(1));

                break;
            case 1:
                // Marks the bind as done so onBackHandled redirects to DesignActivity instead of
                // using the default back handling.
                changeNewPhone=true;
                String phoneNum = mPhoneNum.getText().toString().trim();
                // The new number is stored locally before the user chooses whether to log in
                // again.
                Config.setMobile(phoneNum);
                // Cancelling returns to DesignActivity, while the sure button starts a server
                // logout that ends in logoutSuccess.
                showDialog(new DialogModel("手机号变更成功，使用新手机号重新登录后生效")
                        .setSureText("重新登录")
                        .setCancelable(true)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                DesignActivity.showClearTop(getHoldingActivity());
                            }
                        })
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().logout();
                            }
                        }));
                break;
            default:
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        // The presenter calls this on both logout success and error, so local session data is
        // always cleared.
        Config.logout();
        StwActivityChangeUtil.toHomeClear(getContext(),true);
    }

    @Override
    public boolean onBackHandled() {
        if(changeNewPhone){
            DesignActivity.showClearTop(getHoldingActivity());
            return true;
        }else{
            return super.onBackHandled();
        }
    }
}
