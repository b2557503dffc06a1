/*
 * Fragment counterpart of WxActivtiy: after BaseFragment's init it fills a common_title
 * TitleLayout from the set* hooks, routes its left tap to OnLeftMenuClick and its right tap, with
 * the tapped view, to onRightMenuClick, then hooks a swipe_refresh_layout to onRefresh. A layout
 * without those ids simply gets neither.
 */
package com.jalmetix.qinqingbgapp.vp.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.TitleLayout;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.BaseFragment;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.tool.ViewTool;
import com.steptowin.core.event.Event;
import com.steptowin.core.event.EventWrapper;

/**
 * The app's fragment base: in init(view) it sets up the title bar (id common_title) from the set* hooks
 * and pull-to-refresh (id swipe_refresh_layout, calling onRefresh) through initRefresh().
 */
public abstract class WxFragment<T, V extends BaseView<T>, P extends AppPresenter<V>> extends BaseFragment<T, V, P> {
    protected TitleLayout mTitleLayout;

    @Override
    protected void init(View view) {
        super.init(view);
        View title = view.findViewById(R.id.common_title);
        // Unlike WxActivtiy there is no flag to skip the title bar; its presence in the layout
        // decides.
        if (title instanceof TitleLayout) {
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
                    onRightMenuClick(v);
                }
            });
        }
        // Runs after the title setup; it finds the refresh view through getView rather than the
        // view passed to init.
        initRefresh();
    }

    protected void initRefresh() {
        // No view yet, or no SwipeRefreshLayout under that id, leaves refresh untouched.
        View view = getView() == null ? null : getView().findViewById(R.id.swipe_refresh_layout);
        if (view instanceof SwipeRefreshLayout) {
            ViewTool.setRefreshColor(getContext(), (SwipeRefreshLayout) view);
            ((SwipeRefreshLayout) view).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Qualified call so it reaches the fragment's onRefresh, not this listener's
                    // own method.
                    WxFragment.this.onRefresh();
                }
            });
        }
    }

    public String setAppTitle() {
        return null;
    }

    public String setRightTitleText() {
        return null;
    }

    public int setRightIcon() {
        return 0;
    }

    /** Title bar flags: 0x10 back button, 0x01 right text / icon. */
    public int setViewInVisible() {
        return 16;
    }

    protected void onRightMenuClick(View view) {
    }

    public void notifyOtherOnRefresh(int code) {
        // Posts the same event id and code as WxActivtiy.notifyOtherOnRefresh.
        EventWrapper.post(Event.create(R.id.event_notify_onrefresh).putParam(Integer.class, code));
    }
}
