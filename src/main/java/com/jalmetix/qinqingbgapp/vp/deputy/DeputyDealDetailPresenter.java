/*
 * Loads a paged timeline of DeputySchedule entries for one help_id and gives them to the list
 * view. handleArguments reads help_id from the screen's Bundle. setMap adds it to every request
 * map. getObservable picks the service call by platform. The subscriber enriches each entry before
 * calling setList. handleArguments must run before any request is built, or help_id is sent as
 * null.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.DeputyService;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputySchedule;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class DeputyDealDetailPresenter extends WxListQuickPresenter<DeputyDealDetailView> {

    /**
     * Request key for the timeline; stays null until handleArguments runs, and also when the
     * bundle has no "help_id" entry.
     */
    String help_id;

    @Override
    protected void setMap(WxMap map) {
        map.put("help_id", help_id);
    }

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        // Bundle.getString returns null for a missing key, so a caller that omits "help_id" gets
        // requests carrying a null value.
        help_id = bundle.getString("help_id");
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // Only the GOV and COMPANY platforms get a call; any other platform leaves this null, and
        // null is what the method returns.
        Observable observable = null;
        PlatformEnum platform = Config.getPlatform();
        if (PlatformEnum.GOV == platform) {
            observable = RetrofitClient.createApi(DeputyService.class).
                    getMyGovOrgDeputyHelpTimeLineList(map);
        } else if (PlatformEnum.COMPANY == platform) {
            observable = RetrofitClient.createApi(DeputyService.class).
                    getOrgDeputyHelpTimeLineList(map);
        }
        return observable;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isForce) {
        return new WxNetWorkSubscriber<HttpPageModel<DeputySchedule>>() {
            @Override
            public void onSuccess(HttpPageModel<DeputySchedule> model) {
                // Drops the result when the view has already detached or the response has no page
                // envelope, so nothing is drawn on a gone screen.
                if (getView() == null || model.getData() == null) {
                    return;
                }
                // The inner list is enriched in place, then handed over with the same isLoadMore
                // and isForce flags this subscriber was created with.
                getView().setList(convertList(model.getData().getData()), isLoadMore, isForce);
            }
        };
    }

    /**
     * Mutates each entry of the given list and returns that same list. Each entry's content list
     * is read once, and the three VoiceTool helpers derive its image URLs, voice items and joined
     * text. An empty list comes back unchanged.
     */
    private List<DeputySchedule> convertList(List<DeputySchedule> list) {
        // 转换
        for (int i = 0; i < list.size(); i++) {
            DeputySchedule value = list.get(i);
            List<HomeServerListModel> content = value.getContent();
            List<String> imageList = VoiceTool.getImageList(content);
            List<VoiceModel> voiceList = VoiceTool.getVoiceList(content);
            String contentString = VoiceTool.getContentString(content);
            list.get(i).setImageList(imageList);
            list.get(i).setVoiceModel(voiceList);
            list.get(i).setContentString(contentString);
        }
        return list;
    }

}
