/*
 * Builds the request parameters and picks the endpoint for a paged company list, then hands each
 * page to a CompanyListView. The setters only store state: the manager flag, keyword and the two
 * filter codes. That state is read when setMap fills the request map and when getObservable
 * chooses between the manage list and the Qing data list. getSubscriber returns an observer that
 * passes the page's total and rows to the attached view. If the view has detached, the result is
 * dropped.
 */
package com.jalmetix.qinqingbgapp.vp.gov.company_list;

import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CompanyListPresenter extends WxListQuickPresenter<CompanyListView> {
    private boolean isManager;
    String keyWord;
    /**
     * Both filter codes start as "-1", the value that position 0 of setLoginStatus and setOrgType
     * also sets, so an untouched filter and position 0 send the same request.
     */
    private String login_status = "-1";
    private String org_type = "-1";
    @Override
    protected void setMap(WxMap map) {
        // level is sent only when a user is present; its value comes from the customer record, or
        // "" if there is none.
        if(Config.getUser() != null)
            map.put("level",Config.getCustomer() != null? Config.getCustomer().getLevel():"");
        map.put("login_status",login_status);
        map.put("org_type",org_type);
        // In manager mode organization_name is never put, so a keyword set with setKeyWord has no
        // effect on the manage list request.
        if (!isManager) {
            map.put("organization_name", keyWord);
        }
    }

    @Override
    protected Observable getObservable(WxMap map) {
        if (isManager) {
            return RetrofitClientCompat.getGovService().getManageCompanyList(map);
        } else {
            // A non-manager whose Config level equals "35" is still routed to
            // getManageCompanyList, but still with organization_name in the map since setMap only
            // checks isManager.
            if(TextUtils.equals(Config.getLevel(),"35"))
                return RetrofitClientCompat.getGovService().getManageCompanyList(map);
            else
                return RetrofitClientCompat.getGovService().getQingDataCompanyList(map);
        }
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean showLoading) {
        return new WxNetWorkSubscriber<HttpPageModel<CompanyModel>>(){
            @Override
            public void onSuccess(HttpPageModel<CompanyModel> model) {
                if (getView() != null) {
                    // The total is updated only when the response carries data, while setList is
                    // always called, with null when model or its data is missing, so the view
                    // still learns that the load finished.
                    if (model != null && model.getData() != null)
                        getView().setTotal(model.getData().getTotal());
                    getView().setList(model==null||model.getData()==null?null:model.getData().getData(), isLoadMore);
                }
            }
        };
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    // Maps the selected filter position to the org_type request value
    public void setOrgType(int position) {
        // Positions outside 0 to 3 fall to default and keep the previous org_type; for example
        // position 3 sends "3" and position 5 changes nothing.
        switch (position) {
            case 0:
                this.org_type = "-1";
                break;
            case 1:
                this.org_type = "1";
                break;
            case 2:
                this.org_type = "2";
                break;
            case 3:
                this.org_type = "3";
                break;
            default:
                break;
        }
    }

    // Maps the selected filter position to the login_status request value
    public void setLoginStatus(int position) {
        // Position is not copied into the value: position 2 sends "0" and position 3 sends "9",
        // while other positions keep the current login_status.
        switch (position) {
            case 0:
                this.login_status = "-1";
                break;
            case 1:
                this.login_status = "1";
                break;
            case 2:
                this.login_status = "0";
                break;
            case 3:
                this.login_status = "9";
                break;
            default:
                break;
        }
    }
}
