/*
 * Builds and submits a visit log, either as a new record or as an edit of an existing one, chosen
 * by the mode and record id that newInstance puts into the arguments. init sets up the time picker
 * and defaults the visit time to now. In add mode it defaults the public choice to "no". In edit
 * mode it calls the presenter, and showDetail fills the form from a VisitDetail. The chosen ids
 * (selectOrgId, select_organization_type, select_visit_type) and mVisitDate are shared between the
 * pickers, showDetail and submit. On submit, VoiceTool turns the description and media into a
 * content list. The presenter's addLog or updateLog is then called, with addSuccess and addError
 * as the outcomes.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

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

import com.lvfq.pickerview.TimePickerView;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.tool.CommonTool;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;
import com.jalmetix.qinqingbgapp.model.common.HttpConstvarModel;
import com.jalmetix.qinqingbgapp.model.common.RecordInputModel;
import com.jalmetix.qinqingbgapp.model.http.gov.VisitAddParms;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.deputy.DeputySearchOrgActivity;
import com.jalmetix.qinqingbgapp.vp.deputy.PicVoiceEntryView;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.SpUtils;
import com.steptowin.core.tools.TimeUtils;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

/**
 * 走访日志
 */
public class VisitSubmitLogFragment extends WxFragment<VisitDetail, VisitSubmitLogView, VisitSubmitLogPresenter> implements VisitSubmitLogView {

    /**
     * TYPE_ADD and TYPE_EDIT decide whether init loads a record, whether the organization can be
     * changed, and whether submit calls addLog or updateLog.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.et_link_address)
    TextView mEtLinkAddress;
    @BindView(R.id.et_link_tel)
    TextView mEtLinkTel;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.pic_voice_view)
    PicVoiceEntryView mPicVoiceView;
    @BindView(R.id.tv_visit_type)
    TextView mTvVisitType;
    @BindView(R.id.action_submit)
    TextView mActionSubmit;
    @BindView(R.id.tv_visit_time)
    TextView mTvVisitTime;
    @BindView(R.id.checkbox_public_yes)
    WxCheckBox mCheckboxPublicYes;
    @BindView(R.id.tv_check_public_yes)
    TextView mTvCheckPublicYes;
    @BindView(R.id.checkbox_public_no)
    WxCheckBox mCheckboxPublicNo;
    @BindView(R.id.tv_check_public_no)
    TextView mTvCheckPublicNo;
    /**
     * Set either from a search result (event SELECT_ORGANIZATION) or from the loaded record. It is sent as
     * organization_id.
     */
    String selectOrgId;
    /**
     * Stays add mode unless getParamsFromBundle reads another value from the arguments.
     */
    protected int type = TYPE_ADD;
    /**
     * Record id from the arguments; submit sends it as organization_visit_id in both modes.
     */
    String id;

    /**
     * The keys "type" and "id" must match the ones getParamsFromBundle reads back.
     */
    public static VisitSubmitLogFragment newInstance(int type, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        VisitSubmitLogFragment fragment = new VisitSubmitLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
        id = getParamsString("id");
    }

    @Override
    public VisitSubmitLogPresenter createPresenter() {
        return new VisitSubmitLogPresenter();
    }

