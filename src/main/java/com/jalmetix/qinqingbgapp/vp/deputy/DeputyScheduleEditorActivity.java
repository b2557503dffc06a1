/*
 * Hosts a form that creates or edits one progress entry (a DeputySchedule) on a help record,
 * identified by help_id and timeline_id. The screen is started through show(), which packs the
 * mode and ids into extras that getParamsFromBundle reads back. init picks the defaults for a new
 * entry, or asks the presenter for the stored entry, which showDetail then writes into the form.
 * The chosen node flow drives showDiffBySelect, which changes labels, panels and the finish
 * button. action_type checks the fields, uploads the attached media through VoiceTool, then asks
 * the presenter to add or update; addSuccess and addError are the two outcomes.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyNodeFlowEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.global.tool.CommonTool;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;
import com.jalmetix.qinqingbgapp.model.common.HttpConstvarModel;
import com.jalmetix.qinqingbgapp.model.common.RecordInputModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDealwithParms;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputySchedule;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.SpUtils;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Acts as its own DeputyScheduleEditorView, so presenter results come back into showDetail,
 * showDepartmentList, addSuccess and addError.
 */
public class DeputyScheduleEditorActivity extends WxActivtiy<DeputySchedule, DeputyScheduleEditorView, DeputyScheduleEditorPresenter> implements DeputyScheduleEditorView {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    /**
     * Decides add versus edit everywhere below; it defaults to TYPE_ADD until getParamsFromBundle
     * overwrites it from the extras.
     */
    protected int type = TYPE_ADD;
    String help_id;
    String timeline_id;

