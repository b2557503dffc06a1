/*
 * Handles the role change for the government-mode chooser: changeRole sends the chosen customer
 * id, the token and the role type, then passes the returned user to the view's setChangeUser. The
 * list-loading hooks return null or do nothing, because the activity sets its rows itself.
 */
package com.jalmetix.qinqingbgapp.vp.user.role;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SetRolePresenter extends WxListQuickPresenter<SetRoleView> {

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean isLoadMore) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    /**
     * With a null user nothing is sent and the view gets no callback.
     */
    public void changeRole(User user , OrganizationList item , String customer_id) {
        if (user != null) {
            WxMap map = new WxMap();
            map.put("customer_id" , customer_id);
            map.put("token" , user.getToken());
            map.put("type" , item.getType());
            doHttp(RetrofitClientCompat.getUserService().changeGovRole(map), new WxNetWorkSubscriber<HttpModel<User>>() {
                @Override
                public void onSuccess(HttpModel<User> resultBean) {
                    // The reply is dropped if its body is null or the view has already detached.
                    if (resultBean != null && getView() != null) {
                        User user = resultBean.getData();
                        getView().setChangeUser(user);
                    }
                }
            });
        }
    }
}