    @Override
    protected void init(View content) {
        super.init(content);
        initTimePick();
        // The field starts filled with the current time. mVisitDate stays null until the picker is
        // used.
        mTvVisitTime.setText(TimeUtils.getTime(System.currentTimeMillis()));
        // Lets a description long enough to scroll vertically take the drag from a scrolling
        // parent. Returning false leaves the EditText's own touch handling intact.
        mEtDescribe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view == mEtDescribe) {
                    if (CommonTool.canVerticalScroll(mEtDescribe)) {
                        //禁止父布局拦截touch事件
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //事件响应完毕，允许父布局相应touch事件
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Add mode starts as "not public". In edit mode the public choice is left for showDetail
        // to set from the record's is_all.
        if (type == TYPE_ADD) {
            setPublicYesNoType(0);
        } else {
            getPresenter().governmentHelpShow();

        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_visit_submit_log;
    }

    @Override
    public String setAppTitle() {
        return "走访日志";
    }

    @OnClick({R.id.tv_organization, R.id.tv_company_type, R.id.tv_visit_type, R.id.action_submit, R.id.tv_visit_time, R.id.checkbox_public_yes, R.id.tv_check_public_yes, R.id.checkbox_public_no, R.id.tv_check_public_no})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_submit:
                // Checks only look at the displayed text, in this order, so the first empty field
                // found is the one reported.
                if (mTvOrganization.getText().toString().length() == 0) {
                    ToastTool.showShortToast(getContext(), "请选择公司");
                    return;
                }
                if (mTvVisitTime.getText().toString().length() == 0) {
                    ToastTool.showShortToast(getContext(), "请选择走访时间");
                    return;
                }
                if (mTvCompanyType.getText().toString().length() == 0) {
                    ToastTool.showShortToast(getContext(), "请选择企业类型");
                    return;
                }
                if (mTvVisitType.getText().toString().length() == 0) {
                    ToastTool.showShortToast(getContext(), "请选择走访类型");
                    return;
                }

                // Parameters come from the form text plus the ids kept in the selection fields,
                // not from the displayed labels.
                final VisitAddParms parms = new VisitAddParms();
                parms.setCity_id(Pub.CITY_ID);
                parms.setOrganization_visit_id(id);
                parms.setOrganization_id(selectOrgId);
                parms.setOrganization_address(mEtLinkAddress.getText().toString());
                parms.setOrganization_mobile(mEtLinkTel.getText().toString());
                // These still hold -1 if neither a menu pick nor showDetail has set them.
                parms.setOrganization_type(select_organization_type);
                parms.setVisit_type(select_visit_type);
                parms.setVisit_at(mTvVisitTime.getText().toString());
                // is_all is "1" when the "yes" box is ticked and "0" otherwise.
                parms.setIs_all(mCheckboxPublicYes.isCheck() ? "1" : "0");
                // The button is disabled before the asynchronous media step so a second tap cannot
                // start a second submit. addError enables it again.
                mActionSubmit.setEnabled(false);
                showLoading(true);
                // The description text travels inside the record input model together with the
                // media. The converted list becomes the request's content.
                final RecordInputModel recordInputModel = mPicVoiceView.getRecordInputModel();
                recordInputModel.setContent(mEtDescribe.getText().toString());
                VoiceTool.getServerObjectFormat(VoiceTool.getRemoteRecordInputModel(recordInputModel, mPicVoiceView.getVoiceAdapter(), mPicVoiceView.getImageAdapter(),
                        mPicVoiceView.getVideoAdapter(), getHoldingActivity())).subscribe(new Consumer<List<HomeServerListModel>>() {
                    @Override
                    public void accept(List<HomeServerListModel> homeServerListModelList) throws Exception {
                        parms.setContent(homeServerListModelList);
                        // Both branches send the same parameters. Only the presenter call differs
                        // by mode.
                        if (type == TYPE_ADD) {
                            getPresenter().addLog(parms);
                        } else {
                            getPresenter().updateLog(parms);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If media conversion fails, no request is sent. The loading state is
                        // hidden here because addError only re-enables the button.
                        showLoading(false);
                        addError();
                    }
                });
                break;
            case R.id.tv_organization:
                // Organization is fixed once a record exists.
                if (type == TYPE_EDIT) {
                    ToastTool.showShortToast(getContext(), "不可编辑");
                    return;
                }
                // The chosen organization comes back through event SELECT_ORGANIZATION.
                DeputySearchOrgActivity.show(getContext(), 1);
                break;
            case R.id.tv_company_type:
                showSelectView_OrgType(mTvCompanyType);
                break;
            case R.id.tv_visit_type:
                showSelectView_VisitType(mTvVisitType);
                break;
            case R.id.tv_visit_time:
                // The picker opens at the last picked date, or now if none was picked. In edit
                // mode that means now, because showDetail sets only the text.
                if (mVisitDate == null) {
                    pickTimeVisit.setTime(new Date());
                } else {
                    pickTimeVisit.setTime(mVisitDate);
                }
                pickTimeVisit.show();
                break;
            case R.id.checkbox_public_yes:
            // Each checkbox and its label text select the same choice.
            case R.id.tv_check_public_yes:
                setPublicYesNoType(1);
                break;
            case R.id.checkbox_public_no:
            case R.id.tv_check_public_no:
                setPublicYesNoType(0);
                break;
        }

    }

    @Override
    public void showDetail(VisitDetail data) {
        // Copies both the labels and the ids, so resubmitting an unchanged record sends the ids it
        // was loaded with.
        selectOrgId = data.getOrganization().getOrganization_id();
        mTvOrganization.setText(data.getOrganization().getOrganization_name());
        mEtLinkAddress.setText(data.getOrganization().getAddress());
        mEtLinkTel.setText(data.getOrganization().getMobile());
        mTvCompanyType.setText(data.getOrganization_type_txt());
        select_organization_type = data.getOrganization_type();
        mTvVisitType.setText(data.getVisit_type_txt());
        select_visit_type = data.getVisit_type();
        mTvVisitTime.setText(data.getVisit_at());
        // An is_all of 1 selects "yes". Any other value, for example 0 or 2, selects "no".
        setPublicYesNoType(data.getIs_all() == 1 ? 1 : 0);

        // The stored content list is split into image addresses, which go back into the media
        // view, and the text, which goes into the description.
        List<String> listPic = VoiceTool.getImageList(data.getContent());
        String content = VoiceTool.getContentString(data.getContent());
        mEtDescribe.setText(content);
        mPicVoiceView.setServerData(null, listPic);


    }

    @Override
    public void addSuccess() {
        // Event ADD_VISIT_SUCCESS tells other pages to refresh before this page closes.
        notifyOtherOnRefresh(WxAction.ADD_VISIT_SUCCESS);
        OnLeftMenuClick();
    }

    @Override
    public void addError() {
        // Only re-enables submit so the user can retry.
        mActionSubmit.setEnabled(true);
    }


    @Override
    public boolean eventEnable() {
        // Returning true makes this page receive the broadcast events handled in event().
        return true;
    }

    @Override
    public void event(int event, List data) {
        super.event(event, data);
        switch (event) {
            // Media results are passed straight to the media entry view.
            case WxAction.ADD_COVER_IMAGE:
            case WxAction.Add_RECORD_INPUT:
                mPicVoiceView.event(event, data);
                break;
            case WxAction.SELECT_ORGANIZATION:
                // A null or empty list is ignored. Otherwise only the first organization is used,
                // and it fills the id, name, address and phone.
                if (Pub.isListExists(data)) {
                    OrganizationList organListModel = (OrganizationList) data.get(0);
                    selectOrgId = organListModel.getOrganization_id();
                    mTvOrganization.setText(organListModel.getOrganization_name());
                    mEtLinkAddress.setText(organListModel.getAddress());
                    mEtLinkTel.setText(organListModel.getMobile());
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the media view react to the page pausing.
        mPicVoiceView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Voice resources are released on destroy. The null check covers the case where the view
        // field was already cleared by unbind.
        VoiceTool.onDestory();
        if (mPicVoiceView != null)
            mPicVoiceView.release();
    }

    TimePickerView pickTimeVisit;
    private Date mVisitDate;

    private void initTimePick() {

        // The picker is created once in init. onClick only sets its start date and shows it.
        pickTimeVisit = new TimePickerView(this.getContext(), TimePickerView.Type.ALL);
        pickTimeVisit.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Skips the update if the views were already cleared by unbind.
                if (mTvVisitTime != null) {
                    mVisitDate = date;
                    mTvVisitTime.setText(TimeUtils.getTime(date));
                }

            }
        });
    }

