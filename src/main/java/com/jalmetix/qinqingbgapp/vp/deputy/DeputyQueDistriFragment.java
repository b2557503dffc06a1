/*
 * Lists the people a help request can be distributed to and sends the distribution for the chosen
 * person. DeputyQueDistriPresenter loads the list. Tapping a row's checkbox makes that row the
 * single selection, tracked by selectCheckBox and selectPosition. The confirm button, or a person
 * picked on the search screen and confirmed in a dialog, leads to a DeputyDealwithParms holding
 * the help id, city id, process type DeputyNodeFlowEnum_0 and dealer id, which the presenter
 * posts. On success the screen broadcasts ADD_DEPUTY_QUE_SUCCESS and closes.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyNodeFlowEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDealwithParms;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.BoolEnum;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.view.WxButton;
import com.steptowin.core.tools.ToastTool;

import java.util.List;

public class DeputyQueDistriFragment extends WxListQuickFragment<DeputyPerson, DeputyQueDistriView, DeputyQueDistriPresenter> implements DeputyQueDistriView {
    @BindView(R.id.wx_button)
    WxButton wx_button;
    /**
     * Help request id from the arguments; it is sent as help_id with every distribution.
     */
    private String help_id;
    /**
     * Checkbox of the selected row, null until the first tap; it is unchecked when another row is
     * chosen.
     */
    private WxCheckBox selectCheckBox;
    /**
     * Index into the adapter data of the selected row; -1 means nothing is chosen yet and blocks
     * the confirm button.
     */
    private int selectPosition=-1;
    public static DeputyQueDistriFragment newInstance(String help_id) {
        DeputyQueDistriFragment fragment = new DeputyQueDistriFragment();
        Bundle args = new Bundle();
        args.putString("help_id", help_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        help_id = getParamsString("help_id");
    }
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle_hasbutton)
                .setAppTitle("问题分发")
                .setSetRightIcon(R.drawable.ic_sousuo_wdw_xh)
                .setSetViewInVisible(17)
                .setItemResourceId(R.layout.item_que_distri);

    }

    @Override
    protected void onRightMenuClick(View v) {
        // The person chosen on the search screen comes back through event with
        // SELECT_REFER_ORG_DEPART.
        ReferOrgDepartSearchActivity.show(getContext());
    }

    @Override
    protected void init(View view) {
        super.init(view);
        wx_button.setText("确定");
        wx_button.setVisibility(View.VISIBLE);
        wx_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a hint toast shows and no request is sent.
                if (selectPosition==-1){
                    ToastTool.showShortToast(getContext(),"请先进行人员选择！");
                    return;
                }
                DeputyDealwithParms parms=new DeputyDealwithParms();
                parms.setHelp_id(help_id);
                parms.setCity_id(Pub.CITY_ID);
                parms.setProcess_type(String.valueOf(DeputyNodeFlowEnum.DeputyNodeFlowEnum_0.getType()));
                // The dealer id is the customer id of the row at selectPosition in the adapter's
                // current data.
                parms.setDealer_id(String.valueOf(getAdapter().getData().get(selectPosition).getCustomer_id()));
                getPresenter().addGovOrgHelpTimeLine(parms);

            }
        });
    }

    @NonNull
    @Override
    public DeputyQueDistriPresenter createPresenter() {
        return new DeputyQueDistriPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final DeputyPerson model, final int position) {
        final WxCheckBox checkView = helper.getView(R.id.checkbox_select);
        TextView positionTv= helper.getView(R.id.tv_position);
        positionTv.setText(model.getServant()!=null? model.getServant().getPosition():"");
        TextView  tvContact= helper.getView(R.id.tv_contact);
        FrameLayout fl_option= helper.getView(R.id.fl_option);
        ImageView iv_top= helper.getView(R.id.iv_top);
        iv_top.setVisibility(View.GONE);
        // The contact text and option area show only for servants marked as relater. Otherwise the
        // contact text collapses while the option area keeps its space.
        if(model.getServant()!=null&&BoolEnum.isTrue(model.getServant().getIs_relater())){
            fl_option.setVisibility(View.VISIBLE);
            tvContact.setVisibility(View.VISIBLE);
        }else{
            tvContact.setVisibility(View.GONE);
            fl_option.setVisibility(View.INVISIBLE);
        }
        // A recycled row takes its check state from the model, not from the view, so the right box
        // stays checked while scrolling.
        checkView.setCheck(model.isSelect());
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enforces a single choice: the previous checkbox and its model are unchecked
                // before the new row is marked. For example, with row 2 selected, tapping row 5
                // clears row 2's flag and sets selectPosition to 5.
                if(selectCheckBox!=null){
                    selectCheckBox.setCheck(false);
                    getAdapter().getData().get(selectPosition).setSelect(false);
                }
                selectCheckBox=checkView;
                // position is the index captured when this row was bound.
                selectPosition=position;
                model.setSelect(true);
                checkView.setCheck(true);

            }
        });
        // A missing servant gives two empty parts, so the address then reads as a single space.
        helper.setText(R.id.tv_address, String.format("%s %s", model.getServant() != null ? model.getServant().getC_a_t_name() : "", model.getServant() != null ? model.getServant().getDepartment_name() : ""));
        helper.setText(R.id.tv_fullname, model.getServant() != null ? model.getServant().getFullname() : "");
        RatioCornerImageView imageView = helper.getView(R.id.user_head);
        GlideHelps.showUserHeadImage(model.getServant() != null ? model.getServant().getAvatar() : "", imageView, "0");
    }

    @Override
    public void addSuccess() {
        // ADD_DEPUTY_QUE_SUCCESS makes DeputyQueDetailFragment reload, and then this screen closes.
        notifyOtherOnRefresh(WxAction.ADD_DEPUTY_QUE_SUCCESS);
        OnLeftMenuClick();
    }

    @Override
    public void event(int action, List data) {
        super.event(action, data);
        // SELECT_REFER_ORG_DEPART delivers a choice from search, and only the first entry is used. Its servant is
        // read without a null check, so it must be present.
        if (action == WxAction.SELECT_REFER_ORG_DEPART) {
            if(Pub.isListExists(data)){
                final DeputyPerson selectOrg= (DeputyPerson) data.get(0);
                // A distribution from search waits for the dialog's confirm; cancel sends nothing.
                // The request matches the confirm button's, except that the dealer is the searched
                // person, and the row selection stays unchanged.
                showDialog(new DialogModel(String.format("是否分发给%s %s %s", selectOrg.getServant().getC_a_t_name(), selectOrg.getServant().getDepartment_name(), selectOrg.getServant().getFullname()))
                        .setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DeputyDealwithParms parms=new DeputyDealwithParms();
                                parms.setHelp_id(help_id);
                                parms.setCity_id(Pub.CITY_ID);
                                parms.setProcess_type(String.valueOf(DeputyNodeFlowEnum.DeputyNodeFlowEnum_0.getType()));
                                parms.setDealer_id(String.valueOf(selectOrg.getCustomer_id()));
                                getPresenter().addGovOrgHelpTimeLine(parms);
                            }
                        }));
            }

        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
