/*
 * Base presenter that sends HTTP requests through HttpPackage, tags each request with the attached
 * view and warns that view when the device is offline. It also reads launch parameters from a
 * Bundle saved by handleArguments. doHttp and doHttpNoLoading build a package with the view tag
 * and the caller's subscriber, then pass it to doHttpGo, which starts it with subscribe(). The
 * notify methods post events that carry a resource id.
 */
package com.jalmetix.qinqingbgapp.vp.base.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.steptowin.common.base.BaseListView;
import com.steptowin.common.base.BasePresenter;
import com.steptowin.common.base.BaseView;
import com.steptowin.core.event.Event;
import com.steptowin.core.event.EventWrapper;
import com.steptowin.core.tools.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class AppPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * This is an inner class, not a static one, so each subscriber reaches the enclosing
     * presenter's current view through getView(). Subclasses only supply onSuccess.
     */
    public abstract class WxNetWorkSubscriber<T> extends BaseNetWorkSubscriber<T> {

        @Override
        public void onNext(@NonNull T t) {
            super.onNext(t);
        }

        @Override
        protected BaseView getAttachedView() {
            return getView();
        }

        @Override
        public abstract void onSuccess(T bean);

    }

    public <T> void doHttpNoLoading(@NonNull Observable<T> ovb, Observer<T> subscriber){
        HttpPackage<T> hp = HttpPackage.newInstance(ovb);

        // This is the only difference from doHttp: the loading view is turned off for this
        // request.
        hp.setCanShowLoadingView(false);

        doHttpGo(hp.tag(getView()).subscribe(subscriber));
    }

    public <T> void doHttp(@NonNull Observable<T> ovb, Observer<T> subscriber){

        HttpPackage<T> hp = HttpPackage.newInstance(ovb);

        doHttpGo(hp.tag(getView()).subscribe(subscriber));
    }

    /**
     * When offline, the view is told to open network settings. A list view also has its swipe
     * refresh closed, and for a load-more request its load-more is marked failed. The request is
     * still subscribed after this.
     */
    public <T> void doHttpGo(@NonNull HttpPackage<T> httpPackage){

        if(!NetWorkUtils.isNetworkConnected()){
            if(getView() != null) {
                getView().toSetNetWork();
                if (getView() instanceof BaseListView) {
                    ((BaseListView) getView()).closeSwipeRefresh();
                    if (httpPackage.isLoadMore())
                        ((BaseListView) getView()).loadMoreFalied();
                }
            }
        }

        Object tag = httpPackage.getTag();

        // Packages built by doHttp arrive already tagged. This default covers callers that pass in
        // their own untagged package.
        if(tag == null)
            httpPackage.tag(getView());
        httpPackage.subscribe();
    }
    /**
     * Replaces null values with empty strings in the same map and returns that map, e.g. {a=null,
     * b=1} becomes {a=, b=1}. A null map throws NullPointerException.
     */
    public static HashMap<String, String> formatMap(HashMap<String, String> map){

        for (Map.Entry<String,String> entry : map.entrySet()){
            if(entry.getValue() == null){
                entry.setValue("");
            }
        }

        return map;

    }


    /**
     * Set by handleArguments; until then every getParams variant returns null or its default.
     */
    private Bundle arguments;

    /**
     * The cast is unchecked, so a stored value of another type fails with ClassCastException where
     * the caller assigns it.
     */
    @SuppressWarnings("unchecked")
    protected final <T> T getParams(final String name){

        Bundle arguments = getArguments();

        if(arguments !=null && arguments.containsKey(name)){
            return (T) arguments.getSerializable(name);
        }

        return null;

    }

    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);

        this.arguments = arguments;
    }

    private Bundle getArguments() {
        return arguments;
    }

    protected final String getParamsString(final String name){


        Bundle arguments = getArguments();

        if(arguments !=null && arguments.containsKey(name)){
            return arguments.getString(name);
        }

        return null;

    }
    protected final int getParamsInt(final String name){

        return getParamsInt(name, 0);
    }
    protected final int getParamsInt(final String name, int defaultValue){

        Bundle arguments = getArguments();

        if(arguments !=null && arguments.containsKey(name)){
            return arguments.getInt(name);
        }

        return defaultValue;

    }
    protected final boolean getParamsBool(final String name){

        return getParamsBool(name, false);
    }
    protected final boolean getParamsBool(final String name, boolean defaultValue){

        Bundle arguments = getArguments();

        if(arguments !=null && arguments.containsKey(name)){
            return arguments.getBoolean(name);
        }

        return defaultValue;

    }

    /**
     * Posts a refresh event whose Integer parameter is resId.
     */
    protected void notifyOtherOnRefresh(int resId){
        Event event = Event.create(R.id.event_notify_onrefresh);
        event.putParam(Integer.class, resId);
        EventWrapper.post(event);
    }

    /**
     * Parameters are keyed by class, so the id and the json travel as the event's single Integer
     * and single String.
     */
    protected void notifyOtherHasJson(int resId, String json){
        Event event = Event.create(R.id.event_notify_has_json);

        event.putParam(Integer.class, resId);
        event.putParam(String.class, json);

        EventWrapper.post(event);
    }
}
