/*
 * Login screen with two tabs. Tab 0 logs in with a password and tab 1 with a verification code;
 * switching tabs animates the code row open and the password row closed, or the reverse. A
 * gov/company toggle chooses the platform index (0 or 1) that is sent to the presenter with the
 * phone, code and password. Login requires the protocol checkbox and a valid phone format. The
 * register link fetches an administrator phone through the presenter and offers to dial it.
 * SET_PASSWORD_BACK events route to the presenter's success paths.
 */
package com.jalmetix.qinqingbgapp.vp.user;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.TabLayoutTool;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.http.user.UserParams;
import com.jalmetix.qinqingbgapp.ui.WxSendCodeTextView;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.base.h5.BaseWebViewActivity;
import com.jalmetix.qinqingbgapp.vp.user.reset.ResetPasswordActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.base.mvp.NullModel;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.view.WxButton;
import com.steptowin.common.view.WxEditText;
import com.steptowin.common.view.WxTextView;
import com.steptowin.core.tools.NetWorkUtils;
import com.steptowin.core.tools.ToastTool;

public class UserLoginActivity extends WxActivtiy<NullModel, UserLoginView, UserLoginPresenter> implements UserLoginView {
    public  static  int		REQUST_SET_PASSWORD	= 1;
    @BindView(R.id.input_tel)
    WxEditText     telInput;
    @BindView(R.id.input_password)
    WxEditText     passwordInput;
    @BindView(R.id.input_validcode)
    WxEditText     validCodeInput;
    @BindView(R.id.get_validcode)
    WxSendCodeTextView getValidCode;
    @BindView(R.id.btn_login)
    WxButton btnLogin;
    @BindView(R.id.please_input_password_layout)
    View passwordLayout;
    @BindView(R.id.please_input_validcode_layout)
    View validCodeLayout;
    @BindView(R.id.find_password)
    WxTextView findPassword;

    @BindView(R.id.password_iv)
    ImageView passwordIv;

    /**
     * Starts false, matching the "not see" icon that bindImagePassword sets first.
     */
    private boolean    isShowPassword;
    /**
     * These three natural sizes are measured in init's post runnable and scaled by
     * validCodeAnimate. They stay 0 until that runnable has run.
     */
    private int        getValidCodeWidth;
    private int        passwordLayoutHeight;
    private int        validCodeLayoutHeight;
    private String     type = "";
    /**
     * Recomputed on each login attempt from isGovSelect: 0 for gov, 1 for company.
     */
    private int     mPlatformPosition;
    /**
     * True while the code tab is selected. beginAnimate sets it through findPasswordView.
     */
    private boolean isFastLogin=false;

    /**
     * Administrator phone, empty until setTel stores it. toRegisterRoute checks whether it is
     * empty to decide whether the number still has to be fetched.
     */
    private String mPhone;
    private WxCheckBox wxCheckBox;

