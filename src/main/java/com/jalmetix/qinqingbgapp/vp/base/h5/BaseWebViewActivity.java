/*
 * Shows a URL in a WebView screen started through the static show methods. These pass url and
 * title as extras, which getParamsFromBundle reads back. init enables JavaScript and DOM storage,
 * keeps link navigation inside the WebView with a plain WebViewClient, and loads the URL only when
 * one was given.
 */
package com.jalmetix.qinqingbgapp.vp.base.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.http.UrlUtil;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;

/**
 * A web page screen; the title is the given one, else the page's own. Back goes back in the page history
 * first.
 */
public class BaseWebViewActivity extends WxActivtiy {
    private WebView mWebView;
    private String mUrl;
    private String mTitle;

    public static void show(Context context, String url) {
        show(context, url, null);
    }

    /** The user agreement, served by the API host. */
    public static void showProtocol(Context context) {
        show(context, MainApplication.getHost() + "/h5/protocol", "用户协议");
    }

    public static void showPrivacy(Context context) {
        show(context, MainApplication.getHost() + "/h5/privacy", "隐私政策");
    }

    private static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_web_view;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mUrl = getParamsString("url");
        mTitle = getParamsString("title");
    }

    @Override
    public String setAppTitle() {
        return mTitle;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        super.init();
        mWebView = findViewById(R.id.base_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is used only when no title was passed. For example,
                // show(context, url) leaves mTitle null, so the page's title appears.
                if (TextUtils.isEmpty(mTitle) && mTitleLayout != null) {
                    mTitleLayout.setAppTitle(title);
                }
            }
        });
        if (!TextUtils.isEmpty(mUrl)) {
            // UrlUtil.synCookies runs before loadUrl, so its effect is in place for the first
            // request.
            UrlUtil.synCookies(this, mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before the base teardown, so it is released together with
            // the screen.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
