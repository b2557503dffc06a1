/*
 * Loads the dealer list for one distribution tab and re-orders dealers on request. The list base
 * class calls setMap to add the tab's type as distribute_to, fetches through getObservable and
 * delivers each page through getSubscriber. newInstance builds the fragment with the arguments
 * that handleArguments later reads.
 */
package com.jalmetix.qinqingbgapp.vp.deputy.question_distribute;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.DeputyService;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class QuestionDistributePresenter extends WxListQuickPresenter<QuestionDistributeView> {

    /**
     * Tab type "0" or "1", read from the arguments; it stays empty until they are handled.
     */
    String type = "";
    private String help_id;
    @Override
    public void handleArguments(@NonNull Bundle arguments) {
        super.handleArguments(arguments);
        type = getParamsString("type");
        help_id = getParamsString("help_id");
    }

    /**
     * Returns the fragment, not a presenter. The activity calls this once for each tab.
     */
    public static Fragment newInstance(String type, String help_id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("help_id", help_id);
        QuestionDistributeFragment questionDistributeFragment = new QuestionDistributeFragment();
        questionDistributeFragment.setArguments(bundle);
        return questionDistributeFragment;
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("distribute_to", type);
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(DeputyService.class).getGovOrgHelpDistributeDealerIndex(map);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, boolean more) {
        return new WxNetWorkSubscriber<HttpPageModel<DeputyPerson>>() {
            @Override
            public void onSuccess(HttpPageModel<DeputyPerson> data) {
                if (getView() != null) {
                    // A reply with no data body leaves the list as it was.
                    if (data.getData() != null) {
                        getView().setList(data.getData().getData(), isLoadMore);
                    }
                }
            }
        };
    }

    public void sort(final DeputyPerson movefor, DeputyPerson movebackward) {
        if (movefor != null && movebackward != null && movebackward.getServant() != null) {
            WxMap map = new WxMap();
            // The moved dealer gets the first row's sort value plus one. For example, a first row
            // with sort 5 sends "6" for the dealer being moved.
            map.put("sort", String.valueOf(Pub.GetInt(movebackward.getServant().getSort()) + 1));
            map.put("dealer_id", String.valueOf(movefor.getCustomer_id()));
            Observable<HttpModel<Object>> observable = RetrofitClientCompat.getDeputyService().getGovOrgHelpDistributeDealerSort(map);
            doHttp(observable, new WxNetWorkSubscriber<HttpModel<Object>>() {
                @Override
                public void onSuccess(HttpModel<Object> model) {
                    if (getView() != null) {
                        // Reloads the list so the changed order is fetched again.
                        getView().onRefresh();
                    }
                }
            });
        }
    }
}