    public static void show(Context context){
        Intent intent=new Intent(context,UserLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of this screen in
     * the task instead of stacking another one.
     */
    public static void showClearTop(Context context){
        Intent intent=new Intent(context,UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void showClearTask(Context context){
        Intent intent=new Intent(context,UserLoginActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the whole task, so this login screen becomes
        // its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_login,R.id.find_password,R.id.get_validcode,R.id.register_user,
            R.id.tv_gov,R.id.tv_company,R.id.tv_privacy,R.id.tv_protocol})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Returns early when Pub.isFastDoubleClick reports a rapid repeat, so one tap
                // cannot fire two login requests.
                if (Pub.isFastDoubleClick()){
                    return;
                }
                userTelLogin();
                break;

            case R.id.tv_protocol:
                BaseWebViewActivity.showProtocol(getContext());
                break;
            case R.id.tv_privacy:
                BaseWebViewActivity.showPrivacy(getContext());
                break;
            case R.id.find_password:
                if (Pub.isFastDoubleClick()){
                    return;
                }
                ResetPasswordActivity.show(getContext());

                break;
            case R.id.tv_gov:
                // Tapping the already selected option does nothing. Otherwise the highlight moves,
                // and isGovSelect later becomes platform index 0 in userTelLogin.
                if(isGovSelect){
                    return;
                }
                isGovSelect=true;
                tvGov.setSelected(true);
                tvCompany.setSelected(false);
                break;

            case R.id.tv_company:
                if(!isGovSelect){
                    return;
                }
                isGovSelect=false;
                tvGov.setSelected(false);
                tvCompany.setSelected(true);
                break;

            case R.id.register_user:
                if (Pub.isFastDoubleClick()){
                    return;
                }
               toRegisterRoute();
                break;
            case R.id.get_validcode:
                // The trimmed phone goes to the send-code view as is. No format check is done
                // here, unlike in userTelLogin.
                String phoneStr = telInput.getText().toString().trim();

                getValidCode.getCode(phoneStr,getHoldingActivity());
                break;
            default:
                break;
        }
    }


    private void toRegisterRoute(){
        // With no phone cached, it asks the presenter with showTel true, so setTel opens the
        // dialog once the number arrives. When offline it only shows a toast and sends no request.
        if (TextUtils.isEmpty(mPhone)){
            if (NetWorkUtils.isNetworkConnected()){
                getPresenter().getTel(true);
            }else {
                showToast("检查网络连接");
            }
        }else {
            showTel();
        }
    }
    private void showTel(){
        // Confirming dials mPhone through Pub.callPhoneNow, so the number shown and the number
        // dialled are the same field.
        showDialog(new DialogModel("想要加入亲清帮系统，直接拨打管理员电话"+mPhone+"咨询")
                .setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Pub.callPhoneNow(mPhone, getHoldingActivity());
            }
        }));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void init() {
        super.init();
        // The checkbox is looked up by hand, not bound, and userTelLogin reads it before anything
        // else.
        wxCheckBox = findViewById(R.id.ck_protocol);
        wxCheckBox.setCheckBoxSelf();
        // This initial highlight matches isGovSelect's default of true, so the toggle and the flag
        // agree before any tap.
        tvGov.setSelected(true);
        tvCompany.setSelected(false);
        TabLayoutTool.reflex(loginTablayout);
        bindImagePassword();
        // This must run after the views are bound, because isEnableButton reads the selected tab
        // of loginTablayout.
        validButtonEnable();
        addListeners();
        // Posting defers the measuring until after the first layout pass, so getWidth and
        // getHeight return real sizes. The natural sizes are stored first, then the code row and
        // the send-code button are collapsed to 0, which leaves the password tab's layout showing.
        validCodeLayout.post(new Runnable() {
            @Override
            public void run() {
                getValidCodeWidth = getValidCode.getWidth();
                validCodeLayoutHeight = validCodeLayout.getHeight();
                passwordLayoutHeight = passwordLayout.getHeight();
                ViewGroup.LayoutParams params = validCodeLayout.getLayoutParams();
                params.height = 0;
                validCodeLayout.setLayoutParams(params);
                ViewGroup.LayoutParams validParams = getValidCode.getLayoutParams();
                validParams.width = 0;
                getValidCode.setLayoutParams(validParams);
            }
        });
    }

    private void bindImagePassword() {
        passwordIv.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
        passwordIv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Each tap flips the flag, then swaps both the icon and the input's
                // transformation. HideReturns shows plain text and Password masks it.
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    passwordIv.setBackgroundResource(R.drawable.ic_a_sign_so_xh);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordIv.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Passes false, so the administrator phone is only cached and no dialog opens on refresh.
        getPresenter().getTel(false);
    }

    /**
     * 初始化Presenter
     */
    @Override
    @NonNull
    public UserLoginPresenter createPresenter() {
        return new UserLoginPresenter();
    }


	private void userTelLogin() {
		// Checks run in order: the protocol checkbox, then an empty phone, then the phone format.
		// The first one that fails shows a toast and stops the login.
		if (!wxCheckBox.isCheck()) {
			ToastTool.showShortToast(getContext(), getString(R.string.service_privacy_alert));
			return;
		}
			String phoneStr = telInput.getText().toString().trim();
			String passwordStr = passwordInput.getText().toString().trim();
			String validCodeStr = validCodeInput.getText().toString().trim();
			if (Pub.isStringEmpty(phoneStr)) {
				ToastTool.showShortToast(getContext(), getString(R.string.user_phone_not_null));
				return;
			}
			if (!Pub.isCellphone(phoneStr)) {
				ToastTool.showShortToast(getContext(), "手机号码格式错误");
				return;
			}
			// Only the field that belongs to the current mode is sent. For example, on the code
			// tab the password is blanked to "" even if the user typed one, and on the password
			// tab the code is blanked.
			if (isFastLogin) {
				passwordStr = "";
			} else {
				validCodeStr = "";
			}


			UserParams params = new UserParams();
			params.setMobile(phoneStr);
			params.setCode(validCodeStr);
			params.setPassword(passwordStr);
			if(isGovSelect) {
				mPlatformPosition =0;
			}else{
				mPlatformPosition =1;
			}
			getPresenter().userTelLogin(mPlatformPosition,params);

	}

    /**
     * Returns true only when Pub.GetInt of the customer id is above 0 and the token is non-empty;
     * either one failing gives false.
     */
    private boolean isLoginSuccess(User data) {
        String customerId = data.getCustomer_id();
        int grade = Pub.GetInt(customerId);
        String token = data.getToken();
        return grade > 0 && Pub.isStringNotEmpty(token);
    }


    // 记录当前是否为验证码登录
    protected void findPasswordView(boolean isFastLogin) {
        this.isFastLogin=isFastLogin;
    }

