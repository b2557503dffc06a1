/*
 * Loads each section of the company home screen and passes the results to CompanyHomeView. Each
 * public method builds a query map, starts one request through doHttpNoLoading with a
 * WxNetWorkSubscriber, and on success hands the unpacked list to one view setter. The methods are
 * therefore independent and can be called in any order, for example all together on a refresh.
 * Every callback checks getView() before using it, because the view may be detached by the time
 * the response arrives. Error callbacks run the base handling first and then close the refresh
 * indicator. The only shared state is what Config holds: the platform and the last questionnaire
 * time that was shown.
 */
package com.jalmetix.qinqingbgapp.vp.company.home.presenter;

import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartListModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.company.home.view.CompanyHomeView;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomePresenter extends AppPresenter<CompanyHomeView> {

    //获取问卷
    public void getQuestionnaireIndex() {
        // Fetches questionnaires and shows an alert for the first one at most once per new edit
        // time. Config stores the edit time that was last shown.
        WxMap map = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getQuestionnaireIndex(map), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> model) {
                // The refresh indicator is closed before the model is checked, so it stops even
                // when the response body is empty.
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (model != null) {
                    if (getView() != null) {
                        HttpPageModel<HttpFamilyPolicy> pageModel = model;
                        if (pageModel != null && pageModel.getData() != null) {
                            List<HttpFamilyPolicy> dataList = pageModel.getData().getData();
                            // Only the first entry is looked at; an empty or missing list shows
                            // nothing.
                            if (Pub.isListExists(dataList)) {
                                String lastTime = dataList.get(0).getEdited_at();
                                if (!TextUtils.isEmpty(lastTime)) {
                                    final String showTime = Config.getHomeQuestion();
                                    // Times are compared as longs from DateUtil.parseLong. For
                                    // example, if the stored time parses to 100 and the new
                                    // edited_at parses to 150, the alert shows and lastTime is
                                    // saved. An equal or smaller value shows nothing.
                                    long ll1 = DateUtil.parseLong(lastTime);
                                    long ll2 = DateUtil.parseLong(showTime);
                                    // When nothing is stored yet, the alert shows whatever ll2 is.
                                    if (TextUtils.isEmpty(showTime) || ll1 > ll2) {
                                        // Saving before showing means the same edit time never
                                        // raises the alert again, even if the view is already gone
                                        // when the check below runs.
                                        Config.saveHomeQuestion(lastTime);
                                        if (getView() != null) {
                                            getView().showQuestionAlert(dataList.get(0));
                                        }
                                    }

                                }
                            }

                        }
                    }

                }
            }

            // Errors still close the refresh indicator, after the base subscriber has handled the
            // failure.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }


    //获取上报
    public void getChartList() {

        // Report list. The refresh indicator is closed first; if the data wrapper is null, the
        // setter is skipped.
        WxMap map = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getReportList(map), new WxNetWorkSubscriber<HttpPageModel<ChartListModel>>() {

            @Override
            public void onSuccess(HttpPageModel<ChartListModel> model) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }

                if (model != null) {
                    if (getView() != null) {
                        if (model.getData() != null) {
                            // The inner list is not checked here, so setChartList receives it as
                            // sent, which may be null or empty.
                            getView().setChartList(model.getData().getData());
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }

    //获取我的求助
    public void getHelpList() {

        // Help requests follow the same pattern as the report list: the page's inner list is
        // passed to setMyHelpList.
        WxMap map = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getMyHelpList(map), new WxNetWorkSubscriber<HttpPageModel<DeputyDetail>>() {

            @Override
            public void onSuccess(HttpPageModel<DeputyDetail> model) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }

                if (model != null) {
                    if (model.getData() != null && getView() != null) {
                        getView().setMyHelpList(model.getData().getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }

    //获取企业变更
    public void getCompanyChange() {

        // Company change audits come back as a plain list in an HttpModel rather than as a page,
        // so model.getData() is passed on directly.
        WxMap map = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getCompanyHomeAuditList(map), new WxNetWorkSubscriber<HttpModel<List<ChartListModel>>>() {

            @Override
            public void onSuccess(HttpModel<List<ChartListModel>> model) {
                if (getView() != null) {
                    if (model != null) {
                        if (model.getData() != null) {
                            getView().setCompanyChange(model.getData());
                        }
                    }
                    // Here the indicator is closed after the list is set, and only while the view
                    // is still attached.
                    getView().closeSwipeRefresh();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }

    //获取政策法规
    public void getPolicyList() {

        // On the VISITOR platform the query asks for page 1 with per_page set to the string form
        // of Long.MAX_VALUE, so the whole list arrives in one page. Other platforms send no paging
        // keys.
        WxMap map = new WxMap();
        if (Config.getPlatform() == PlatformEnum.VISITOR) {
            map.put("per_page", String.valueOf(Long.MAX_VALUE));
            map.put("page", String.valueOf("1"));
        }
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getPolicyIndex(map), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> model) {
                // closeSwipeRefresh is reached only when the model, its data and the view are all
                // present. The inner null checks repeat the outer ones.
                if (model != null && model.getData() != null && getView() != null) {

                    if (model != null) {
                        if (model.getData() != null) {
                            getView().setPolicyList(model.getData().getData());
                        }
                    }
                    getView().closeSwipeRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }

    //获取通知公告
    public void getNoticeList() {

        // Notice list: the same visitor paging and success handling as getPolicyList, with the
        // result passed to setNoticeList.
        WxMap map = new WxMap();
        if (Config.getPlatform() == PlatformEnum.VISITOR) {
            map.put("per_page", String.valueOf(Long.MAX_VALUE));
            map.put("page", String.valueOf("1"));
        }
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getNoticeIndex(map), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> model) {
                if (model != null && model.getData() != null && getView() != null) {

                    if (model != null) {
                        if (model.getData() != null) {
                            getView().setNoticeList(model.getData().getData());
                        }
                    }
                    getView().closeSwipeRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }

    //财务管理
    public void getFinanceList() {

        // Finance list: the same visitor paging and success handling as getPolicyList, with the
        // result passed to setFinanceList.
        WxMap map = new WxMap();
        if (Config.getPlatform() == PlatformEnum.VISITOR) {
            map.put("per_page", String.valueOf(Long.MAX_VALUE));
            map.put("page", String.valueOf("1"));
        }
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getFinanceIndex(map), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> model) {
                if (model != null && model.getData() != null && getView() != null) {

                    if (model != null) {
                        if (model.getData() != null) {
                            getView().setFinanceList(model.getData().getData());
                        }
                    }
                    getView().closeSwipeRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }

    //获取走访

    public void getVisitList() {
        // Visits use the same visitor paging. Each VisitDetail is then turned into an
        // HttpFamilyPolicy so the view can list visits with the same item type as the articles.
        WxMap map = new WxMap();
        if (Config.getPlatform() == PlatformEnum.VISITOR) {
            map.put("per_page", String.valueOf(Long.MAX_VALUE));
            map.put("page", String.valueOf("1"));
        }
        doHttpNoLoading(RetrofitClientCompat.getCompanyService().getVisitIndex(map), new WxNetWorkSubscriber<HttpPageModel<VisitDetail>>() {

            @Override
            public void onSuccess(HttpPageModel<VisitDetail> model) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (model != null && model.getData() != null && getView() != null) {
                    // With an empty or missing list, setVisitList is never called and the view
                    // keeps the visits it already had.
                    if (Pub.isListExists(model.getData().getData())) {
                        List<HttpFamilyPolicy> mList = new ArrayList<>();
                        for (int i = 0; i < model.getData().getData().size(); i++) {
                            VisitDetail detail = model.getData().getData().get(i);
                            HttpFamilyPolicy policy = new HttpFamilyPolicy();
                            // Field mapping: the visit id becomes article_id. The visitor's avatar
                            // and name fill theme_img and visitor_name, and the organization name
                            // fills company_name. visit_at goes into updated_at and the visit type
                            // text into edited_at. A missing visitor or organization gives empty
                            // strings.
                            policy.setArticle_id(String.valueOf(detail.getOrganization_visit_id()));
                            policy.setTheme_img(detail.getVisitor() != null ? detail.getVisitor().getAvatar() : "");
                            // The title is the visit content after it passes through
                            // VoiceTool.getContentString.
                            String content = VoiceTool.getContentString(detail.getContent());
                            policy.setVisitor_name(detail.getVisitor() != null ? detail.getVisitor().getFullname() : "");
                            policy.setCompany_name(detail.getOrganization() != null ? detail.getOrganization().getOrganization_name() : "");
                            policy.setPv("-1");
                            policy.setUpdated_at(detail.getVisit_at());
                            policy.setEdited_at(detail.getVisit_type_txt());
                            policy.setTitle(content);
                            mList.add(policy);
                        }
                        if (getView() != null) {
                            getView().setVisitList(mList);
                        }
                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });
    }


    /**
     * Banners come from the government service as a plain list. model.getData() goes to
     * setBannerList without a null check, so the view may receive null.
     */
    public void getBannerList() {

        WxMap map = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getGovService().getBannerList(map), new WxNetWorkSubscriber<HttpModel<List<BannerModel>>>() {
            @Override
            public void onSuccess(HttpModel<List<BannerModel>> model) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (model != null) {
                    List<BannerModel> detail = model.getData();
                    if (getView() != null) {
                        getView().setBannerList(detail);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }
        });

    }
}
