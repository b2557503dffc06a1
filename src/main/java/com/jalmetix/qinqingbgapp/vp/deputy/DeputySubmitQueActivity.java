/*
 * Collects a question report (organization, contact name and phone, question type, urgency,
 * description and picture/voice/video attachments) and sends it through the presenter as a new or
 * an updated record. The launch type read from the bundle picks the mode: in edit mode init asks
 * the presenter for the stored record, which comes back through showDetail to fill the form, while
 * add mode starts with urgency set to "no". The organization is prefilled from Config on the
 * company platform or picked in a search screen whose result arrives through event. On submit the
 * fields are checked, the attachments are converted asynchronously, and only then is add or update
 * called; addError re-enables the submit button and addQueSuccess broadcasts a refresh before
 * calling OnLeftMenuClick.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyQueEnum;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.global.tool.CommonTool;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;
import com.jalmetix.qinqingbgapp.model.common.RecordInputModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyQueParms;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DeputySubmitQueActivity extends WxActivtiy<DeputyDetail, DeputySubmitQueView, DeputySubmitQuePresenter>
        implements DeputySubmitQueView {

    /**
     * Launch modes: on submit, TYPE_ADD goes to addOrgHelp and every other value goes to
     * updateOrgHelp.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * Starts as TYPE_ADD but is overwritten from the bundle in getParamsFromBundle.
     */
    protected int type = TYPE_ADD;
    /**
     * Record id from show(); sent as help_id on submit, and never set when the screen is opened
     * through showOrgQue.
     */
    String id;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.et_link_name)
    EditText mEtLinkName;
    @BindView(R.id.et_link_tel)
    EditText mEtLinkTel;
    @BindView(R.id.tv_help_type)
    TextView mTvHelpType;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.pic_voice_view)
    PicVoiceEntryView mPicVoiceView;
    @BindView(R.id.checkbox_yes)
    WxCheckBox mCheckboxYes;
    @BindView(R.id.tv_check_yes)
    TextView mTvCheckYes;
    @BindView(R.id.checkbox_no)
    WxCheckBox mCheckboxNo;
    @BindView(R.id.tv_check_no)
    TextView mTvCheckNo;
    @BindView(R.id.action_submit)
    TextView mActionSubmit;

    /**
     * Filled from Config, from showDetail or from a search result, and sent as organization_id;
     * the submit check looks at the displayed name, not at this id.
     */
    String selectOrgId;
    /**
     * Stays null until a popup choice or showDetail sets it, and submit refuses to proceed while
     * it is null; it holds the numeric type as a string.
     */
    String help_type;

    /**
     * Set only by a showOrgQue launch and sent as code on submit.
     */
    String code;

    /**
     * Launches the screen with a type and a record id, and puts no "code" extra in the bundle.
     */
    public static void show(Context ctx, int type, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        Intent intent = new Intent(ctx, DeputySubmitQueActivity.class);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    /**
     * Launches the screen with a type and a code instead of a record id.
     */
    public static void showOrgQue(Context ctx, int type, String code) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("code", code);
        Intent intent = new Intent(ctx, DeputySubmitQueActivity.class);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    /**
     * Reads all three keys whichever launcher was used, so one of id or code always comes from an
     * absent extra.
     */
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
        id = getParamsString("id");
        code = getParamsString("code");
    }

    @Override
    public String setAppTitle() {
        return "提交问题";
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_deputy_submit_que;
    }

    @Override
    public DeputySubmitQuePresenter createPresenter() {
        return new DeputySubmitQuePresenter();
    }

    @Override
    protected void init() {
        super.init();
        PlatformEnum pE = Config.getPlatform();
        // On the company platform the organization and contact come from Config, and tapping the
        // organization field does nothing.
        if (PlatformEnum.COMPANY == pE) {
            selectOrgId = Config.getOrganizationId();
            mTvOrganization.setText(Config.getOrganizationName());
            mEtLinkName.setText(Config.getOrganizationLegalPerson());
            mEtLinkTel.setText(Config.getUser().getMobile());
        }
        // While the description can still scroll vertically, the parent is told not to intercept
        // touches so the text scrolls instead of the page; on ACTION_UP interception is allowed
        // again, and returning false leaves normal EditText handling in place.
        mEtDescribe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view == mEtDescribe)
                    if (CommonTool.canVerticalScroll(mEtDescribe)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                return false;
            }
        });
        // Edit mode loads the stored record, which arrives later in showDetail; add mode defaults
        // urgency to "no" (1).
        if (type == TYPE_EDIT) {
            getPresenter().governmentHelpShow();
        } else {
            setYesNoType(1);
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @OnClick({R.id.tv_organization, R.id.action_submit, R.id.tv_help_type,
            R.id.checkbox_yes, R.id.tv_check_yes, R.id.checkbox_no, R.id.tv_check_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_organization:
                PlatformEnum pE = Config.getPlatform();
                // Only the GOV platform opens the organization search, whose choice comes back as
                // SELECT_ORGANIZATION in event.
                if (PlatformEnum.GOV == pE) {
                    DeputySearchOrgActivity.show(getContext(), 0);
                } else if (PlatformEnum.COMPANY == pE) {

                }
                break;
            // The box and its label behave the same, so tapping either one selects the option.
            case R.id.checkbox_yes:
            case R.id.tv_check_yes:
                setYesNoType(0);
                break;
            case R.id.checkbox_no:
            case R.id.tv_check_no:
                setYesNoType(1);
                break;
            case R.id.tv_help_type:
                showSelectView_Que(mTvHelpType);
                break;
            case R.id.action_submit:
                // The checks run in order and the first one that fails shows its toast and stops;
                // the phone number and the attachments are not checked.
                if (mTvOrganization.getText().toString().length() == 0) {
                    ToastTool.showShortToast(getContext(), "请选择公司");
                    break;
                }
                if (mEtLinkName.getText().toString().length() == 0) {
                    ToastTool.showShortToast(getContext(), "请填写联系人");
                    break;
                }
                if (help_type == null) {
                    ToastTool.showShortToast(getContext(), "请选择问题类型");
                    break;
                }
                if (mEtDescribe.getText().toString().length() == 0) {
                    ToastTool.showShortToast(getContext(), "请填写问题描述");
                    break;
                }

                // The button is disabled before the async work so repeated taps cannot submit
                // twice; it is turned back on only through addError.
                mActionSubmit.setEnabled(false);
                showLoading(true);
                DeputyQueParms deputyQueParms = new DeputyQueParms();
                deputyQueParms.setCity_id(Pub.CITY_ID);
                deputyQueParms.setHelp_id(id);
                deputyQueParms.setCode(code);
                deputyQueParms.setOrganization_id(selectOrgId);
                deputyQueParms.setLink_name(mEtLinkName.getText().toString());
                deputyQueParms.setLink_tel(mEtLinkTel.getText().toString());
                deputyQueParms.setHelp_type(help_type);
                // Urgent is sent as "1" when the yes box is checked, else "0".
                deputyQueParms.setUrgent(mCheckboxYes.isCheck() ? "1" : "0");
                RecordInputModel recordInputModel = mPicVoiceView.getRecordInputModel();
                // The trimmed description goes into the record model so it is converted together
                // with the attachments.
                recordInputModel.setContent(mEtDescribe.getText().toString().trim());
                // Attachments are turned into the server list asynchronously; on success the list
                // becomes the content and add or update runs by type, and on failure loading is
                // hidden and the button re-enabled.
                VoiceTool.getServerObjectFormat(
                        VoiceTool.getRemoteRecordInputModel(recordInputModel,
                                mPicVoiceView.getVoiceAdapter(),
                                mPicVoiceView.getImageAdapter(),
                                mPicVoiceView.getVideoAdapter(),
                                getHoldingActivity())).subscribe(new Consumer<List<HomeServerListModel>>() {
                    @Override
                    public void accept(List<HomeServerListModel> homeServerListModels) throws Exception {
                        deputyQueParms.setContent(homeServerListModels);
                        if (type == TYPE_ADD)
                            getPresenter().addOrgHelp(deputyQueParms);
                        else
                            getPresenter().updateOrgHelp(deputyQueParms);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                        addError();
                    }
                });
                break;
        }

    }

    /**
     * Fills the form from a stored record; help_type is kept as the string of the numeric type,
     * the same form the popup stores.
     */
    @Override
    public void showDetail(DeputyDetail detail) {
        selectOrgId = detail.getOrganization().getOrganization_id();
        mTvOrganization.setText(detail.getOrganization().getOrganization_name());
        mEtLinkName.setText(detail.getLink_name());
        mEtLinkTel.setText(detail.getLink_tel());
        help_type = String.valueOf(detail.getHelp_type());
        mTvHelpType.setText(DeputyQueEnum.getEnumBytype(detail.getHelp_type()).getName());
        // A stored urgent of 0 selects "no" (1); any other value selects "yes" (0).
        setYesNoType(detail.getUrgent() == 0 ? 1 : 0);
        List<String> pic_url = VoiceTool.getImageList(detail.getContent());
        String content = VoiceTool.getContentString(detail.getContent());
        mEtDescribe.setText(content);
        // Only image URLs are restored into the attachment view, with null as the first argument.
        mPicVoiceView.setServerData(null, pic_url);
    }

    @Override
    public void addError() {
        mActionSubmit.setEnabled(true);
    }

    /**
     * 0 checks "yes" and 1 checks "no", colouring the chosen label main and the other gray1; any
     * other value unchecks both and greys both labels.
     */
    protected void setYesNoType(int type) {
        mCheckboxYes.setCheck(type == 0);
        mCheckboxNo.setCheck(type == 1);
        mTvCheckYes.setTextColor(ContextCompat.getColor(getContext(), type == 0 ? R.color.main : R.color.gray1));
        mTvCheckNo.setTextColor(ContextCompat.getColor(getContext(), type == 1 ? R.color.main : R.color.gray1));
    }

    /**
     * Each menu item uses its enum type as the item id, so a click stores that type as help_type
     * and shows the item title in the field.
     */
    protected void showSelectView_Que(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenu().add(Menu.NONE, DeputyQueEnum.DeputyQueEnum_1.getType(), Menu.NONE, DeputyQueEnum.DeputyQueEnum_1.getName());
        popupMenu.getMenu().add(Menu.NONE, DeputyQueEnum.DeputyQueEnum_2.getType(), Menu.NONE, DeputyQueEnum.DeputyQueEnum_2.getName());
        popupMenu.getMenu().add(Menu.NONE, DeputyQueEnum.DeputyQueEnum_3.getType(), Menu.NONE, DeputyQueEnum.DeputyQueEnum_3.getName());
        popupMenu.getMenu().add(Menu.NONE, DeputyQueEnum.DeputyQueEnum_4.getType(), Menu.NONE, DeputyQueEnum.DeputyQueEnum_4.getName());
        popupMenu.getMenu().add(Menu.NONE, DeputyQueEnum.DeputyQueEnum_5.getType(), Menu.NONE, DeputyQueEnum.DeputyQueEnum_5.getName());
        popupMenu.getMenu().add(Menu.NONE, DeputyQueEnum.DeputyQueEnum_99.getType(), Menu.NONE, DeputyQueEnum.DeputyQueEnum_99.getName());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                help_type = String.valueOf(item.getItemId());
                mTvHelpType.setText(item.getTitle());
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Tells other screens that a question was added, then calls OnLeftMenuClick.
     */
    @Override
    public void addQueSuccess() {
        notifyOtherOnRefresh(WxAction.ADD_DEPUTY_QUE_SUCCESS);
        OnLeftMenuClick();
    }

    @Override
    public void event(int what, List modelList) {
        super.event(what, modelList);
        switch (what) {
            // Attachment events are handed to the attachment view.
            case WxAction.ADD_COVER_IMAGE:
            case WxAction.Add_RECORD_INPUT:
                mPicVoiceView.event(what, modelList);
                break;
            case WxAction.SELECT_ORGANIZATION:
                // an organization was picked in the search screen
                if (Pub.isListExists(modelList)) {
                    // Only the first element is used; it replaces the organization id and name,
                    // the contact name with the legal person and the phone.
                    OrganizationList organizationList = (OrganizationList) modelList.get(0);
                    selectOrgId = organizationList.getOrganization_id();
                    mTvOrganization.setText(organizationList.getOrganization_name());
                    mEtLinkName.setText(organizationList.getLegal_person());
                    mEtLinkTel.setText(organizationList.getMobile());
                }

                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPicVoiceView.onPause();
    }

    /**
     * Clears VoiceTool's state, then releases the attachment view if it is still bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceTool.onDestory();
        if (mPicVoiceView != null)
            mPicVoiceView.release();
    }


}
