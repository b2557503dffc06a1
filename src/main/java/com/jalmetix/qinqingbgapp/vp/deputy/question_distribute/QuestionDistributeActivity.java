/*
 * Screen for assigning a help item to one dealer, chosen either from two list tabs or from a
 * search screen. init builds the two tab fragments, of type "0" and "1", through getFragments, and
 * the confirm button reads whichever tab holds a selection. A search result arrives through event
 * and is confirmed in a dialog. Both paths fill the same request and hand it to the presenter. The
 * presenter's success callback reaches addSuccess, which broadcasts a refresh and runs the left
 * menu action.
 */
package com.jalmetix.qinqingbgapp.vp.deputy.question_distribute;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyNodeFlowEnum;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDealwithParms;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.deputy.ReferOrgDepartSearchActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.view.WxButton;
import com.steptowin.core.tools.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class QuestionDistributeActivity extends WxActivtiy<Object, QuestionDistributeAView, QuestionDistributeAPresenter> implements QuestionDistributeAView {
    /**
     * Help item id taken from the launching intent and sent with every distribution request.
     */
    private String help_id;
    private WxViewPager mWxViewPager;
    /**
     * Filled by getFragments during init. Index 0 is the type "0" tab and index 1 the type "1"
     * tab, and the click handler and notifySelectRefresh depend on that order.
     */
    private List<Fragment> fragments;

    public static void show(Context context, String help_id) {
        Intent intent = new Intent(context, QuestionDistributeActivity.class);
        intent.putExtra("help_id", help_id);
        context.startActivity(intent);
    }

    @Override
    public void OnRightMenuClick() {
        // The current tab index, 0 or 1, is passed so the search screen knows which list it is
        // searching for.
        int pos = mWxViewPager.getViewPager().getCurrentItem();
        ReferOrgDepartSearchActivity.show(getContext(), pos);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        help_id = getParamsString("help_id");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qustion_distribute;
    }


    @Override
    public String setAppTitle() {
        return "问题分发";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }


    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightIcon(R.drawable.ic_sousuo_wdw_xh);
        mWxViewPager = (WxViewPager) findViewById(R.id.wx_view_pager);
        // getFragments must run here, before the click listener below, because the listener reads
        // the fragments field that it fills.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, getFragments()), getLabels());
        WxButton wx_button = (WxButton) findViewById(R.id.wx_button);
        wx_button.setText("确定");
        wx_button.setVisibility(View.VISIBLE);
        wx_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeputyPerson deputy0 = ((QuestionDistributeFragment) fragments.get(0)).getSelectPerson();
                DeputyPerson deputy1 = ((QuestionDistributeFragment) fragments.get(1)).getSelectPerson();
                // With no selection in either tab nothing is sent, and the user is only prompted
                // to choose someone.
                if (deputy0 == null && deputy1 == null) {
                    ToastTool.showShortToast(getContext(), "请先进行人员选择！");
                } else {
                    DeputyDealwithParms deputyDealwithParms = new DeputyDealwithParms();
                    deputyDealwithParms.setHelp_id(help_id);
                    deputyDealwithParms.setCity_id(Pub.CITY_ID);
                    deputyDealwithParms.setProcess_type(String.valueOf(DeputyNodeFlowEnum.DeputyNodeFlowEnum_0.getType()));
                    // The tab 0 selection wins if both tabs report one. notifySelectRefresh
                    // normally clears the other tab, so usually only one is set.
                    deputyDealwithParms.setDealer_id(String.valueOf(deputy0 == null ? deputy1.getCustomer_id() : deputy0.getCustomer_id()));
                    getPresenter().addGovOrgHelpTimeLine(deputyDealwithParms);
                }
            }
        });
    }

    @NonNull
    @Override
    public QuestionDistributeAPresenter createPresenter() {
        return new QuestionDistributeAPresenter();
    }


    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(getString(R.string.company_department));
        labels.add(getString(R.string.area_manager));
        return labels;
    }

    public List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        fragments.add(QuestionDistributePresenter.newInstance("0", help_id));
        fragments.add(QuestionDistributePresenter.newInstance("1", help_id));
        return fragments;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int notifyEventType, List data) {
        super.event(notifyEventType, data);
        // Only a search-result event carrying a non-empty list is handled, and its first element
        // is taken as the chosen dealer.
        if (notifyEventType == WxAction.SELECT_REFER_ORG_DEPART && Pub.isListExists(data)) {
            final DeputyPerson selectOrg = (DeputyPerson) data.get(0);
            showDialog(new DialogModel(String.format("是否分发给%s %s %s", selectOrg.getServant().getC_a_t_name(), selectOrg.getServant().getDepartment_name(), selectOrg.getServant().getFullname())).
                    setSureText("确定").
                    setCancelText("取消").
                    setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same request as the confirm button builds, but the dealer comes from
                            // the search result instead of a tab.
                            DeputyDealwithParms deputyDealwithParms = new DeputyDealwithParms();
                            deputyDealwithParms.setHelp_id(help_id);
                            deputyDealwithParms.setCity_id(Pub.CITY_ID);
                            deputyDealwithParms.setProcess_type(String.valueOf(DeputyNodeFlowEnum.DeputyNodeFlowEnum_0.getType()));
                            deputyDealwithParms.setDealer_id(String.valueOf(selectOrg.getCustomer_id()));
                            getPresenter().addGovOrgHelpTimeLine(deputyDealwithParms);
                        }
                    }));
        }
    }

    @Override
    public void addSuccess() {
        // Screens listening for this action are told to refresh before the left menu action runs
        // on this one.
        notifyOtherOnRefresh(WxAction.ADD_DEPUTY_QUE_SUCCESS);
        OnLeftMenuClick();
    }

    // A selection in one tab clears the selection in the other tab.
    public void notifySelectRefresh(String type) {
        // A type other than "0" or "1" matches no case and leaves both tabs untouched.
        switch (type) {
            case "0":
                ((QuestionDistributeFragment) fragments.get(1)).notifySelectNone();
                break;
            case "1":
                ((QuestionDistributeFragment) fragments.get(0)).notifySelectNone();
                break;
        }
    }
}
