/*
 * Shows the processing timeline of a deputy request as a list, one DeputySchedule per row, with
 * DeputyDealDetailDecoration drawing the dot and connecting line beside each row. doConvert fills
 * each row with the dealer's avatar, name and role, the status and time, a foldable description,
 * an optional image strip, an optional voice list and an optional edit action. The type argument
 * read from the bundle helps decide whether that edit action appears. Fold state is stored on each
 * DeputySchedule, so it survives when a row is bound again. An ADD_DEPUTY_DEALWITH_SUCCESS event
 * reloads the list.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyNodeFlowEnum;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.common.OptionEnum;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputySchedule;
import com.jalmetix.qinqingbgapp.ui.WxImageView;
import com.jalmetix.qinqingbgapp.ui.weight.HomeOptionRecycleView;
import com.jalmetix.qinqingbgapp.vp.album.ShowBigImageActivity;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.jalmetix.qinqingbgapp.vp.common.AudioPlayerInstance;
import com.jalmetix.qinqingbgapp.vp.common.EventVoiceDetailAdapter;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请事件轨迹
 */
public class DeputyDealDetailFragment extends WxListQuickFragment<DeputySchedule, DeputyDealDetailView, DeputyDealDetailPresenter>
        implements DeputyDealDetailView {

    public static DeputyDealDetailFragment newInstance(int type, String scheduleId) {
        DeputyDealDetailFragment f = new DeputyDealDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type", type); //1显示修改 2完成
        args.putString("help_id", scheduleId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Only the type is read here; doConvert later uses it to decide whether the edit action
        // can appear.
        type = getParamsInt("type");
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl. Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_deputy_deal_with_detail);
    }


    @Override
    protected void init(View view) {
        super.init(view);
        // Cached once, so doConvert can check the platform for each row without asking Config
        // again.
        mPlatformEnum = Config.getPlatform();
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.addItemDecoration(new DeputyDealDetailDecoration(getContext()));
    }

    @NonNull
    @Override
    public DeputyDealDetailPresenter createPresenter() {
        return new DeputyDealDetailPresenter();
    }

    /**
     * Shared audio player; a voice row hands it the row's holder and model when that row reports a
     * change.
     */
    private final   AudioPlayerInstance      instance = AudioPlayerInstance.getInstance();
    PlatformEnum mPlatformEnum;
    int type;

    @Override
    protected void doConvert(BaseViewHolder helper, final DeputySchedule model, final int position) {
        /** 代办人头像 头像 */
        GlideHelps.showRoundImage(model.getDealer() != null ? model.getDealer().getAvatar() : "", (ImageView) helper.getView(R.id.cover_image), R.drawable.head_default);

        /** 代办人姓名 */
        helper.setText(R.id.tv_fullname, model.getDealer() != null ? model.getDealer().getFullname() : model.getDealer_name());

        /** 状态 */
        helper.setText(R.id.tv_status, Pub.isStringNotEmpty(model.getProcess_type_txt()) ? model.getProcess_type_txt() : model.getStatus_txt());

        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.black2));

        /** 时间 */
        helper.setText(R.id.tv_updated_at, model.getUpdated_at());

        /** 角色 */
        helper.setText(R.id.tv_dealer_role_txt, String.format("(%s)", model.getDealer_role_txt()));



        /** 描述 */
        helper.setText(R.id.tv_content,  Pub.isStringNotEmpty(model.getContentString()) ? DeputyNodeFlowEnum.getEnumBytype(model.getProcess_type()).getTitle() + "：" + model.getContentString() : "");
        // When content is present it is prefixed with the title of the DeputyNodeFlowEnum entry
        // for the process type, joined by a full-width colon; when content is empty the view is
        // hidden.
        helper.getView(R.id.tv_content).setVisibility(Pub.isStringNotEmpty(model.getContentString()) ? View.VISIBLE : View.GONE);
        final TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        final LinearLayout layout_flod = (LinearLayout) helper.getView(R.id.layout_flod);
        final TextView tv_flod = (TextView) helper.getView(R.id.tv_flod);
        final ImageView iv_arrow = (ImageView) helper.getView(R.id.iv_arrow);
        // Hidden first, so a reused row does not keep the toggle of its previous item until the
        // check below has run.
        layout_flod.setVisibility(View.GONE);
        // Posted so the check runs after the TextView has been laid out with the line limit set
        // below; before layout, getLayout() is null and the check returns early.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (tv_content == null || tv_content.getLayout() == null) {
                    return;
                }

                // The toggle is needed when the text is already unfolded or when the last shown
                // line was cut off; for example, five lines of content folded to three leave an
                // ellipsis on the third line, so the toggle appears with the "展开" label.
                if (model.isFlagUnfold() || tv_content.getLayout().getEllipsisCount(tv_content.getLineCount() - 1) > 0) {
                    layout_flod.setVisibility(View.VISIBLE);
                    setTextViewFold(tv_flod, iv_arrow, model.isFlagUnfold());
                } else {
                    layout_flod.setVisibility(View.GONE);
                }
            }
        });
        // The fold state comes from the model, so a row bound again after scrolling keeps it; a
        // folded row shows at most three lines ending in an ellipsis.
        tv_content.setEllipsize(model.isFlagUnfold() ? null : TextUtils.TruncateAt.END);
        tv_content.setMaxLines(model.isFlagUnfold() ? Integer.MAX_VALUE : 3);

        layout_flod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.isFlagUnfold()) {
                    tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    tv_content.setMaxLines(3);
                } else {
                    tv_content.setEllipsize(null);
                    tv_content.setSingleLine(false);
                }
                // The stored flag is flipped after the view has changed, and the label is then set
                // from the new value.
                model.toggleUnfold();
                setTextViewFold(tv_flod, iv_arrow, model.isFlagUnfold());
            }
        });


        /** 图片 */
        RecyclerView imageRecycle = (RecyclerView) helper.getView(R.id.recycle_image);
        if (Pub.isListExists(model.getImageList())) {
            imageRecycle.setVisibility(View.VISIBLE);
            RecyclerViewUtils.initHorizotalRecyclerView(imageRecycle, getContext());
            // A new adapter is built on every bind; tapping an image opens the full-size viewer at
            // that image's position in the model's image list.
            BaseQuickAdapter<String, BaseViewHolder> mPicAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.square_image) {
                @Override
                protected void convert(final BaseViewHolder helper, String item) {
                    WxImageView imageView = helper.getView(R.id.square_image_item_squareimage);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideHelps.showImage(item, imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowBigImageActivity.show(getContext(), getHoldingActivity(), (ArrayList) model.getImageList(), helper.getAdapterPosition());
                        }
                    });
                }
            };
            imageRecycle.setAdapter(mPicAdapter);
            mPicAdapter.setNewData(model.getImageList());

        } else {
            imageRecycle.setVisibility(View.GONE);
        }


        /** 语音 */
        RecyclerView voiceRecycle = (RecyclerView) helper.getView(R.id.recycle_voice);
        if (Pub.isListExists(model.getVoiceModel())) {
            voiceRecycle.setVisibility(View.VISIBLE);
            RecyclerViewUtils.setNestedScrollFalse(voiceRecycle);
            EventVoiceDetailAdapter mVoiceDetailAdapter = actionWithVoice(voiceRecycle, model.getVoiceModel());
            mVoiceDetailAdapter.setNewData(model.getVoiceModel());
            mVoiceDetailAdapter.setOnItemClickChangeListener(new EventVoiceDetailAdapter.OnItemClickChangeListener() {
                @Override
                public void onChange(VoiceModel voiceModel, BaseViewHolder viewHolder) {
                    instance.setCurrentHolder(true, viewHolder, voiceModel);
                }
            });
        } else {
            voiceRecycle.setVisibility(View.GONE);
        }






        /** 操作 */
        HomeOptionRecycleView recycleViewOption = helper.getView(R.id.recycle_view_option);
        LinearLayout layoutAction = (LinearLayout) helper.getView(R.id.layout_action);
        final List<OptionEnum      > optionList = new ArrayList<>();
        /** 暂时，政府只有最新的节点能编辑 */
        if (PlatformEnum.GOV == mPlatformEnum && type == 1 && position == 0 && Config.getCustomer_id().equals(model.getDealer() != null ? model.getDealer().getCustomer_id() : model.getDealer_id()) && model.getProcess_type() != 0) {
            optionList.add(OptionEnum.EDIT);
        }

        // The option list is set even when it is empty, so a reused row drops an edit action left
        // from its previous item.
        recycleViewOption.setNewData(optionList);
        BaseQuickAdapter adatper = recycleViewOption.getAdatper();


        if (Pub.isListExists(optionList)) {
            layoutAction.setVisibility(View.VISIBLE);
            adatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This position indexes optionList and hides the row position of doConvert.
                    OptionEnum oe = optionList.get(position);
                    switch (oe) {
                        case EDIT:
                            // Passes 1, null and this row's timeline id, as a string, to the
                            // schedule editor.
                            DeputyScheduleEditorActivity.show(getContext(), 1, null, String.valueOf(model.getOrganization_help_timeline_id()));
                            break;
                        default:
                            break;
                    }
                }
            });
        } else
            layoutAction.setVisibility(View.GONE);





    }

    /**
     * true gives the toggle the "收起" label and false gives it the "展开" label, each with its own
     * icon; callers pass the model's unfold flag.
     */
    private void setTextViewFold(TextView textView, ImageView imageView, boolean isFlodUp) {
        if (isFlodUp) {
            textView.setText("收起");
            imageView.setImageResource(R.mipmap.ic_d_c_xiangshang2_xxh);
        } else {
            textView.setText("展开");
            imageView.setImageResource(R.mipmap.ic_d_c_xiala2_xxh);
        }
    }

    /**
     * Sets a vertical LinearLayoutManager, turns off nested scrolling, attaches a new
     * EventVoiceDetailAdapter filled with the list, and returns that adapter so the caller can add
     * a click listener.
     */
    private EventVoiceDetailAdapter actionWithVoice(RecyclerView recyclerView, List<VoiceModel> list) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        RecyclerViewUtils.setNestedScrollFalse(recyclerView);
        EventVoiceDetailAdapter mAdapter = new EventVoiceDetailAdapter(0);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        return mAdapter;
    }

    @Override
    public void event(int code) {
        super.event(code);
        // ADD_DEPUTY_DEALWITH_SUCCESS: schedule editing finished, reload the list
        if (code == WxAction.ADD_DEPUTY_DEALWITH_SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
