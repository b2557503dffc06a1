/*
 * Screen that resets a password from a phone number, a verification code and a new password typed
 * twice. It also has a design mode that fixes the phone to Config.getMobile(). The from_design
 * extra set by show picks the mode. init fills the phone field, labels the submit button and wires
 * a shared watcher that enables submit once phone, code and password are non-blank. Submit checks
 * the input here before ResetPasswordPresenter sends it, and the presenter calls onSuccess back to
 * toast and close.
 */
package com.jalmetix.qinqingbgapp.vp.user.reset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.global.RegexTool;
import com.jalmetix.qinqingbgapp.ui.WxSendCodeTextView;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.Pub;
import com.steptowin.common.view.WxButton;
import com.steptowin.common.view.WxEditText;
import com.steptowin.core.tools.ToastTool;

public class ResetPasswordActivity extends WxActivtiy<Object, ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {

    @NonNull
    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    /**
     * Opens the screen without a from_design extra, so isFromDesign takes whatever
     * getParamsBoolean yields for an absent key.
     */
    public static void show(Context context){
        Intent intent =  new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }
    /**
     * Stores isFromDesign under the from_design key that getParamsFromBundle reads back. true
     * selects the fixed title, a prefilled locked phone and the confirm label.
     */
    public static void show(Context context, boolean isFromDesign){
        Intent intent =  new Intent(context, ResetPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_design",isFromDesign);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Eye-icon flags. Each click flips one, and both start false to match the hidden-state icon
     * that bindImagePassword sets first.
     */
    private boolean isShowPassword;
    private boolean isShowPasswordAgain;
    /**
     * Stays false until getParamsFromBundle overwrites it. setAppTitle and init branch on it, so
     * they see the extra only if they run after that method.
     */
    private boolean isFromDesign = false;

    @BindView(R.id.input_tel)
    WxEditText wxEtPhone;
    @BindView(R.id.get_validcode)
    WxSendCodeTextView wxGetValidCode;
    @BindView(R.id.wx_valid_code)
    WxEditText wxEtCode;
    @BindView(R.id.input_password)
    WxEditText wxEtPassword;
    @BindView(R.id.et_password_again)
    WxEditText wxEtPasswordAgain;
    @BindView(R.id.btn_login)
    WxButton wxBtnLogin;
    @BindView(R.id.password_iv)
    ImageView ivPassword;
    @BindView(R.id.iv_password_agin)
    ImageView ivPasswordAgain;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        isFromDesign = getParamsBoolean("from_design");
    }

    @Override
    public String setAppTitle() {
        // Design mode uses a fixed title ("Password settings"); otherwise the forget-password
        // string resource is used.
        return isFromDesign ? "密码设置" : getString(R.string.activity_forget_password);
    }


    /**
     * Sets both eye icons to the hidden state and attaches toggles. The first swaps the password
     * field between plain and masked display. The second flips only its own flag and icon, leaving
     * wxEtPasswordAgain's display as it is.
     */
    private void bindImagePassword() {
        //单击事件逻辑处理；
        ivPassword.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
        ivPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    ivPassword.setBackgroundResource(R.drawable.ic_a_sign_so_xh);
                    // HideReturnsTransformationMethod shows the characters, and
                    // PasswordTransformationMethod in the else branch masks them again.
                    wxEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPassword.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
                    wxEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        ivPasswordAgain.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
        ivPasswordAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPasswordAgain = !isShowPasswordAgain;
                if (isShowPasswordAgain) {
                    ivPasswordAgain.setBackgroundResource(R.drawable.ic_a_sign_so_xh);
                } else {
                    ivPasswordAgain.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
                }
            }
        });

    }

    @Override
    protected void init() {
        super.init();
        // The phone text is set before the watcher is attached, so this does not run
        // validButtonEnable. The button stays disabled until a watched field changes, even in
        // design mode where the phone is already filled.
        wxEtPhone.setText(isFromDesign ? Config.getMobile() : "");
        // Design mode locks the phone to the stored mobile, so the reset targets that number.
        wxEtPhone.setEnabled(!isFromDesign);
        wxBtnLogin.setText(isFromDesign ? "确定" :"登录" );
        wxBtnLogin.setEnabled(false);
        bindImagePassword();
        // One watcher is shared by phone, code and password, and only afterTextChanged acts,
        // re-checking the button on every edit. The confirm field has no watcher, so it never
        // affects enablement and is compared only on submit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validButtonEnable();
            }
        };
        wxEtPhone.addTextChangedListener(watcher);
        wxEtCode.addTextChangedListener(watcher);
        wxEtPassword.addTextChangedListener(watcher);
    }

    /**
     * Reads the three fields trimmed, so whitespace-only input counts as empty. Example: phone
     * "123", code "" and password "abc" give false and keep the button disabled; typing "9" into
     * the code enables it.
     */
    private void validButtonEnable() {
        String phone = wxEtPhone.getText().toString().trim();
        String code = wxEtCode.getText().toString().trim();
        String password = wxEtPassword.getText().toString().trim();
        wxBtnLogin.setEnabled(isEnableButton(phone, code, password));
    }

    private boolean isEnableButton(String phone, String code, String password) {
        return !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(code) &&
                !TextUtils.isEmpty(password);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    /**
     * Shared handler for both bound clicks, dispatched by view id.
     */
    @OnClick({R.id.btn_login, R.id.get_validcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_validcode:
                String phone = wxEtPhone.getText().toString().trim();
                // No format check happens here; the trimmed phone goes straight to getCode
                // together with the holding activity.
                wxGetValidCode.getCode(phone, getHoldingActivity());
                break;

            case R.id.btn_login:
                // Returns without doing anything when Pub.isFastDoubleClick reports true.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Checks run in order and stop at the first failure with a toast: empty password,
                // then RegexTool.isPassword rejecting it, then a mismatch with the trimmed confirm
                // field. Example: "abc123" against "abc124", if the regex accepts it, stops with
                // "The two passwords do not match" and sends nothing.
                String pa=wxEtPassword.getText().toString().trim();
                if(Pub.isStringEmpty(pa))
                {
                    showToast("密码不能为空");
                    return;
                }
                if(!RegexTool.isPassword(pa)) {
                    ToastTool.showShortToast(getContext(),getString(R.string.user_please_input_password));
                    return;
                }
                if(!pa.equals(wxEtPasswordAgain.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    return;
                }

                // The request goes out only after every check passes. Phone and code are re-read
                // trimmed here and rely on the button's enablement for being non-empty.
                getPresenter().resetPassword(wxEtPhone.getText().toString().trim(), wxEtCode.getText().toString().trim(), pa);
                //调用重置密码接口；
                break;
        }
    }

    /**
     * Called by ResetPasswordPresenter once the reset call succeeds; it shows "Password set
     * successfully" and closes the screen.
     */
    @Override
    public void onSuccess() {
        ToastTool.showShortToast(getContext(),"密码设置成功");
        finish();
    }
}
