/*
 * Shows a list of bank branches, one row each with name, website, leader, address, mobile and
 * landline. The rows come from BranchListPresenter, which loads them for one bank id. Tapping
 * either number opens a confirmation dialog, and only the confirm button dials it. The right-hand
 * title icon opens SearchBranchListFragment, which reuses this row layout and this binding.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.telephone;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;

public class BranchListFragment extends WxListQuickFragment<HttpBranch, BranchListView, BranchListPresenter> implements BranchListView {

    /**
     * Tells the base list fragment which page layout, title, right icon and row layout to use. The
     * title means "telephone consultation".
     */
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setAppTitle("电话咨询")
                .setSetViewInVisible(17)
                .setSetRightIcon(R.drawable.ic_sousuo_wdw_xh)
                .setItemResourceId(R.layout.fragment_branch_list_item);
    }

    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        // The search page starts from the current bank id and an empty keyword, so it first shows
        // the same branches. It then narrows them as the user types.
        addFragment(SearchBranchListFragment.newInstance(getPresenter().getBankId(), ""));
    }

    @NonNull
    @Override
    public BranchListPresenter createPresenter() {
        return new BranchListPresenter();
    }

    /**
     * Each text falls back to an empty string when the field is not non-empty per
     * Pub.isStringNotEmpty. Holders are recycled, so both click listeners are set again on every
     * bind. Each listener captures this row's final model, so a tap dials the number of the row
     * tapped, not one from a recycled holder.
     */
    @Override
    protected void doConvert(BaseViewHolder holder, final HttpBranch model, int position) {
        ((TextView) holder.getView(R.id.branch_name)).setText(Pub.isStringNotEmpty(model.getBranch_name()) ? model.getBranch_name() : "");
        ((TextView) holder.getView(R.id.website)).setText(Pub.isStringNotEmpty(model.getWebsite()) ? model.getWebsite() : "");
        ((TextView) holder.getView(R.id.leader_name)).setText(Pub.isStringNotEmpty(model.getLeader_name()) ? model.getLeader_name() : "");
        ((TextView) holder.getView(R.id.address)).setText(Pub.isStringNotEmpty(model.getAddress()) ? model.getAddress() : "");
        ((TextView) holder.getView(R.id.mobile)).setText(Pub.isStringNotEmpty(model.getMobile()) ? model.getMobile() : "");
        ((TextView) holder.getView(R.id.tel_phone)).setText(Pub.isStringNotEmpty(model.getTel_phone()) ? model.getTel_phone() : "");

        ((TextView) holder.getView(R.id.mobile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt asks whether to call the number. Cancel has no listener, so it only
                // closes the dialog.
                showDialog(new DialogModel(String.format("是否确定拨打电话%s", model.getMobile())).setSureText("确认").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dials with the hosting activity as context. This runs only from the
                        // confirm button.
                        Pub.callPhone(model.getMobile(), getHoldingActivity());
                    }
                }));
            }
        });
        ((TextView) holder.getView(R.id.tel_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same confirm-then-dial flow as the mobile field, but for the landline number.
                showDialog(new DialogModel(String.format("是否确定拨打电话%s", model.getTel_phone())).setSureText("确认").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Pub.callPhone(model.getTel_phone(), getHoldingActivity());
                    }
                }));
            }
        });
    }
}
