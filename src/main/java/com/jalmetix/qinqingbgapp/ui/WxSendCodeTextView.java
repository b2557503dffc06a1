/*
 * getCode validates the number, disables the button and posts the request; success starts
 * countDown, and either failure path enables the button again. countDown shows 60s and ticks each
 * second on the main thread, and when the timer completes or errors resetText enables the button
 * with "重新获取". mCountDown is the shared state: while it is live getCode does nothing, and
 * closeCountDown disposes it.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * "获取验证码" button. getCode checks the phone number, asks the server for an SMS code
 * (get_code, with code_type when one is given) and, once the server accepts, counts down 60 s
 * while it stays disabled.
 */
public class WxSendCodeTextView extends AppCompatTextView {

    /**
     * Both the starting value shown and the number of ticks taken.
     */
    private static final int SECONDS = 60;
    private Disposable mCountDown;

    public WxSendCodeTextView(Context context) {
        super(context);
        init();
    }

    public WxSendCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WxSendCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Text set in XML is kept; the default label is used only when none is given.
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
    }

    public void getCode(String mobile, BaseActivity activity) {
        getCode(mobile, null, activity);
    }

    public void getCode(String mobile, String type, final BaseActivity activity) {
        // mCountDown is set only after a request succeeds, so this check covers a running
        // countdown, not a request still pending.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            return;
        }
        if (Pub.isStringEmpty(mobile)) {
            ToastTool.showShortToast(getContext(), "请输入手机号");
            return;
        }
        if (!Pub.isCellphone(mobile)) {
            ToastTool.showShortToast(getContext(), "手机号码格式错误");
            return;
        }
        WxMap map = new WxMap();
        map.put("mobile", mobile);
        map.put("code_type", type);
        // Disabled before the request, so the button cannot be tapped again while it is pending.
        setEnabled(false);
        HttpPackage.newInstance(RetrofitClientCompat.getApiService().getCode(map)).subscribe(new BaseNetWorkSubscriber<HttpModel>() {
            @Override
            protected BaseView getAttachedView() {
                return activity;
            }

            @Override
            public void onSuccess(HttpModel data) {
                ToastTool.showShortToast(getContext(), "验证码已发送");
                countDown();
            }

            @Override
            public void onErrorException(String json) {
                // Both failure paths run the base handler first and then enable the button so the
                // user can try again.
                super.onErrorException(json);
                setEnabled(true);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                setEnabled(true);
            }
        }).subscribe();
    }

    private void countDown() {
        setEnabled(false);
        setText(SECONDS + "s");
        // interval emits 0, 1, 2 and so on, starting one second after subscribing; take(SECONDS)
        // stops after the 60th value and then completes.
        mCountDown = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) {
                        // Example: the first tick (value 0) shows 59s and the last (value 59)
                        // shows 0s, just before completion calls resetText.
                        setText((SECONDS - 1 - value) + "s");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        resetText();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        resetText();
                    }
                });
    }

    private void resetText() {
        setEnabled(true);
        setText("重新获取");
    }

    public void closeCountDown() {
        if (mCountDown != null) {
            // Disposing stops further ticks and skips resetText, so the text stays on its last
            // value and the button stays disabled; clearing the field lets getCode run again.
            mCountDown.dispose();
            mCountDown = null;
        }
    }
}
