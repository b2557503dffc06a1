/*
 * Loads the data for the government center home screen. getLockName fetches the user's role,
 * stores it with Config.saveRole and passes its lock name and permissions to the view. It then
 * chains into getGovCenter, sending that lock name as the "lock_name" parameter to fetch the count
 * data. refreshToken and getMyInfo are separate requests that each push their payload to the view.
 * Every success and error callback closes the view's swipe refresh, and every call on the view
 * first checks that getView() is not null, because responses can arrive after the view has
 * detached.
 */
package com.jalmetix.qinqingbgapp.vp.home.fragment;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.http.gov.GovCenterModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class GovCenterPresenter extends AppPresenter<GovCenterView> {
    protected void getLockName() {
        WxMap map=new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getUserService().govSystemUserRole(map), new WxNetWorkSubscriber<HttpModel<HttpRoleData>>() {
            @Override
            public void onSuccess(HttpModel<HttpRoleData> httpRoleDataHttpModel) {
                // The payload can be null even on success. The role is only saved when it is
                // present, so an empty response leaves any previously stored role untouched.
                HttpRoleData data=httpRoleDataHttpModel.getData();
                if(data!=null){
                    Config.saveRole(data);
                }
                // The spinner is closed before any data check, so it stops even when the response
                // carries no role.
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
                if(data!=null){
                    if(getView()!=null) {
                        getView().setLockName(httpRoleDataHttpModel.getData());
                        String groupId = "";
                        if(httpRoleDataHttpModel.getData() != null){
                            groupId = httpRoleDataHttpModel.getData().getLock_name();
                            // The count request is only issued when the role data is present and
                            // the view is still attached. If the view has detached by this point,
                            // no count data is fetched at all.
                            getGovCenter(groupId);
                            String pType = httpRoleDataHttpModel.getData().getType();
                            // The permission list is handed over together with the role type, so
                            // the view gets both values from the same response.
                            getView().setPermissions(pType,httpRoleDataHttpModel.getData().getPermission());

                        }

                    }
                }


            }
            @Override
            public void onError(Throwable e) {
                // super.onError runs the base subscriber's error handling first. The spinner is
                // then closed here, so a failed request never leaves the refresh stuck.
                super.onError(e);
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
            }
        });

    }

    public void refreshToken() {
        WxMap map=new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getUserService().refreshToken(map), new WxNetWorkSubscriber<HttpModel<User>>() {
            @Override
            public void onSuccess(HttpModel<User> m) {
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
                // Only the wrapper is null-checked here. If m.getData() is null, it is still
                // passed on to setData unchanged.
                if(m!=null) {
                    if(getView()!=null) {
                        getView().setData(m.getData());
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
            }
        });
    }
    public void getGovCenter(String group_id) {
        WxMap map=new WxMap();
        // The value is the lock name taken from the role response in getLockName. It is sent under
        // the same key it came from.
        map.put("lock_name",group_id);
        doHttpNoLoading(RetrofitClientCompat.getGovService().getGovCenter(map), new WxNetWorkSubscriber<HttpModel<GovCenterModel>>() {
            @Override
            public void onSuccess(HttpModel<GovCenterModel> m) {
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
                if(m!=null) {
                    if(getView()!=null) {
                        // The payload is forwarded as is, so the view has to cope with null count
                        // data.
                        getView().setCountData(m.getData());
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
            }
        });
    }
    protected void getMyInfo() {
        doHttpNoLoading(  RetrofitClientCompat.getGovService().getMyInfo(new WxMap()), new WxNetWorkSubscriber<HttpModel<CustomerList>>() {
            @Override
            public void onSuccess(HttpModel<CustomerList> customerListHttpModel) {
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
                // Same pattern as the other calls: the spinner is closed first, and the data goes
                // to the view only when both the wrapper and the view exist.
                if(customerListHttpModel!=null) {
                    if(getView()!=null) {
                        getView().setMyInfo(customerListHttpModel.getData());
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(  getView()!=null){
                    getView().closeSwipeRefresh();
                }
            }
        });
    }
}
