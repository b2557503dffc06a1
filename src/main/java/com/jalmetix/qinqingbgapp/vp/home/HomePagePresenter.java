/*
 * Loads the data for a home screen and switches the signed-in user between two government roles,
 * handing every result to a HomePageView. Each loader builds a WxMap of parameters and sends it
 * with doHttp or doHttpNoLoading and a WxNetWorkSubscriber. Every view call is guarded by a
 * getView() null check. The role switch, the role label and the role loader read and write shared
 * state in Config (user, customer, level, role), so getRightText reflects whatever user and level
 * Config holds, including a type written by changeGovRole. Most callbacks close the swipe-refresh
 * indicator on both success and error.
 */
package com.jalmetix.qinqingbgapp.vp.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.model.http.gov.HomeCountModel;
import com.jalmetix.qinqingbgapp.model.http.user.HttpRoleData;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.Pub;
import com.steptowin.core.http.retrofit.RetrofitClient;

import java.util.List;

public class HomePagePresenter extends AppPresenter<HomePageView> {

    //切换角色
    public void changeGovRole() {
        // Asks for the opposite of the stored type: "0" requests "1", and any other value, null
        // included, requests "0".
        WxMap param = new WxMap();
        String type = "";
        if (TextUtils.equals("0", Config.getUser().getType())) {
            type = "1";
        } else {
            type = "0";
        }
        param.put("type", type);
        String customer_id = Config.getCustomer_id();
        // Takes the first customer entry whose id differs from the current customer id, so with
        // current id "A" and entries [A, B] it sends "B". With a missing or empty list, or one
        // whose entries all match, customer_id goes out as an empty string.
        String other_customer_id = "";
        if (Pub.isListExists(Config.getUser().getCustomer_list())) {
            List<CustomerList> customerLists = Config.getUser().getCustomer_list();
            for (int i = 0; i < customerLists.size(); i++) {
                if (!TextUtils.equals(customer_id, customerLists.get(i).getCustomer_id())) {
                    other_customer_id = customerLists.get(i).getCustomer_id();
                    break;
                }
            }
        }
        param.put("customer_id", other_customer_id);
        // This is the only request here sent through doHttp; every loader below uses
        // doHttpNoLoading.
        doHttp(RetrofitClientCompat.getUserService().changeGovRole(param), new WxNetWorkSubscriber<HttpModel<User>>() {

            @Override
            public void onSuccess(HttpModel<User> userHttpModel) {
                // Applies each returned entry whose type equals the returned user's type. The loop
                // does not break, so when several entries match, each is stored and shown in turn
                // and the last one wins in Config and on the view. With no match nothing changes.
                if (userHttpModel != null && userHttpModel.getData() != null
                        && Pub.isListExists(userHttpModel.getData().getCustomer_list())) {
                    for (int i = 0; i < userHttpModel.getData().getCustomer_list().size(); i++) {
                        if (TextUtils.equals(userHttpModel.getData().getType(), userHttpModel.getData().getCustomer_list().get(i).getType())) {
                            CustomerList customer = userHttpModel.getData().getCustomer_list().get(i);
                            Config.setCustomer(customer);
                            // Only the type is copied onto the user already held in Config; the
                            // returned user itself is not stored, so the stored customer list and
                            // other fields keep their old values.
                            User user = Config.getUser();
                            user.setType(customer.getType());
                            Config.setUser(user);
                            if (getView() != null) {
                                String level = Config.getLevel();
                                //切换level 用于右上角身份
                                String toLevel = "";
                                List<CustomerList> customerList = Config.getUser().getCustomer_list();
                                if (Pub.isListExists(customerList)) {
                                    // cl stays 0 when the current level is not in the list, so an
                                    // unknown level is treated like the first entry. Index 0 with
                                    // at least two entries targets the second entry's level, and
                                    // index 1 targets the first. A match at index 2 or later, or a
                                    // single-entry list, leaves toLevel empty.
                                    int cl = 0;
                                    for (int j = 0; j < customerList.size(); j++) {
                                        if (TextUtils.equals(customerList.get(j).getLevel(), level)) {
                                            cl = j;
                                            break;
                                        }
                                    }
                                    if (cl == 0 && customerList.size() > 1) {
                                        toLevel = customerList.get(1).getLevel();
                                    } else if (cl == 1) {
                                        toLevel = customerList.get(0).getLevel();
                                    }
                                }
                                // The label follows the newly applied customer's type, not the
                                // type that was requested.
                                String topText = getRoleText(customer.getType(),level,toLevel);
                                getView().setTopText(topText);
                            }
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
     * Builds the role label. Type "1" gives "切换为" plus the admin string, and type "0" picks a
     * string by toLevel read through Pub.GetInt (3 login_leader, 4 login_cadre, 5
     * login_commissioner). Any other type or level gives an empty string. Example: type "0" with
     * toLevel "5" returns "切换为" followed by the login_commissioner text. Strings come from
     * getHoldingActivity(), so the presenter must be attached to an activity when this runs.
     */
    @NonNull
    private String getRoleText(String type,String fromLevel,String toLevel) {
        String topText = "";
        // Null is mapped to an empty string because a switch on a null String throws
        // NullPointerException.
        switch (type == null ? "" : type) {
            case "1":
                topText = "切换为" + getHoldingActivity().getString(R.string.admin);
                break;
            case "0":
                switch (Pub.GetInt(toLevel)) {
                    case 3:
                        topText = "切换为" + getHoldingActivity().getString(R.string.login_leader);
                        break;
                    case 4:
                        topText = "切换为" + getHoldingActivity().getString(R.string.login_cadre);
                        break;
                    case 5:
                        topText = "切换为" + getHoldingActivity().getString(R.string.login_commissioner);
                        break;
                        default:break;
                }
                break;
        }
        return topText;
    }

    /**
     * Returns the role label only when a user is stored with exactly two customer entries, and an
     * empty string otherwise. With two entries, toLevel is the other entry's level, or the second
     * entry's when the current level matches neither. Example: levels ["3", "4"] and current level
     * "3" give cl 0 and toLevel "4", so a user of type "0" gets the login_cadre label. Unlike
     * changeGovRole, it uses the stored user's type.
     */
    public String getRightText() {
        if (Config.getUser() != null) {
            List<CustomerList> customerList = Config.getUser().getCustomer_list();
            if (Pub.getListSize(customerList) == 2) {
                String type = Config.getUser().getType();
                String level = Config.getLevel();
                //切换level 用于右上角身份
                String toLevel = "";
                int cl = 0;
                for (int j = 0; j < customerList.size(); j++) {
                    if (TextUtils.equals(customerList.get(j).getLevel(), level)) {
                        cl = j;
                        break;
                    }
                }
                if (cl == 0) {
                    toLevel = customerList.get(1).getLevel();
                } else if (cl == 1) {
                    toLevel = customerList.get(0).getLevel();
                }
                return getRoleText(type,level,toLevel);
            }
        }
        return "";
    }

    /**
     * Loads banners with no parameters. The refresh indicator is closed before any data check, and
     * the list goes to the view exactly as getData returns it, without a null or empty check.
     */
    public void getBannerList() {
        WxMap param = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getGovService().getBannerList(param), new WxNetWorkSubscriber<HttpModel<List<BannerModel>>>() {
            @Override
            public void onSuccess(HttpModel<List<BannerModel>> listHttpModel) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (listHttpModel != null) {
                    List<BannerModel> bannerList = listHttpModel.getData();
                    if (getView() != null) {
                        getView().setBannerList(bannerList);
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
     * The platform argument does not affect the request, whose parameters are empty; the callback
     * captures it and passes it back unchanged with the visit list.
     */
    public void getVisitList(final PlatformEnum platformEnum) {
        WxMap param = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getGovService().getGovOrgVisitMyareaIndex(param), new WxNetWorkSubscriber<HttpPageModel<VisitDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<VisitDetail> visitDetailHttpPageModel) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (visitDetailHttpPageModel != null && getView() != null) {
                    getView().setVisitList(visitDetailHttpPageModel.getData().getData(), platformEnum);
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
     * For the VISITOR platform it asks for page 1 with per_page set to the text of Long.MAX_VALUE,
     * a single page as large as a long allows. Other platforms send no paging parameters.
     */
    public void getFinanceList() {
        WxMap param = new WxMap();
        if(Config.getPlatform()== PlatformEnum.VISITOR){
            param.put("per_page", String.valueOf(Long.MAX_VALUE));
            param.put("page", String.valueOf("1"));
        }
        doHttpNoLoading(RetrofitClientCompat.getManageService().getFinanceIndex(param), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> paramModelHttpPageModel) {
                // Here success closes the refresh indicator only when the response, its data and
                // the view are all present. The banner, visit, count and ManageService list
                // loaders instead close it before checking anything.
                if (paramModelHttpPageModel != null && paramModelHttpPageModel.getData() != null && getView() != null) {
                    if (paramModelHttpPageModel != null && paramModelHttpPageModel.getData() != null) {
                        getView().setFinanceList(paramModelHttpPageModel.getData().getData());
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

    /**
     * Fetches the current user's role data; on success it is shown and then saved with
     * Config.saveRole when present. On error the view is given the customer stored in Config
     * instead, through the CustomerList overload of setMyInfo.
     */
    protected void getMyInfo() {
        WxMap param = new WxMap();
        doHttpNoLoading(RetrofitClientCompat.getUserService().govSystemUserRole(param),
                new WxNetWorkSubscriber<HttpModel<HttpRoleData>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpRoleData> data) {
                        HttpRoleData httpRoleData = data.getData();
                        if (getView() != null && httpRoleData != null) {
                            getView().setMyInfo(data.getData());
                        }
                        if (httpRoleData != null) {
                            Config.saveRole(httpRoleData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().closeSwipeRefresh();
                            getView().setMyInfo(Config.getCustomer());
                        }
                    }
                });
    }

    /**
     * 首页统计数据
     */
    public void getHomeCount() {
        WxMap map = new WxMap();
        // cache_flush is set to "1" on every call; the other loaders send empty maps, apart from
        // the visitor paging in getFinanceList.
        map.put("cache_flush", "1");
        doHttpNoLoading(RetrofitClientCompat.getGovService().getHomeCount(map), new WxNetWorkSubscriber<HttpModel<HomeCountModel>>() {
            @Override
            public void onSuccess(HttpModel<HomeCountModel> model) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (model != null && getView() != null) {
                    getView().setHomeCount(model.getData());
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

    public void getPolicyList() {
        WxMap param = new WxMap();
        // This loader and the two after it create ManageService with RetrofitClient.createApi
        // instead of RetrofitClientCompat. All three receive pages of HttpFamilyPolicy items and
        // differ only in the endpoint and in the view setter they feed: policies, notices and
        // class entries.
        doHttpNoLoading(RetrofitClient.createApi(ManageService.class).getPolicyIndex(param), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> paramModelHttpPageModel) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (paramModelHttpPageModel != null && getView() != null) {
                    getView().setPolicyList(paramModelHttpPageModel.getData().getData());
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

    public void getNoticeList() {
        WxMap param = new WxMap();
        doHttpNoLoading(RetrofitClient.createApi(ManageService.class).getNoticeIndex(param), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> paramModelHttpPageModel) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (paramModelHttpPageModel != null && getView() != null) {
                    getView().setNoticeList(paramModelHttpPageModel.getData().getData());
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

    public void getClassIndex() {
        WxMap param = new WxMap();
        doHttpNoLoading(RetrofitClient.createApi(ManageService.class).getClassIndex(param), new WxNetWorkSubscriber<HttpPageModel<HttpFamilyPolicy>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpFamilyPolicy> paramModelHttpPageModel) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
                if (paramModelHttpPageModel != null && getView() != null) {
                    getView().setClassList(paramModelHttpPageModel.getData().getData());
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
