/*
 * Shows a verification-code overlay on top of the current Activity for the stored mobile number
 * and reports the result through a CallBack. showView inflates and binds the layout once, then
 * attaches it to the Activity's content view. The get-code button requests a code and then counts
 * down on itself; the confirm button sends the typed code to be checked. Cancel passes null to the
 * callback, a successful check passes the server's data, and both hide the overlay.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.jalmetix.qinqingbgapp.model.http.user.CheckCodeData;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.BaseView;
import com.steptowin.core.common.BaseEntity;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AuthCodeLayout {
    @BindView(R.id.tv_mobile)
    TextView     mTvMobile;
    @BindView(R.id.et_code)
    EditText     mEtCode;
    @BindView(R.id.wx_get_code)
    TextView     mWxGetCode;
    @BindView(R.id.tv_hint)
    TextView     mTvHint;
    @BindView(R.id.tv_cancel)
    TextView     mTvCancel;
    @BindView(R.id.tv_sure)
    TextView     mTvSure;
    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;

    private View   mView;


    private String                  mobile;
    Context                         mContext;
    CallBack<CheckCodeData>         mCallBack;
    BaseView mBaseView;
    /**
     * Start value of the countdown label: emissions 0 to 59 show 59S down to 0S.
     */
    private final byte   SECOND = 59;
    private       long   remainSecond =0;

    public AuthCodeLayout(Context context, CallBack<CheckCodeData> callBack, BaseView baseView) {
        mContext = context;
        mCallBack = callBack;
        mBaseView = baseView;
        // Read once here, so a number changed in Config later is not used by this instance.
        mobile = Config.getMobile();
    }

    public void showView() {
        // mContext must be an Activity, because it is cast to reach the content view.
        ViewGroup contentView = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);//activity的根视图
        // Inflation and ButterKnife binding happen once; later calls reuse the same view and its
        // click listeners.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_auth_code, null);
            ButterKnife.bind(this, mView);
            mTvMobile.setText(mobile);
        }
        if (mView.getParent() == null) contentView.addView(mView);//保证只有一个该层view
        if (!mView.isShown()){
            mView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.wx_get_code, R.id.tv_sure, R.id.tv_cancel})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_get_code:
                getCode();
                break;
            case R.id.tv_cancel:
                // Hides the overlay and tells the caller, through a null result, that no code was
                // confirmed.
                if (mView.isShown()) {
                    mView.setVisibility(View.GONE);
                    if (mCallBack != null){
                        mCallBack.call(null);
                    }
                }
                break;
            case R.id.tv_sure:
                // An empty field shows a toast and sends no request.
                if (mEtCode.getText().toString().length() == 0) {
                    ToastTool.showShortToast(mContext, "请输入验证码");
                    return;
                }
                checkCode(mEtCode.getText().toString());
                break;
        }
    }

    public void getCode() {
        WxMap map = new WxMap();
        map.put("mobile", mobile);
        // getCode and checkCode both send code_type "2", so the code that is requested and the
        // code that is checked use the same type.
        map.put("code_type", "2");
        HttpPackage.newInstance(RetrofitClientCompat.getApiService().getCode(map)).subscribe(new BaseNetWorkSubscriber<HttpModel>() {
            @Override
            protected BaseView getAttachedView() {
                return mBaseView;
            }

            @Override
            public void onSuccess(HttpModel model) {
                // The countdown starts only after the request succeeds, so a failed request leaves
                // the button enabled.
                countDown(60);
            }
        }).subscribe();
    }

    public void checkCode(String code) {
        WxMap map = new WxMap();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("code_type", "2");
        HttpPackage.newInstance(RetrofitClientCompat.getUserService().checkCode(map)).subscribe(new BaseNetWorkSubscriber<HttpModel<CheckCodeData>>() {
            @Override
            protected BaseView getAttachedView() {
                return mBaseView;
            }

            @Override
            public void onSuccess(HttpModel<CheckCodeData> model) {
                if (mView.isShown()) {
                    mView.setVisibility(View.GONE);
                    if (mCallBack != null){
                        mCallBack.call(model.getData());
                    }
                }
            }

            @Override
            protected void onErrorCode(BaseEntity baseEntity, String s) {
                // Shows the server's message in the hint line and leaves the overlay open for
                // another try.
                if (null!=baseEntity){
                    mTvHint.setText(baseEntity.getMessage());
                }
            }
        }).subscribe();
    }

    /**
     * Example with timeStr 60: interval emits 0 after one second and then one value each second,
     * and take stops after 60 items. The label runs from 59S to 0S, and onComplete re-enables the
     * button about a minute after the tap. timeStr has to be SECOND + 1 for the label to reach 0S.
     */
    private void countDown(long timeStr) {
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(timeStr)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        remainSecond = SECOND - value;
                        mWxGetCode.setText(remainSecond + "S");
                        // The button stays disabled on every tick, so no second code can be
                        // requested while the countdown runs.
                        mWxGetCode.setEnabled(false);
                        mWxGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.back_shape_r_gray1_3));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mWxGetCode.setEnabled(true);
                        mWxGetCode.setText("重新获取");
                        mWxGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.back_shape_r_blue1_3));
                    }
                });
    }
}
