/*
 * Fetches notice pages from the company service's notice index, sending no added parameters. On
 * success it hands the page's inner item list to the attached NoticeView, together with the
 * isRefresh and pull flags this subscriber was created with.
 */
package com.jalmetix.qinqingbgapp.vp.visitor.child;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class NoticePresenter extends WxListQuickPresenter<NoticeView> {

    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // The map arrives here exactly as setMap left it, and setMap adds nothing to it.
        return RetrofitClientCompat.getCompanyService().getNoticeIndex(map);
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean pull) {
        return new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> familyPolicyPageModel) {
                // A null model, null page data or detached view drops the result silently. No
                // error path exists here beyond what the base subscriber does.
                if (familyPolicyPageModel != null && familyPolicyPageModel.getData() != null) {
                    if(getView() != null ) {
                        getView().setList(familyPolicyPageModel.getData().getData(), isRefresh, pull);
                    }
                }
            }
        };
    }
}
