/*
 * Sends a deputy question to the server to add or update it, and loads one question's detail,
 * reporting each result to a DeputySubmitQueView. Each public method reads Config.getPlatform() on
 * every call and picks either the government or the company endpoint of the deputy service; any
 * other platform value makes no request at all. handleArguments must run before
 * governmentHelpShow, because the detail request uses the id it stores. Every callback checks
 * getView() for null, since a response can arrive after the view has detached.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyQueParms;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.ToastTool;

public class DeputySubmitQuePresenter extends AppPresenter<DeputySubmitQueView> {

    /**
     * Question id read from the arguments bundle; it stays null until handleArguments runs, or if
     * the bundle has no "id" entry.
     */
    String id;

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        id = bundle.getString("id");
    }

    /**
     * 增加机构问题
     */
    public void addOrgHelp(DeputyQueParms params){
        // The platform is read on each call rather than cached, so a change in Config between
        // calls switches the endpoint used.
        PlatformEnum platform = Config.getPlatform();
        if(PlatformEnum.GOV == platform){//政府
            doHttp(RetrofitClientCompat.getDeputyService().addGovOrgHelp(params), new AppPresenter<DeputySubmitQueView>.WxNetWorkSubscriber<HttpModel>() {
                @Override
                public void onError(Throwable e) {
                    // super.onError keeps the base error handling; addError then tells the view
                    // that the add failed.
                    super.onError(e);
                    if(getView()!=null){
                        getView().addError();
                    }
                }

                @Override
                public void onSuccess(HttpModel data) {
                    if(getView()!=null){
                        // The "added successfully" toast is shown only while a view is attached,
                        // because it sits inside the null check.
                        ToastTool.showShortToast(getHoldingActivity(),"添加成功");
                        getView().addQueSuccess();
                    }
                }
            });
        }else if(PlatformEnum.COMPANY == platform){//企业
            // These callbacks match the government branch and only the service method differs, so
            // a change to one branch's handling has to be repeated here.
            doHttp(RetrofitClientCompat.getDeputyService().addOrgHelp(params), new AppPresenter<DeputySubmitQueView>.WxNetWorkSubscriber<HttpModel>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(getView()!=null){
                        getView().addError();
                    }
                }

                @Override
                public void onSuccess(HttpModel data) {
                    if(getView()!=null){
                        ToastTool.showShortToast(getHoldingActivity(),"添加成功");
                        getView().addQueSuccess();
                    }
                }
            });
        }
    }

    /**
     * 修改机构问题
     */
    public void updateOrgHelp(DeputyQueParms params){
        PlatformEnum platform = Config.getPlatform();
        if(PlatformEnum.GOV == platform){//政府
            // An update reports through addError and addQueSuccess, the same view callbacks as
            // adding. The view cannot tell an add from an update by callback alone; only the toast
            // text ("updated successfully") differs.
            doHttp(RetrofitClientCompat.getDeputyService().updateGovOrgHelp(params), new AppPresenter<DeputySubmitQueView>.WxNetWorkSubscriber<HttpModel>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(getView()!=null){
                        getView().addError();
                    }
                }

                @Override
                public void onSuccess(HttpModel data) {
                    if(getView()!=null){
                        ToastTool.showShortToast(getHoldingActivity(),"更新成功");
                        getView().addQueSuccess();
                    }
                }
            });
        }else if(PlatformEnum.COMPANY == platform){//企业
            doHttp(RetrofitClientCompat.getDeputyService().updateOrgHelp(params), new AppPresenter<DeputySubmitQueView>.WxNetWorkSubscriber<HttpModel>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(getView()!=null){
                        getView().addError();
                    }
                }

                @Override
                public void onSuccess(HttpModel data) {
                    if(getView()!=null){
                        ToastTool.showShortToast(getHoldingActivity(),"更新成功");
                        getView().addQueSuccess();
                    }
                }
            });
        }

    }

    /**
     * 获取问题详情
     */
    public void governmentHelpShow(){
        // Both branches send this same map: the shared Pub.CITY_ID, plus the stored id as
        // organization_help_id.
        WxMap map =new WxMap();
        map.put("city_id", Pub.CITY_ID);
        map.put("organization_help_id",id);
        PlatformEnum platform = Config.getPlatform();
        if(PlatformEnum.GOV == platform){//政府
            doHttp(RetrofitClientCompat.getDeputyService().getMyGovOrgDeputyShow(map), new AppPresenter<DeputySubmitQueView>.WxNetWorkSubscriber<HttpModel<DeputyDetail>>() {
                // Only success is handled here. Errors fall to the base subscriber's handling, so
                // on failure the view gets neither showDetail nor addError.
                @Override
                public void onSuccess(HttpModel<DeputyDetail> data) {
                    if(getView()!=null){
                        // The response's data is passed to the view without a null check.
                        getView().showDetail(data.getData());
                    }
                }
            });
        }else if(PlatformEnum.COMPANY == platform){//企业
            doHttp(RetrofitClientCompat.getDeputyService().getOrgDeputyShow(map), new AppPresenter<DeputySubmitQueView>.WxNetWorkSubscriber<HttpModel<DeputyDetail>>() {
                @Override
                public void onSuccess(HttpModel<DeputyDetail> data) {
                    if(getView()!=null){
                        getView().showDetail(data.getData());
                    }
                }
            });
        }
    }
}
