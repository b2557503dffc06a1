/*
 * Supplies the branch list behind BranchListFragment and SearchBranchListFragment. handleArguments
 * reads a bank id and keyword from the fragment arguments, setMap adds both to every request map,
 * and getObservable sends that map to ManageService.getBranchList. The subscriber passes the
 * response's branch_list to the view. The keyword can be changed later through setKeyword, and the
 * next refresh then uses it.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.telephone;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class BranchListPresenter extends WxListQuickPresenter<BranchListView> {
    /**
     * Both start empty and stay empty until handleArguments or a setter runs, so a request made
     * before then sends empty values.
     */
    private String bankId = "";
    private String keyword = "";

    /**
     * Writes the same "bank_id" and "keyword" keys that handleArguments reads. Renaming a key on
     * one side alone leaves that value empty.
     */
    public static BranchListFragment newInstance(String bankId, String keyword) {
        Bundle args = new Bundle();
        args.putString("bank_id", bankId);
        args.putString("keyword", keyword);
        BranchListFragment listFragment = new BranchListFragment();
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        super.handleArguments(bundle);
        keyword = getParamsString("keyword");
        bankId = getParamsString("bank_id");
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // Added on each load, so setKeyword followed by a refresh queries with the new keyword.
        wxMap.put("bank_id", bankId);
        wxMap.put("keyword", keyword);
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(ManageService.class).getBranchList(wxMap);
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, final boolean refresh) {
        return new WxNetWorkSubscriber<HttpPageModel<HttpBranch>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpBranch> response) {
                if (response.getData() != null)
                    getView().setList(response.getData().getBranch_list());
            }
        };
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
