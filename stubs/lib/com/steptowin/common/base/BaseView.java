// Stand-in for the maker's base library (com.steptowin): the view side of its MVP, implemented by every screen.
package com.steptowin.common.base;

public interface BaseView<M> {
    void showLoading(boolean show);

    void showLoaded();

    void showContent();

    void showToast(String msg);

    void toLogin();

    void toSetNetWork();

    void event(int code);

    void formValidate(WxListStringMap errors);

    void onFailure(String msg);

    void setData(M data);
}
