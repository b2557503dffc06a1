/*
 * Policy list screen on top of BankingListFragment that adds a department filter. Tapping the
 * department bar opens SelectCityAreaFragment and passes it the current choice. The chosen
 * department comes back as JSON through event(); it is stored in FamilyPolicyPresenter, shown in
 * the bar, and triggers a reload. Rows are DeskPolicyItemView and open the detail screen with the
 * presenter's shared ParamModel.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListFragment;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.policy.city.SelectCityAreaFragment;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.steptowin.common.base.Pub;

/**
 * 亲清政策列表：与金融列表相同(总数头部、右上角搜索)，行为 DeskPolicyItemView；
 * 列表上方的部门栏打开两级部门选择(SelectCityAreaFragment)，选中后按部门过滤
 */
public class FamilyPolicyFragment extends BankingListFragment {
    /**
     * Shows the current filter as "parent/child" or "全部部门"; it is set up in init.
     */
    TextView mTvDepartment;

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return super.initWxQuickParams()
                .setAppTitle("亲清政策")
                .setLayoutResId(R.layout.fragment_family_policy)
                .setItemResourceId(R.layout.fragment_family_policy_item);
    }

    @Override
    @NonNull
    public BankingListPresenter createPresenter() {
        return new FamilyPolicyPresenter();
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mTvDepartment = view.findViewById(R.id.tv_department);
        mTvDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCityAreaFragment fragment = new SelectCityAreaFragment();
                addFragment(fragment);
                HttpDepartment department = ((FamilyPolicyPresenter) getPresenter()).getDepartment();
                if (department != null) {
                    // Running the pending add right away puts the new fragment through its
                    // transaction before setDepartment is called on it; with no current choice,
                    // nothing is passed.
                    getFragmentManager().executePendingTransactions();
                    fragment.setDepartment(department);
                }
            }
        });
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * 部门选择的结果：空串为未选(返回)，department_id 为空的"全部"清除过滤
     */
    @Override
    public void event(int code, String message) {
        super.event(code, message);
        // The base class sees the event first; any other code, or an empty message meaning the
        // picker was left, stops here.
        if (code != WxAction.SELECT_DEPARTMENT_SUCCESS || Pub.isStringEmpty(message)) {
            return;
        }
        HttpDepartment department = new Gson().fromJson(message, HttpDepartment.class);
        // Example: a child "全部" with id "-1" is kept, shows as "parent/全部", and filters by its
        // parent id in the presenter; an id that parses to 0 clears the filter and shows "全部部门".
        if (Pub.GetInt(department.getDepartment_id()) == 0) {
            department = null;
        }
        ((FamilyPolicyPresenter) getPresenter()).setDepartment(department);
        mTvDepartment.setText(department == null ? "全部部门" : String.format("%s/%s", department.getParentName(), department.getName()));
        // Reloads the list so that it matches the new filter.
        onRefresh();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpFamilyPolicy model, int position) {
        DeskPolicyItemView itemView = helper.getView(R.id.list_item);
        itemView.setDeskPolicyData(model);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ParamModel the tap does nothing; otherwise the shared model gets this
                // row's id before the detail screen opens.
                if (getPresenter().getParamModel() != null) {
                    getPresenter().getParamModel().setArticle_id(model.getArticle_id());
                    PolicyDetailsPresenter.show(getHoldingActivity(), getPresenter().getParamModel());
                }
            }
        });
    }
}
