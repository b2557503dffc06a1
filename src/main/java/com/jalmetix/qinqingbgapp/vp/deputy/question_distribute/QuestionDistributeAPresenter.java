/*
 * Posts a distribution request for a help item to the deputy service and, when the reply succeeds,
 * tells the attached view so the screen can finish.
 */
package com.jalmetix.qinqingbgapp.vp.deputy.question_distribute;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDealwithParms;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.core.tools.ToastTool;

public class QuestionDistributeAPresenter extends AppPresenter<QuestionDistributeAView> {

    public void addGovOrgHelpTimeLine(DeputyDealwithParms deputyDealwithParms) {
        doHttp(RetrofitClientCompat.getDeputyService().addGovOrgHelpTimeLine(deputyDealwithParms), new WxNetWorkSubscriber<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                // The view may be detached by the time the reply arrives; then no toast is shown
                // and no callback runs.
                if (getView() != null) {
                    ToastTool.showShortToast(getHoldingActivity(), "分发成功");
                    getView().addSuccess();
                }
            }
        });
    }
}
