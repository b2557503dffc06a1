/*
 * Supplies the course list with pages from the company service's policy index. The request is sent
 * with no extra parameters. The subscriber unwraps the page model and passes its inner list,
 * together with the refresh and pull flags, to the attached CourseView.
 */
package com.jalmetix.qinqingbgapp.vp.visitor.child;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CoursePresenter extends WxListQuickPresenter<CourseView> {

    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // The map arrives here exactly as setMap left it, and setMap adds nothing to it.
        return RetrofitClientCompat.getCompanyService().getPolicyIndex(map);
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean pull) {
        return new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> familyPolicyPageModel) {
                // Nothing is delivered when the response, its page data or the attached view is
                // null. The list itself may still be null when it reaches setList.
                if (familyPolicyPageModel != null && familyPolicyPageModel.getData() != null) {

                    if(getView() != null ) {
                        getView().setList(familyPolicyPageModel.getData().getData(), isRefresh, pull);
                    }
                }
            }
        };
    }
}