    /**
     * 0，否；1，是
     */
    protected void setPublicYesNoType(int type) {
        // Exactly one box is ticked and its label colored for 0 or 1. Any other value, for example
        // 2, unticks both and grays both labels.
        mCheckboxPublicYes.setCheck(type == 1);
        mCheckboxPublicNo.setCheck(type == 0);
        mTvCheckPublicYes.setTextColor(ContextCompat.getColor(getContext(), type == 1 ? R.color.main : R.color.gray1));
        mTvCheckPublicNo.setTextColor(ContextCompat.getColor(getContext(), type == 0 ? R.color.main : R.color.gray1));

    }

    /**
     * -1 marks "nothing chosen yet". A menu pick or showDetail replaces it.
     */
    int select_organization_type = -1;
    int select_visit_type = -1;

    protected void showSelectView_OrgType(View view) {

        // Reads constants cached under "key_common_constvar". If they are absent or the list is
        // empty, no menu appears and the tap does nothing.
        HttpConstvarModel commonModel = (HttpConstvarModel) SpUtils.readObject(getContext(), "key_common_constvar");
        if (commonModel != null && Pub.isListExists(commonModel.getOrganization_type())) {
            PopupMenu popupMenu = new PopupMenu(this.getContext(), view);

            for (int i = 0; i < commonModel.getOrganization_type().size(); i++) {
                // Each entry's key becomes the menu item id, so getItemId returns the key to send
                // and the title is the text shown.
                popupMenu.getMenu().add(Menu.NONE, commonModel.getOrganization_type().get(i).getKey(), Menu.NONE,
                        commonModel.getOrganization_type().get(i).getValue());
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    select_organization_type = item.getItemId();
                    mTvCompanyType.setText(item.getTitle());
                    return false;
                }
            });
            popupMenu.show();

        }
    }

    protected void showSelectView_VisitType(View view) {
        // Same pattern as the company-type menu, over the visit-type list.
        HttpConstvarModel commonModel = (HttpConstvarModel) SpUtils.readObject(getContext(), "key_common_constvar");
        if (commonModel != null && Pub.isListExists(commonModel.getVisit_type())) {
            PopupMenu popupMenu = new PopupMenu(this.getContext(), view);

            for (int i = 0; i < commonModel.getVisit_type().size(); i++) {
                // Key as item id, value as title, so getItemId yields the visit type to send.
                popupMenu.getMenu().add(Menu.NONE, commonModel.getVisit_type().get(i).getKey(), Menu.NONE,
                        commonModel.getVisit_type().get(i).getValue());
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    select_visit_type = item.getItemId();
                    mTvVisitType.setText(item.getTitle());
                    return false;
                }
            });
            popupMenu.show();
        }
    }
}
