/*
 * Builds one list request per getList call. A fresh WxMap is filled by the subclass and given its
 * paging. The subclass then turns it into an Observable, which is subscribed through HttpPackage
 * with the load-more, loading-view and map settings. The only state kept between calls is
 * mCurrentPage: the view updates it from each reply and load-more reads it.
 */
package com.jalmetix.qinqingbgapp.vp.base.base_quick.view;

import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Loads a paged list: setMap fills the filters, then page 1 (per_page 10) or the page after the last one
 * received; getObservable / getSubscriber make the request (either may be null: nothing is loaded).
 */
public abstract class WxListQuickPresenter<V extends WxListQuickView> extends AppPresenter<V> {
    private int mCurrentPage;

    protected abstract Observable getObservable(WxMap map);

    protected abstract Observer getSubscriber(boolean isLoadMore, boolean isForce);

    protected abstract void setMap(WxMap map);

    /** The page last received (set by the view from the reply's current_page). */
    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    @SuppressWarnings("unchecked")
    public void getList(boolean isLoadMore, boolean isForce, boolean showLoading) {
        WxMap map = new WxMap();
        setMap(map);
        map.firstPage();
        if (isLoadMore) {
            // mCurrentPage is 0 until the view reports a page. For example, after page 3 arrives,
            // load-more asks for the page after 3.
            map.nextPage(mCurrentPage);
        }
        Observable observable = getObservable(map);
        // getSubscriber is called only when there is an Observable. If either is missing, the
        // refresh spinner is closed so it does not keep turning with no request behind it.
        Observer observer = observable == null ? null : getSubscriber(isLoadMore, isForce);
        if (observer == null) {
            if (getView() != null) {
                getView().closeSwipeRefresh();
            }
            return;
        }
        HttpPackage httpPackage = HttpPackage.newInstance(observable);
        httpPackage.setLoadMore(isLoadMore);
        httpPackage.setCanShowLoadingView(showLoading);
        httpPackage.setWxMap(map);
        doHttpGo(httpPackage.tag(getView()).subscribe(observer));
    }
}
