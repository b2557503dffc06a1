/*
 * Base RxJava observer that ties an HTTP call's lifecycle to a view. It shows loading on
 * subscribe, shows content and updates list paging after success, turns error JSON into view
 * actions by code, and resets list refresh state on error. The linked HttpPackage supplies the
 * loading flag, the cancel tag and the load-more flag; HttpPackage.subscribe() sets it before
 * subscribing. Subclasses supply the view, which may be null.
 */
package com.jalmetix.qinqingbgapp.http;

import com.google.gson.Gson;
import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.model.page.HttpHasStatusPageModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPage;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.steptowin.common.base.BaseListView;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.base.Pub;
import com.steptowin.common.base.WxListStringMap;
import com.steptowin.core.common.BaseEntity;
import com.steptowin.core.http.retrofit.NetWorkManager;
import com.steptowin.core.http.retrofit.NetWorkObserver;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * ## 添加强大的List功能
 */
public abstract class BaseNetWorkSubscriber<T> extends NetWorkObserver<T> {

    /**
     * Null unless set. When it is null, there is no loading view, no tag registration, no paging
     * and no load-more handling.
     */
    protected HttpPackage<T> httpPackage;
    /**
     * Created lazily on the first error response and reused afterwards.
     */
    Gson mGson = null;

    public void setHttpPackage(HttpPackage<T> httpPackage) {
        this.httpPackage = httpPackage;
    }


    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (getAttachedView() != null) {
            if (httpPackage != null && httpPackage.isCanShowLoadingView()) {
                getAttachedView().showLoading(true);
            }
        }
        // Registers the disposable with NetWorkManager under the package's tag; untagged requests
        // are not registered.
        if (httpPackage != null && httpPackage.getTag() != null) {
            NetWorkManager.subscribe(httpPackage.getTag(), d);
        }
    }

    @Override
    protected void onSuccessAfter(T data) {
        // Recognises three paged response shapes. For the two wrapper models, paging is read from
        // getData() and skipped when that is null. Other data types only switch the view to
        // content.
        if (data != null && httpPackage != null) {
            if (data instanceof HttpPage) {
                HttpPage page = (HttpPage) data;
                int lastPage = page.getLast_page();
                int currentPage = page.getCurrent_page();
                int per_page = page.getLast_page();
                int total = page.getTotal();
                setCurrentPage(lastPage, currentPage, total);
            } else if (data instanceof HttpPageModel) {
                HttpPageModel model= (HttpPageModel) data;
                if (model.getData() != null) {
                    int lastPage = model.getData().getLast_page();
                    int currentPage = model.getData().getCurrent_page();
                    int per_page = model.getData().getLast_page();
                    int total = model.getData().getTotal();
                    setCurrentPage(lastPage, currentPage, total);
                }
            } else if (data instanceof HttpHasStatusPageModel) {
                HttpHasStatusPageModel model = (HttpHasStatusPageModel) data;
                if (model.getData() != null) {
                    int currentPage = model.getData().getCurrent_page();
                    setCurrentPage(model.getData().getLast_page(), currentPage, model.getData().getTotal());
                }
            }
        }
        if (getAttachedView() != null) {
            getAttachedView().showContent();
        }
    }

    /**
     * The list view gets a fresh HttpPage holding only the current page and the total. When
     * currentPage reaches lastPage, e.g. page 3 of 3, noMoreData is called as well.
     */
    private void setCurrentPage(int lastPage, int currentPage, int total) {
        //加载更多 或 刷新
        if (getAttachedView() != null&&getAttachedView() instanceof BaseListView) {
            HttpPage httpPage = new HttpPage();
            httpPage.setCurrent_page(currentPage);
            httpPage.setTotal(total);
            ((BaseListView) getAttachedView()).setCurrentPage(httpPage);
        }

        if (currentPage >= lastPage&&getAttachedView() != null&&getAttachedView() instanceof BaseListView) {
            ((BaseListView) getAttachedView()).noMoreData();
        }
    }

    @Override
    public void onNext(T data) {
        if (getAttachedView() != null) {
            getAttachedView().showLoaded();
        }
        super.onNext(data);
    }

    @Override
    public void onErrorException(String json) {
        if (getAttachedView() != null) {
            BaseEntity baseEntity = null;
            if (mGson == null) {
                mGson = new Gson();
            }
            try {
                baseEntity = mGson.fromJson(json, BaseEntity.class);
            } catch (Exception E) {
                E.printStackTrace();
            }
            if (baseEntity == null) {
                return;
            }
            onErrorCode(baseEntity, json);
        }

    }
    /**
     * Relies on a non-null view, which onErrorException checks before calling. The code field is
     * read with Pub.GetInt, and codes other than the five below are ignored.
     */
    protected void onErrorCode(BaseEntity baseEntity, String json) {
        //json解析,弹框等以全局处理
        int code = Pub.GetInt(baseEntity.getCode());
        switch (code) {
            case 301:
                // The session (token, current customer, user) is cleared and the toast shown only
                // if a token was stored, but the login screen is opened either way.
                if (Pub.isStringExists(Config.getToken())) {
                    getAttachedView().showToast("登录信息已过期，请重新登录");
                    Config.setToken(null);
                    Config.setCurrCustomer(null);
                    Config.user=null;
                }
                getAttachedView().toLogin();
                break;
            case 303:
                getAttachedView().event(WxAction.PERFECT_INFO);
                break;
            case 302:
                // For this code the message field itself holds JSON, which is parsed into a
                // WxListStringMap for form validation; a parse failure is only printed.
                try {
                    String message = baseEntity.getMessage();
                    WxListStringMap wxListStringMap = new Gson().fromJson(message, WxListStringMap.class);
                    getAttachedView().formValidate(wxListStringMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 402:
                // Uses the application context, so this toast does not go through the view.
                ToastTool.showShortToast(MainApplication.getContext(), baseEntity.getMessage());
                break;
            case 300:
                getAttachedView().onFailure(baseEntity.getMessage());
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(final Throwable error) {
        // The base class handles the error first. Then loading is hidden, a list view's swipe
        // refresh is closed, and a failed load-more is reported to the list.
        super.onError(error);
        if (getAttachedView() != null) {
            getAttachedView().showLoaded();
        }
        //加载更多 或 刷新
        if (httpPackage != null && getAttachedView() != null&&getAttachedView() instanceof BaseListView) {
            ((BaseListView) getAttachedView()).closeSwipeRefresh();
            if (httpPackage.isLoadMore()) {
                ((BaseListView) getAttachedView()).loadMoreFalied();
            }
        }
        if (getAttachedView() != null && error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
        }
    }

    @Override
    public abstract void onSuccess(T data);

    protected abstract BaseView getAttachedView();
}
