// Stand-in for the maker's base library (com.steptowin): the Observer of every API call.
package com.steptowin.core.http.retrofit;

import android.util.Log;

import com.google.gson.JsonObject;
import com.steptowin.core.common.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * A reply whose envelope code is not "200", and any non-2xx HTTP reply, go to onError and then to
 * onErrorException(json).
 */
public abstract class NetWorkObserver<T> implements Observer<T> {

    /** An envelope with an error code; json holds its status, code and message. */
    public static class ApiException extends RuntimeException {
        public final String json;

        ApiException(String json) {
            super(json);
            this.json = json;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseEntity) {
            BaseEntity entity = (BaseEntity) t;
            if (entity.getCode() != null && !"200".equals(entity.getCode())) {
                JsonObject json = new JsonObject();
                json.addProperty("status", entity.getCode());
                json.addProperty("code", entity.getCode());
                json.addProperty("message", entity.getMessage());
                onError(new ApiException(json.toString()));
                return;
            }
        }
        try {
            onSuccess(t);
            onSuccessAfter(t);
        } catch (RuntimeException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    protected void onSuccessAfter(T data) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onErrorException(((ApiException) e).json);
        } else if (e instanceof HttpException) {
            String body = null;
            try {
                body = ((HttpException) e).response().errorBody().string();
            } catch (Exception ignored) {
            }
            onErrorException(body);
        } else {
            Log.w("NetWorkObserver", "request failed: " + e);
        }
    }

    public void onErrorException(String json) {
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);
}