    private void addListeners() {
        // One watcher is shared by all three inputs, so any edit re-evaluates whether the login
        // button is enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validButtonEnable();
            }
        };
        telInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        validCodeInput.addTextChangedListener(textWatcher);
        loginTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab selection is what drives both the row animation and the login mode.
                // Reselecting the current tab triggers neither.
                beginAnimate(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void beginAnimate(int position) {
        // The button state is recomputed first. This works because getSelectedTabPosition already
        // reports the new tab inside onTabSelected.
        validButtonEnable();
        validCodeAnimate(isOpenValidCode(position));
        // isFastLogin gets the same true/false as the animation, so the fields sent by
        // userTelLogin follow the visible rows.
        findPasswordView(isOpenValidCode(position));

    }

    private void validCodeAnimate(final boolean is) {
        // Animates 0 to 1 when opening the code row and 1 to 0 when closing it, over 300 ms. On
        // each frame the code row height and the button width are the stored size times the value,
        // and the password row height is its size times (1 − value). For example, at 0.25 with
        // both rows 200 px tall, the code row is 50 and the password row 150. The int cast
        // truncates.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat((is ? 0f : 1f), (is ? 1f : 0f));
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = validCodeLayout.getLayoutParams();
                params.height = (int) (validCodeLayoutHeight * value);
                validCodeLayout.setLayoutParams(params);
                ViewGroup.LayoutParams vParams = getValidCode.getLayoutParams();
                vParams.width = (int) (getValidCodeWidth * value);
                getValidCode.setLayoutParams(vParams);
                float passWordHeight = 1 - (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams passWordParams = passwordLayout.getLayoutParams();
                passWordParams.height = (int) (passwordLayoutHeight * passWordHeight);
                passwordLayout.setLayoutParams(passWordParams);
            }
        });
        valueAnimator.start();
    }

    private void validButtonEnable() {
        String tel = telInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String validCode = validCodeInput.getText().toString().trim();
        boolean loginEnable = isEnableButton(tel, password, validCode);
        btnLogin.setEnabled(loginEnable);
    }

    private boolean isEnableButton(String tel, String password, String validCode) {
        int tabPosition = loginTablayout.getSelectedTabPosition();
        boolean isValidCode = isOpenValidCode(tabPosition);
        if (isValidCode){
            // On the code tab the phone and the code must be non-empty. On the password tab the
            // phone and the password must be. The inputs are trimmed, so text made only of spaces
            // counts as empty. For example, tab 1 with a phone and a password but no code gives
            // false.
            return !("".equals(tel) || "".equals(validCode));
        } else {
            return !("".equals(tel) || "".equals(password));
        }
    }

    /**
     * Position 1 means code login. 0 and any other value, including -1 when no tab is selected,
     * fall back to password mode.
     */
    private boolean isOpenValidCode(int position) {
        boolean is = false;
        switch (position){
            case 0:
                is = false;
                break;
            case 1:
                is = true;
                break;
            default:
                break;
        }
        return is;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode != 2003){
                int setPasswordRequest = REQUST_SET_PASSWORD;
            }
        }
    }

    @Override
    public void event(int eventId, String message) {
        super.event(eventId, message);
        // For event SET_PASSWORD_BACK, message "1" takes the company success path and "0" takes the normal one.
        // Any other message is ignored.
        if (eventId == WxAction.SET_PASSWORD_BACK){
            if(TextUtils.equals("1",message)) {
                getPresenter().loginCompanySuccess(false);
            }else if(TextUtils.equals("0",message)){
                getPresenter().loginSuccess();
            }
        }
    }

    @Override
    public void event(int eventId) {
        super.event(eventId);
        // Event SET_PASSWORD_BACK without a message always takes the normal success path.
        if (eventId == WxAction.SET_PASSWORD_BACK){
            getPresenter().loginSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the send-code countdown when the screen is destroyed. The call is guarded in case
        // the view was never bound.
        if(getValidCode!=null){
            getValidCode.closeCountDown();
        }
    }
    @Override
    public void viewNoticeRegister() {
        // Confirming reuses toRegisterRoute, so this dialog leads to the same fetch-or-call flow
        // as the register link.
        showDialog(new DialogModel("该手机号还未注册村书，是否立即注册？").setSureText("立即注册").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                toRegisterRoute();
            }
        }));
    }

    @Override
    public void setTel(String phone,boolean showTel) {
        // The phone is stored even when showTel is false, so later register taps show the dialog
        // straight away without fetching.
        this.mPhone=phone;
        if(showTel){
            showTel();
        }
    }
    @BindView(R.id.login_tablayout)
    TabLayout loginTablayout;
    @BindView(R.id.tv_gov)
    TextView tvGov;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Defaults to true, matching the gov highlight set in init.
     */
    boolean isGovSelect=true;

    @Override
    public boolean eventEnable() {
        return true;
    }


    @Override
    public UserLoginActivity getHoldingActivity() {
        return this;
    }

    @Override
    public String setAppTitle() {
        return "登录";
    }
}
