package com.jalmetix.qinqingbgapp.vp.desk.policy;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListFragment;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;

/**
 * 亲清政策列表：与金融列表相同(总数头部、右上角搜索)，行为 DeskPolicyItemView
 */
public class FamilyPolicyFragment extends BankingListFragment {

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return super.initWxQuickParams()
                .setAppTitle("亲清政策")
                .setItemResourceId(R.layout.fragment_family_policy_item);
    }

    @Override
    @NonNull
    public BankingListPresenter createPresenter() {
        return new FamilyPolicyPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpFamilyPolicy model, int position) {
        DeskPolicyItemView itemView = helper.getView(R.id.list_item);
        itemView.setDeskPolicyData(model);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter().getParamModel() != null) {
                    getPresenter().getParamModel().setArticle_id(model.getArticle_id());
                    PolicyDetailsPresenter.show(getHoldingActivity(), getPresenter().getParamModel());
                }
            }
        });
    }
}
