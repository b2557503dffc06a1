/*
 * Loads a page of visit records and reshapes each VisitDetail into the HttpFamilyPolicy type that
 * VisitView rows bind. getObservable requests the visit index with a parameter map that gets no
 * additions. The subscriber from getSubscriber converts the page on success and passes the
 * resulting list, with the isRefresh and pull flags, to setList.
 */
package com.jalmetix.qinqingbgapp.vp.visitor.child;

import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.Pub;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class VisitPresenter extends WxListQuickPresenter<VisitView> {

    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClientCompat.getCompanyService().getVisitIndex(map);
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean pull) {
        return new WxNetWorkSubscriber<HttpPageModel<VisitDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<VisitDetail> visitHttpPageModel) {
                // The view gets nothing when the response, its page data or the view itself is
                // null.
                if (visitHttpPageModel != null && visitHttpPageModel.getData() != null) {
                    if(getView() != null ) {
                        // A page with no items still reaches setList as an empty list.
                        List<HttpFamilyPolicy> list = new ArrayList<>();
                        // The loop runs only when Pub.isListExists accepts the inner list;
                        // otherwise the empty list is sent.
                        if(Pub.isListExists( visitHttpPageModel.getData().getData() )) {
                            for (int i = 0; i < visitHttpPageModel.getData().getData().size(); i++) {
                                VisitDetail visitDetail = visitHttpPageModel.getData().getData().get(i);

                                HttpFamilyPolicy httpFamilyPolicy = new HttpFamilyPolicy();
                                // The organization_visit_id is stored as text in the article_id
                                // field.
                                httpFamilyPolicy.setArticle_id(String.valueOf(visitDetail.getOrganization_visit_id()));
                                // A missing visitor or organization gives an empty string here and
                                // in the two fields below, so the code never calls a method on
                                // null.
                                httpFamilyPolicy.setTheme_img(visitDetail.getVisitor() != null ? visitDetail.getVisitor().getAvatar() : "");
                                // The visit content goes through VoiceTool.getContentString, and
                                // the result becomes the title that VisitFragment shows in
                                // tv_content.
                                String content = VoiceTool.getContentString(visitDetail.getContent());

                                httpFamilyPolicy.setVisitor_name(visitDetail.getVisitor() != null ? visitDetail.getVisitor().getFullname() : "");
                                httpFamilyPolicy.setCompany_name(visitDetail.getOrganization() != null ? visitDetail.getOrganization().getOrganization_name() : "");
                                // pv "-1" marks the item as a visit. VisitFragment reads the
                                // negative value to show updated_at as the time and to hide the
                                // count, so updated_at carries visit_at.
                                httpFamilyPolicy.setPv("-1");
                                httpFamilyPolicy.setUpdated_at(visitDetail.getVisit_at());

                                httpFamilyPolicy.setTitle(content);
                                list.add(httpFamilyPolicy);

                            }
                        }
                        getView().setList(list, isRefresh, pull);
                    }
                }
            }
        };
    }
}
