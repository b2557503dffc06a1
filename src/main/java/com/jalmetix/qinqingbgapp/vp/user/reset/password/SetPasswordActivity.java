/*
 * Screen for setting a new password, entered once, that reports completion by posting an event and
 * returning RESULT_OK. A watcher enables the save button while the trimmed password is non-empty.
 * Save checks the password with RegexTool.isPassword and sends it as both password and
 * confirm_password through the user service. A successful save, the back key and the right menu
 * all finish with RESULT_OK, but only save and back go through actionLogin and post the event.
 */
package com.jalmetix.qinqingbgapp.vp.user.reset.password;

import android.content.Context;
import android.content.Intent;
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
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.RegexTool;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.view.WxButton;
import com.steptowin.common.view.WxEditText;
import com.steptowin.core.event.Event;
import com.steptowin.core.event.EventWrapper;
import com.steptowin.core.tools.ToastTool;

public class SetPasswordActivity extends WxActivtiy {
    /**
     * Read from the isCompany extra with false as the default, so showResult, which sets no extra,
     * yields false. actionLogin turns it into the "1"/"0" event parameter.
     */
    private boolean isCompany;

    /**
     * Starts the screen for a result; the caller receives RESULT_OK after save, back or the right
     * menu.
     */
    public static void showResult(BaseActivity activity, int requestCode)
    {

        Intent intent =  new Intent(activity, SetPasswordActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void show(Context context, boolean isCompany)
    {

        Intent intent =  new Intent(context, SetPasswordActivity.class);
        intent.putExtra("isCompany",isCompany);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle()
    {
        super.getParamsFromBundle();
        isCompany = getIntent().getBooleanExtra("isCompany",false);
    }

    /**
     * The right-hand menu text reuses the set-password string, whatever getOrSet is.
     */
    @Override
    public String setRightTitleText(boolean getOrSet) {
        return getString(R.string.user_set_password);
    }

    @BindView(R.id.wx_et_password)
    WxEditText wxEtPassword;
    /**
     * Eye-icon flags, both starting false to match the hidden icon that bindImagePassword sets.
     */
    private boolean isShowPassword;
    private boolean isShowPasswordAgain;

    @BindView(R.id.password_iv)
    ImageView ivPassword;
    @BindView(R.id.iv_password_again)
    ImageView ivPasswordAgain;

    @BindView(R.id.wx_btn_save)
    WxButton wxBtnSave;

    /**
     * Only wxEtPassword is watched. Nothing here sets wxBtnSave's initial enabled state, so it
     * keeps the layout's state until the first edit.
     */
    @Override
    protected void init() {
        super.init();
        bindImagePassword();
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
        wxEtPassword.addTextChangedListener(watcher);
    }

    /**
     * Resets both icons to the hidden state. The first toggles the password field between plain
     * and masked display; the second flips only its own flag and icon.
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

    /**
     * Enables save exactly when the trimmed password is non-empty. For example, "  " disables it
     * and "a" enables it, even though "a" may still fail the regex on save.
     */
    private void validButtonEnable() {
        String password = wxEtPassword.getText().toString().trim();
        wxBtnSave.setEnabled(isEnableButton(password));
    }

    private boolean isEnableButton(String phone) {
        return !TextUtils.isEmpty(phone) ;
    }

    @Override
    public String setAppTitle() {
        return getString(R.string.user_set_password);
    }

    /**
     * Finishes with RESULT_OK directly, without posting the event that actionLogin sends.
     */
    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_password;
    }

    /**
     * After the base back handling, actionLogin still posts the event and sets RESULT_OK. A caller
     * using showResult therefore gets RESULT_OK even when the user leaves without saving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        actionLogin();
    }

    /**
     * Posts event_notify_has_json carrying the Integer SET_PASSWORD_BACK and a company flag, then returns
     * RESULT_OK and finishes.
     */
    private void actionLogin() {

        Event event = Event.create(R.id.event_notify_has_json);
        event.putParam(Integer.class, WxAction.SET_PASSWORD_BACK);
        // Example: show(context, true) makes params "1"; show(context, false) or showResult makes
        // it "0".
        String params = isCompany ? "1": "0";
        event.putParam(String.class, params);
        EventWrapper.post(event);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int setViewInVisible(){
        return 17;
    }

    /**
     * Handles the save button, which is bound through a debouncing listener.
     */
    @OnClick(R.id.wx_btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_btn_save:
                // The password is trimmed before validation, so leading or trailing spaces are
                // never sent. A regex failure shows a toast and sends nothing.
                String pa=wxEtPassword.getText().toString().trim();
                if(!RegexTool.isPassword(pa)) {
                    ToastTool.showShortToast(getContext(),getString(R.string.user_please_input_password));
                    return;
                }
                WxMap params=new WxMap();
                params.put("password",pa);
                // The same value fills confirm_password, since this screen asks for the password
                // only once.
                params.put("confirm_password",pa);
                HttpPackage.newInstance(RetrofitClientCompat.getUserService().setPassword(params))
                        .subscribe(new BaseNetWorkSubscriber<HttpModel<Object>>(){

                            @Override
                            protected BaseView getAttachedView() {
                                return SetPasswordActivity.this;
                            }

                            @Override
                            public void onSuccess(HttpModel<Object> t) {
                                // Only the success path is overridden: the screen posts the event
                                // and finishes. Other outcomes are left to BaseNetWorkSubscriber.
                                actionLogin();
                            }
                        }).subscribe();

                break;
        }
    }


}
