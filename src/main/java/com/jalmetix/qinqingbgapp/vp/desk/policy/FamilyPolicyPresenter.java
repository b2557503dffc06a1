/*
 * Article list presenter that extends the banking list with a tag filter, a department filter and
 * a choice of endpoint by article type. setMap adds both filters after the base class has filled
 * its own. getObservable picks CompanyService or ManageService by login state and then the list by
 * type. FamilyPolicyFragment sets the department between loads.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy;

import android.os.Bundle;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.CompanyService;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;

/**
 * 文章列表(默认亲清政策)：按 ParamModel 的 type 取 0 通知、1 问卷、2 金融、3 课堂、4 政策 的列表，
 * 过滤条件 title、has_feed_count、article_tag_id、department_id；企业成员和未登录走企业端接口，其余走政府端接口
 */
public class FamilyPolicyPresenter extends BankingListPresenter {
    /**
     * 选中的部门；子部门里的"全部"(id -1)按其上级部门过滤
     */
    private HttpDepartment mDepartment;

    public static FamilyPolicyFragment newInstance(ParamModel paramModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", paramModel);
        FamilyPolicyFragment fragment = new FamilyPolicyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // Runs the base filters first, then adds the tag and department filters on top.
        super.setMap(wxMap);
        if (getParamModel() != null) {
            wxMap.put("article_tag_id", getParamModel().getArticle_tag_id());
        }
        if (mDepartment != null) {
            // Example: a department id of "12" sends 12, while the child "全部" with id "-1" sends
            // its parent_id instead.
            wxMap.put("department_id", Pub.GetInt(mDepartment.getDepartment_id()) > 0 ? mDepartment.getDepartment_id() : mDepartment.getParent_id());
        }
    }

    public HttpDepartment getDepartment() {
        return mDepartment;
    }

    public void setDepartment(HttpDepartment department) {
        mDepartment = department;
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        // A missing model means type 4, the policy list.
        int type = getParamModel() == null ? 4 : getParamModel().getType();
        // Company members and visitors who are not logged in use CompanyService; other logged-in
        // users use ManageService, with the same type mapping on both.
        if (Config.isCompanyMember() || !Config.isLogin()) {
            CompanyService service = RetrofitClient.createApi(CompanyService.class);
            switch (type) {
                case 0:
                    return service.getNoticeIndex(wxMap);
                case 1:
                    return service.getQuestionnaireIndex(wxMap);
                case 2:
                    return service.getFinanceIndex(wxMap);
                case 3:
                    return service.getClassIndex(wxMap);
                // Type 4 and any unknown type load policies.
                default:
                    return service.getPolicyIndex(wxMap);
            }
        }
        ManageService service = RetrofitClient.createApi(ManageService.class);
        switch (type) {
            case 0:
                return service.getNoticeIndex(wxMap);
            case 1:
                return service.getQuestionnaireIndex(wxMap);
            case 2:
                return service.getFinanceIndex(wxMap);
            case 3:
                return service.getClassIndex(wxMap);
            default:
                return service.getPolicyIndex(wxMap);
        }
    }
}