    /**
     * Optional preset flow from the caller; when non-null, init applies it after the add/edit
     * defaults, so it replaces the default flow.
     */
    DeputyNodeFlowEnum initializeNodeFlow;
    /**
     * Starts the editor with no preset node flow, so the flow comes from the defaults or from the
     * loaded entry.
     */
    public static void show(Context context,int type, String help_id, String timeline_id) {
        show(context,type,help_id,timeline_id,null);
    }
    /**
     * The extra keys written here must match the ones getParamsFromBundle reads; a renamed key
     * would leave that field at its default.
     */
    public static void show(Context context,int type, String help_id, String timeline_id,DeputyNodeFlowEnum deputyNodeFlow) {
        Intent intent = new Intent(context, DeputyScheduleEditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("help_id", help_id);
        bundle.putString("timeline_id", timeline_id);
        bundle.putSerializable("deputyNodeFlow", deputyNodeFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Reads the extras written by show(); the enum comes back through a Serializable extra, so a
     * null flow stays null.
     */
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
        help_id = getParamsString("help_id");
        timeline_id = getParamsString("timeline_id");
        initializeNodeFlow = (DeputyNodeFlowEnum) getParams("deputyNodeFlow");
    }

    @Override
    public String setAppTitle() {
        return type == TYPE_ADD ? "填写进度" : "编辑进度";
    }

    /**
     * Both hold the selected integer key as a string, for example flow 1 is stored as "1";
     * action_type refuses to submit while either is empty.
     */
    String deal_type;
    String process_type;
    @BindView(R.id.tv_deal_type)
    TextView mTvDealType;
    @BindView(R.id.tv_process_type)
    TextView mTvProcessType;
    @BindView(R.id.tv_deal_with_title)
    TextView mTvDealWithTitle;
    @BindView(R.id.et_deal_with)
    EditText mEtDealWith;
    @BindView(R.id.pic_voice_view)
    PicVoiceEntryView mPicVoiceView;
    @BindView(R.id.layout_deal_department)
    LinearLayout mLayoutDealDepartment;
    @BindView(R.id.tv_deal_department_type)
    TextView mTvDealDepartmentType;
    @BindView(R.id.layout_advised_department)
    LinearLayout mLayoutAdvisedDepartment;
    @BindView(R.id.et_advised_department)
    EditText mEtAdvisedDepartment;
    @BindView(R.id.action_two)
    TextView mActionTwo;
    @BindView(R.id.action_one)
    TextView mActionOne;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deputy_schedule_editor;
    }

    /**
     * Order matters here: the mode branch runs first and the preset flow last, so a caller's flow
     * wins over the add default.
     */
    @Override
    protected void init() {
        super.init();
        mActionOne.setText("提交");
        mActionTwo.setText("办结");
        // When the field can scroll vertically, the parent is told not to steal the touch until
        // ACTION_UP; returning false still lets the EditText handle the event itself.
        mEtDealWith.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == mEtDealWith && CommonTool.canVerticalScroll(mEtDealWith)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        mEtAdvisedDepartment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == mEtAdvisedDepartment && CommonTool.canVerticalScroll(mEtAdvisedDepartment)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // A new entry takes the first deal type from the cached constvar model; if that cache is
        // missing or empty, deal_type stays null and submit asks for a choice.
        if (type == TYPE_ADD) {
            //deal_type
            HttpConstvarModel model = (HttpConstvarModel) SpUtils.readObject(getContext(), "key_common_constvar");
            if (model != null && Pub.isListExists(model.getDeal_type())) {
                deal_type = String.valueOf(model.getDeal_type().get(0).getKey());
                mTvDealType.setText(model.getDeal_type().get(0).getValue());
            }

            //process_type
            process_type = String.valueOf(DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType());
            mTvProcessType.setText(DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getName());
            showDiffBySelect(DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType());


            mTvDealDepartmentType.setText("选择");
        } else {
            mActionTwo.setVisibility(View.GONE);
            getPresenter().getGovOrgHelpTimelineShow();
        }
        if (initializeNodeFlow!=null){
            process_type = String.valueOf(initializeNodeFlow.getType());
            mTvProcessType.setText(initializeNodeFlow.getName());
            showDiffBySelect(initializeNodeFlow.getType());
        }

    }

    /**
     * The two type pickers are locked in edit mode, while the department picker and both action
     * buttons work in either mode.
     */
    @OnClick({R.id.tv_deal_type, R.id.tv_process_type, R.id.tv_deal_department_type, R.id.action_one, R.id.action_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_one:
                action_type(1);
                break;
            // Finishing asks for confirmation first and only then submits with action 2, which
            // marks the entry as finished.
            case R.id.action_two:
                showDialog(new DialogModel("该操作表示此问题已办结，是否确认操作？").setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        action_type(2);
                    }
                }).setCancelText("取消").setCancelable(true));
                break;
            // The department list is fetched only on first use; showDepartmentList builds and
            // shows the menu once it arrives, and an empty result leaves the list empty so the
            // next tap fetches it again.
            case R.id.tv_deal_department_type:
                if (Pub.isListExists(mDepartments))
                    selectDepartmentMenu.show();
                else
                    getPresenter().getCommonDepartmentList();
                break;
            case R.id.tv_deal_type:
                if (type == TYPE_EDIT) {
                    ToastTool.showShortToast(getContext(), "不可编辑");
                    return;
                }
                showDeputyDealType(mTvDealType);
                break;
            case R.id.tv_process_type:
                if (type == TYPE_EDIT) {
                    ToastTool.showShortToast(getContext(), "不可编辑");
                    return;
                }
                showDeputyProcessType(mTvProcessType);
                break;
        }
    }

    /**
     * Submits with action 1 (plain submit) or 2 (finish). The checks run in order: deal type,
     * flow, then content text, and the first failure stops with a toast. The content check tests
     * the untrimmed text, while the text sent is trimmed.
     */
    private void action_type(int action_type) {
        if (Pub.isStringEmpty(deal_type)) {
            ToastTool.showShortToast(getContext(), "请选择办理类别");
            return;
        }
        if (Pub.isStringEmpty(process_type)) {
            ToastTool.showShortToast(getContext(), "请选择节点流转");
            return;
        }
        if (mEtDealWith.getText().toString().length() == 0) {
            // The prompt names the current flow; for example with process_type "2" it uses the
            // name of flow 2.
            ToastTool.showShortToast(getContext(), "请填写" + DeputyNodeFlowEnum.getEnumBytype(Pub.GetInt(process_type)).getName());
            return;
        }
        // Both buttons stay disabled while the upload and request run; addError is the path in
        // this class that turns them back on.
        mActionOne.setEnabled(false);
        mActionTwo.setEnabled(false);
        showLoading(true);
        DeputyDealwithParms parms = new DeputyDealwithParms();
        parms.setHelp_id(help_id);
        parms.setCity_id(Pub.CITY_ID);
        parms.setTimeline_id(timeline_id);
        parms.setDeal_type(deal_type);
        parms.setProcess_type(process_type);
        // Only the finish action sets a status; a plain submit leaves it unset.
        if (action_type == 2) {
            parms.setStatus("2");
        }
        // Both department values are sent for every flow, including flows whose panel
        // showDiffBySelect hides; selectDepartmentId is null when nothing or the "选择" entry was
        // chosen.
        parms.setDeal_department_id(selectDepartmentId);
        parms.setAdvised_department(mEtAdvisedDepartment.getText().toString());
        //内容设置
        RecordInputModel recordInputModel = mPicVoiceView.getRecordInputModel();
        recordInputModel.setContent(mEtDealWith.getText().toString().trim());
        VoiceTool.<List<HomeServerListModel>>getServerObjectFormat(VoiceTool.getRemoteRecordInputModel(recordInputModel, mPicVoiceView.getVoiceAdapter(), mPicVoiceView.getImageAdapter(), mPicVoiceView.getVideoAdapter(), getHoldingActivity())).subscribe(new Consumer<List<HomeServerListModel>>() {
            @Override
            public void accept(List<HomeServerListModel> stringListMap) throws Exception {
                parms.setContent(stringListMap);
                if (type==TYPE_ADD)
                    getPresenter().addGovOrgHelpTimeLine(parms);
                else
                    getPresenter().updateGovOrgHelpTimeLine(parms);
            }
        }, new Consumer<Throwable>() {
            // Upload failure hides the loading indicator and re-enables the buttons through
            // addError, so the user can try again.
            @Override
            public void accept(Throwable throwable) throws Exception {
                showLoading(false);
                addError();
            }
        });
    }


    @Override
    public DeputyScheduleEditorPresenter createPresenter() {
        return new DeputyScheduleEditorPresenter();
    }

    /**
     * Builds the deal-type menu from the same cached constvar model as init; each item id is the
     * entry's key, so picking an item stores that key as deal_type. Without the cache it returns
     * and shows nothing.
     */
    protected void showDeputyDealType(View sender) {
        HttpConstvarModel model = (HttpConstvarModel) SpUtils.readObject(getContext(), "key_common_constvar");
        if (model == null || !Pub.isListExists(model.getDeal_type()))
            return;
        PopupMenu popup = new PopupMenu(getContext(), sender);
        for (int i = 0; i < model.getDeal_type().size(); i++) {
            popup.getMenu().add(0, model.getDeal_type().get(i).getKey(), 0, model.getDeal_type().get(i).getValue());
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                deal_type = String.valueOf(item.getItemId());
                mTvDealType.setText(item.getTitle());
                return false;
            }
        });
        popup.show();
    }

    /**
     * Offers only the flows allowed for the current role. The branches are checked in order and
     * the first match wins, so a user who matches several groups gets the earlier set. A user in
     * none of them gets an empty menu. Item ids are the flow types, which showDiffBySelect
     * switches on.
     */
    protected void showDeputyProcessType(View sender) {
        PopupMenu popup = new PopupMenu(getContext(), sender);
        if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_EXECUTOR_L, RoleEnum.RoleEnum_EXECUTOR, RoleEnum.RoleEnum_STREET_P, RoleEnum.RoleEnum_STREET_P2)) {
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_2.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_2.getName());
        } else if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_DISTRICT_P)) {
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_2.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_2.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_4.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_4.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_5.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_5.getName());
        } else if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_DISTRICT_D)) {
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_3.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_3.getName());
        } else if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_CITY_P)) {
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_4.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_4.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_5.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_5.getName());
        } else if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_CITY_D)) {
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_3.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_3.getName());
        }
        else if(RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_CITY_MASTER, RoleEnum.RoleEnum_DISTRICT_MASTER))
        {
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_1.getName());
            popup.getMenu().add(0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_3.getType(), 0, DeputyNodeFlowEnum.DeputyNodeFlowEnum_3.getName());
        }

        // Picking a flow stores its type, shows its name and reshapes the form at once, the same
        // path init and showDetail use.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                process_type = String.valueOf(item.getItemId());
                mTvProcessType.setText(item.getTitle());
                showDiffBySelect(item.getItemId());
                return false;
            }
        });
        popup.show();
    }

    /**
     * Only flow 1 shows the deal department picker and enables the finish button; flow 2 shows the
     * advised department field instead; flows 3 to 5 hide both panels. A type outside 1 to 5
     * matches no case and leaves the form as it was.
     */
    private void showDiffBySelect(int itemId) {
        //1.办理    2.交办     3.撤回    4.驳回   5.交办
        switch (itemId) {
            case 1:
                mTvDealWithTitle.setText("办理进展 情况：");
                mLayoutDealDepartment.setVisibility(View.VISIBLE);
                mLayoutAdvisedDepartment.setVisibility(View.GONE);
                mEtDealWith.setHint("这里是办理进展情况");
                mActionTwo.setEnabled(true);
                mActionTwo.setBackgroundColor(getResources().getColor(R.color.blue1));
                break;
            case 2:
                mTvDealWithTitle.setText("交办原因：");
                mLayoutDealDepartment.setVisibility(View.GONE);
                mLayoutAdvisedDepartment.setVisibility(View.VISIBLE);
                mEtDealWith.setHint("这里是交办原因");

                // Disabling alone still leaves a tappable look, so the gray background is set too;
                // flow 1 restores the blue one.
                mActionTwo.setEnabled(false);
                mActionTwo.setBackgroundColor(getResources().getColor(R.color.gray1));
                break;
            case 3:
                mTvDealWithTitle.setText("撤回原因：");
                mLayoutDealDepartment.setVisibility(View.GONE);
                mLayoutAdvisedDepartment.setVisibility(View.GONE);
                mEtDealWith.setHint("这里是撤回原因");
                mActionTwo.setEnabled(false);
                mActionTwo.setBackgroundColor(getResources().getColor(R.color.gray1));
                break;
            case 4:
                mTvDealWithTitle.setText("驳回原因：");
                mLayoutDealDepartment.setVisibility(View.GONE);
                mLayoutAdvisedDepartment.setVisibility(View.GONE);
                mEtDealWith.setHint("这里是驳回原因");
                mActionTwo.setEnabled(false);
                mActionTwo.setBackgroundColor(getResources().getColor(R.color.gray1));
                break;
            case 5:
                mTvDealWithTitle.setText("交办原因：");
                mLayoutDealDepartment.setVisibility(View.GONE);
                mLayoutAdvisedDepartment.setVisibility(View.GONE);
                mEtDealWith.setHint("这里是交办原因");
                mActionTwo.setEnabled(false);
                mActionTwo.setBackgroundColor(getResources().getColor(R.color.gray1));
                break;
        }
    }

    /**
     * Cover image and record input events carry media picked elsewhere, and they are handed to the
     * picture and voice view that owns the attachments.
     */
    @Override
    public void event(int event, List data) {
        super.event(event, data);
        switch (event) {
            case WxAction.ADD_COVER_IMAGE:
                mPicVoiceView.event(event, data);
                break;
            case WxAction.Add_RECORD_INPUT:
                mPicVoiceView.event(event, data);
                break;
        }
    }

    /**
     * Passes the pause on to the picture and voice view so it can react to the screen leaving the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPicVoiceView.onPause();
    }

    /**
     * Clears VoiceTool's shared state and releases the picture and voice view; the null check
     * covers a view that was never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceTool.onDestory();
        if (mPicVoiceView != null)
            mPicVoiceView.release();
    }


    /**
     * Tells other screens to refresh with both actions, leaves through OnLeftMenuClick, then opens
     * DeputyQueDealActivity for the same help_id with the arguments 1 and 1.
     */
    @Override
    public void addSuccess() {
        notifyOtherOnRefresh(WxAction.ADD_DEPUTY_DEALWITH_SUCCESS);
        notifyOtherOnRefresh(WxAction.ADD_DEPUTY_QUE_SUCCESS);
        OnLeftMenuClick();
        DeputyQueDealActivity.show(getContext(), help_id, 1, 1);
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    // 办理部门选择
    PopupMenu selectDepartmentMenu;
    List<HttpDepartment> mDepartments;
    String selectDepartmentId =null;

    /**
     * Keeps the list even when it is empty, but builds a menu only for a non-empty one. The first
     * item, id -1, clears the choice. Each department uses its id parsed to an int as its item id,
     * so for example department_id "12" becomes item 12 and then selectDepartmentId "12".
     */
    @Override
    public void showDepartmentList(List<HttpDepartment> mDepartments) {
        this.mDepartments = mDepartments;
        if (!Pub.isListExists(mDepartments))
            return;
        selectDepartmentMenu = new PopupMenu(getContext(), mTvDealDepartmentType);
        selectDepartmentMenu.getMenu().add(0, -1, 0, "选择");
        for (int i = 0; i < mDepartments.size(); i++) {
            HttpDepartment department = mDepartments.get(i);
            selectDepartmentMenu.getMenu().add(0, Pub.GetInt(department.getDepartment_id()), i, department.getName());
        }
        selectDepartmentMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // -1 is reserved for the clear entry, so it maps back to null instead of the
                // string "-1".
                if (item.getItemId()==-1)
                {
                    selectDepartmentId=null;
                }
                else selectDepartmentId = String.valueOf(item.getItemId());
                mTvDealDepartmentType.setText(item.getTitle());
                return false;
            }
        });
        selectDepartmentMenu.show();
    }

    /**
     * 编辑进度
     ***/
    DeputySchedule mDeputySchedule;

    /**
     * Writes a loaded entry into the form: both type keys and labels, the flow layout, the
     * department, and the content. The content is split into images, voice clips and text. A null
     * department id stays null, and an empty department name falls back to "选择".
     */
    @Override
    public void showDetail(DeputySchedule data) {
        mDeputySchedule = data;
        deal_type = String.valueOf(mDeputySchedule.getDeal_type());
        mTvDealType.setText(mDeputySchedule.getDeal_type_txt());
        process_type = String.valueOf(mDeputySchedule.getProcess_type());
        mTvProcessType.setText(DeputyNodeFlowEnum.getEnumBytype(mDeputySchedule.getProcess_type()).getName());
        // Runs the same flow layout as a manual pick, so the panels and finish button match the
        // stored flow.
        showDiffBySelect(mDeputySchedule.getProcess_type());
        selectDepartmentId = null ==mDeputySchedule.getDeal_department_id()?null:String.valueOf(mDeputySchedule.getDeal_department_id());
        mTvDealDepartmentType.setText(Pub.isStringEmpty(mDeputySchedule.getDeal_department_name()) ? "选择" : mDeputySchedule.getDeal_department_name());
        List<String> imageList = VoiceTool.getImageList(mDeputySchedule.getContent());
        List<VoiceModel> voiceList = VoiceTool.getVoiceList(mDeputySchedule.getContent());
        String dealString = VoiceTool.getContentString(mDeputySchedule.getContent());
        mEtDealWith.setText(dealString);
        mPicVoiceView.setServerData(voiceList,imageList);
    }


    /**
     * Re-enables both buttons, including the finish button, whatever the current flow is.
     */
    @Override
    public void addError() {
        mActionOne.setEnabled(true);
        mActionTwo.setEnabled(true);
    }
}
