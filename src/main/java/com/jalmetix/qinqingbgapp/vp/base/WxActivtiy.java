/*
 * Shared activity base: after BaseActivity's own init it tints the status bar and, when the layout
 * has a TitleLayout with id common_title, feeds it the subclass's title hooks and routes its left
 * and right taps to OnLeftMenuClick and OnRightMenuClick. It also posts refresh and list events on
 * one event id, and unpacks any picture list an AlbumActivity returns into setPicture calls.
 */
package com.jalmetix.qinqingbgapp.vp.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.TitleLayout;
import com.jalmetix.qinqingbgapp.vp.album.AlbumActivity;
import com.jalmetix.qinqingbgapp.vp.album.Picture;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.user.UserLoginActivity;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.base.Pub;
import com.steptowin.core.event.Event;
import com.steptowin.core.event.EventWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity base: tints the status bar and sets up the title bar (id common_title) from
 * setAppTitle / setRightTitleText / setRightIcon / setViewInVisible, both in init(), so subclasses may
 * change isSetStatusBarColor / isUserTitleLayout before super.init().
 */
public abstract class WxActivtiy<T, V extends BaseView<T>, P extends AppPresenter<V>> extends BaseActivity<T, V, P> {
    protected TitleLayout mTitleLayout;
    protected boolean isSetStatusBarColor = true;
    protected boolean isUserTitleLayout = true;

    @Override
    protected void init() {
        super.init();
        // setStatusBarColor exists only from Lollipop, hence the version check; a subclass that
        // clears the flag first keeps the default bar.
        if (isSetStatusBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Pub.FONT_COLOR_MAIN);
        }
        View title = findViewById(R.id.common_title);
        // A layout without common_title, or with another kind of view there, leaves mTitleLayout
        // null, so subclasses must check it before use.
        if (isUserTitleLayout && title instanceof TitleLayout) {
            mTitleLayout = (TitleLayout) title;
            mTitleLayout.setAppTitle(setAppTitle());
            mTitleLayout.setRightText(setRightTitleText());
            mTitleLayout.setRightIcon(setRightIcon());
            mTitleLayout.setViewsVisible(setViewInVisible());
            mTitleLayout.setOnMenuClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnLeftMenuClick();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnRightMenuClick();
                }
            });
        }
    }

    public String setAppTitle() {
        return null;
    }

    public String setRightTitleText() {
        // Delegates to the boolean overload with false, which gives null unless a subclass
        // overrides it.
        return setRightTitleText(false);
    }

    public String setRightTitleText(boolean getOrSet) {
        return null;
    }

    public int setRightIcon() {
        return 0;
    }

    /** Title bar flags: 0x10 back button, 0x01 right text / icon. */
    public int setViewInVisible() {
        return 16;
    }

    public void OnRightMenuClick() {
    }

    public void OnLeftMenuClick() {
        finish();
    }

    @Override
    public void toLogin() {
        UserLoginActivity.show(getContext());
    }

    /** Asks every screen that listens to reload (event(code)). */
    public void notifyOtherOnRefresh(int code) {
        // Posts R.id.event_notify_onrefresh with the code; notifyListBack posts the same event id
        // with the list added.
        EventWrapper.post(Event.create(R.id.event_notify_onrefresh).putParam(Integer.class, code));
    }

    /** Hands a list back to the screens that listen (event(code, list)). */
    public void notifyListBack(int code, List list) {
        EventWrapper.post(Event.create(R.id.event_notify_onrefresh).putParam(Integer.class, code).putParam(List.class, list));
    }

    /** Receives each picture an AlbumActivity started for result hands back. */
    protected void setPicture(Picture picture, int requestCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, so one screen can start several pickers with different
        // codes and tell them apart in setPicture.
        if (resultCode == RESULT_OK && data != null && data.hasExtra(AlbumActivity.EXTRA_PICTURES)) {
            @SuppressWarnings("unchecked")
            ArrayList<Picture> pictures = (ArrayList<Picture>) data.getSerializableExtra(AlbumActivity.EXTRA_PICTURES);
            if (pictures != null) {
                for (Picture picture : pictures) {
                    // Called once per picture, in list order, with the request code of this
                    // result.
                    setPicture(picture, requestCode);
                }
            }
        }
    }
}
