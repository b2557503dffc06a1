/*
 * Bundles one RxJava request with its observer and the per-request flags that
 * BaseNetWorkSubscriber reads: cancel tag, load-more, loading-view and list flags, plus a lazily
 * created WxMap. Calls run in order. First set the observable (newInstance or observable()), then
 * attach an observer with subscribe(Observer), then start it with subscribe(). The last step links
 * this package into a BaseNetWorkSubscriber so the observer sees these flags.
 */
package com.jalmetix.qinqingbgapp.http;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HttpPackage<T> implements Cloneable{
    private Observable<T> observable;
    private Observer<T> observer;
    private Object tag;
    private boolean isLoadMore;
    private WxMap wxMap;
    //false 不显示自带的loadingview
    private boolean canShowLoadingView=true;
    private boolean isList;

    public HttpPackage() {
    }

    private HttpPackage(Observable<T> observable) {
        observable(observable);
    }
    public static <T> HttpPackage<T> newInstance() {
        return new HttpPackage<T>();
    }
    public static <T> HttpPackage<T> newInstance(Observable<T> observable) {
        return new HttpPackage<T>(observable);
    }

    public boolean isCanShowLoadingView() {
        return canShowLoadingView;
    }

    public void setCanShowLoadingView(boolean canShowLoadingView) {
        this.canShowLoadingView = canShowLoadingView;
    }

    public WxMap getWxMap() {
        if(wxMap==null){
            wxMap = new WxMap();
        }
        return wxMap;
    }

    public void setWxMap(WxMap wxMap) {
        this.wxMap = wxMap;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public Object getTag() {
        return tag;
    }

    public HttpPackage<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }
    public Observer<T> getSubscriber() {
        return observer;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isList() {
        return isList;
    }

    public HttpPackage<T> setList(boolean list) {
        isList = list;
        return this;
    }

    @SuppressLint("CheckResult")
    public HttpPackage<T> observable(Observable<T> observable) {
        if (observable == null) {
            return null;
        }
        this.observable = observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        return this;
    }

    public HttpPackage<T> subscribe(Observer<T> subscriber) {
        this.observer = subscriber;
        return this;
    }
    /**
     * Does nothing unless both an observable and an observer are set. The package link is made
     * before subscribing, so onSubscribe already sees the flags and the tag.
     */
    public void subscribe() {
        if (observable != null&&observer!=null) {
            if (observer instanceof BaseNetWorkSubscriber) {
                ((BaseNetWorkSubscriber) observer).setHttpPackage(this);
            }
            observable.subscribe(observer);
        }
    }

    @Override
    public HttpPackage clone() {
        HttpPackage o = null;
        try{
            o = (HttpPackage)super.clone();
        }catch(CloneNotSupportedException  e){
            e.printStackTrace();
        }
        return o;
    }
}
