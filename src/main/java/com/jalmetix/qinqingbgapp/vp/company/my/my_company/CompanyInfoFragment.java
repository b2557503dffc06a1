/*
 * Shows the details of one organization in a CompanyInfoView. The fragment is created with a
 * CompanyModel in its arguments, getParamsFromBundle reads it back, and init fetches the detail
 * over the network and hands the result to the view. Company members query the company service
 * with no parameters, while other users query the government service with the organization_id of
 * the passed model. The request runs on an IO thread and its result comes back on the main thread,
 * where the view is touched only if it is still bound.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.my_company;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.MvcObserver;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyInfoView;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompanyInfoFragment extends WxFragment {


    @BindView(R.id.view_info)
    CompanyInfoView mViewInfo;
    /**
     * Model taken from the arguments; only its organization_id is read, and only on the non-member
     * path in init.
     */
    private CompanyModel companyModel;


    public static CompanyInfoFragment newInstance(CompanyModel companyModel) {
        CompanyInfoFragment f = new CompanyInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", companyModel);
        f.setArguments(args);
        return f;
    }


    public static CompanyInfoFragment newInstance() {
        CompanyInfoFragment f = new CompanyInfoFragment();
        return f;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // getSerializable returns null when no "model" entry was stored, and init checks for that
        // before reading the id.
        companyModel = (CompanyModel) getArguments().getSerializable("model");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_info;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        WxMap httpParam = new WxMap();
        if (Config.isCompanyMember()) {
            RetrofitClientCompat.getCompanyService().getCompanyDetail(httpParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvcObserver<HttpModel<CompanyModel>>(true, getHoldingActivity()) {
                        @Override
                        public void onSuccess(HttpModel<CompanyModel> httpModel) {
                            // mViewInfo is set to null when the view bindings are released, so a
                            // response that arrives after that is dropped instead of touching a
                            // released view.
                            if (httpModel != null && mViewInfo != null)
                                mViewInfo. setData(httpModel. getData());
                        }
                    });
        } else {
            // With no model, the government request goes out without an organization_id entry.
            if (companyModel != null)
                httpParam.put("organization_id", companyModel.getOrganization_id());
            RetrofitClientCompat.getGovService().getCompanyDetail(httpParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvcObserver<HttpModel<CompanyModel>>(true, getHoldingActivity()) {
                        @Override
                        public void onSuccess(HttpModel<CompanyModel> httpModel) {
                            if (httpModel != null && mViewInfo != null)
                                mViewInfo. setData(httpModel. getData());
                        }
                    });
        }
    }

}
