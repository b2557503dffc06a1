/*
 * Shows one help request in detail: the presenter loads it, showDetail fills the labels, splits
 * the content into one text paragraph and an image grid, and tells the host activity whether to
 * show its write-schedule button. The content layout stays invisible from init until the first
 * non-null result arrives. imageList is shared by the grid adapter and the full-screen viewer, so
 * both see the same images in the same order. A reload runs on onRefresh and again whenever an
 * ADD_DEPUTY_QUE_SUCCESS event arrives.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyQueEnum;
import com.jalmetix.qinqingbgapp.enumPackage.DeputyStatusEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.common.HomeServerModel;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyDetail;
import com.jalmetix.qinqingbgapp.ui.WxImageView;
import com.jalmetix.qinqingbgapp.vp.album.ShowBigImageActivity;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.view.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class DeputyQueDetailFragment extends WxFragment<DeputyDetail, DeputyQueDetailView, DeputyQueDetailPresenter> implements DeputyQueDetailView {
    @BindView(R.id.tv_organization_name)
    TextView mTvOrganizationName;
    @BindView(R.id.tv_link_name)
    TextView mTvLinkName;
    @BindView(R.id.tv_link_tel)
    TextView mTvLinkTel;
    @BindView(R.id.tv_help_type)
    TextView mTvHelpType;
    @BindView(R.id.tv_content_p)
    TextView mTvContentP;
    @BindView(R.id.tv_urgent)
    TextView mTvUrgent;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.recycle_image)
    RecyclerView mRecycleImage;
    @BindView(R.id.wx_edit)
    WxTextView mWxEdit;
    BaseQuickAdapter<String, BaseViewHolder> imageAdapter;
    /**
     * Image URLs of the current detail. The list is cleared and refilled on each showDetail and
     * handed, with the tapped index, to the full-screen viewer, so a grid index and a viewer index
     * point at the same image.
     */
    final ArrayList<String> imageList = new ArrayList<>();

    /**
     * The presenter's handleArguments reads both values back under these same keys; on the
     * government platform, type 1 selects a different endpoint than any other value.
     */
    public static DeputyQueDetailFragment newInstance(int type, String organization_help_id) {
        DeputyQueDetailFragment fragment = new DeputyQueDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("organization_help_id", organization_help_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Hidden until showDetail receives data, so empty labels never show; INVISIBLE keeps the
        // layout's space reserved.
        mLayoutContent.setVisibility(View.INVISIBLE);
        initRecyImage();
    }

    private void initRecyImage() {
        // Two columns per row.
        RecyclerViewUtils.initGridRecyclerView(mRecycleImage, getContext(), 2);
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.square_image) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                WxImageView imageView = helper.getView(R.id.square_image_item_squareimage);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideHelps.showImage(item, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time, so it gives the item's current
                        // place in imageList.
                        ShowBigImageActivity.show(DeputyQueDetailFragment.this.getContext(), DeputyQueDetailFragment.this.getHoldingActivity(), imageList, helper.getAdapterPosition());
                    }
                });
            }
        };
        mRecycleImage.setAdapter(imageAdapter);
        // With nested scrolling off, the grid scrolls with the enclosing layout instead of on its
        // own.
        mRecycleImage.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_deputy_que_detail;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The presenter answers through showDetail once the request succeeds.
        getPresenter().governmentHelpShow();
    }


    @Override
    public void event(int action) {
        super.event(action);
        // DeputyQueDistriFragment sends ADD_DEPUTY_QUE_SUCCESS after a successful distribution, so the detail
        // reloads here.
        if (action == WxAction.ADD_DEPUTY_QUE_SUCCESS) {
            onRefresh();
        }
    }

    @NonNull
    @Override
    public DeputyQueDetailPresenter createPresenter() {
        return new DeputyQueDetailPresenter();
    }

    @Override
    public void showDetail(final DeputyDetail model) {
        // A null result leaves the screen as it was; on the first load the content stays hidden.
        if (model == null) {
            return;
        }
        List<HomeServerModel> contentList = new ArrayList<>();

        // Splits the content into typed items; only the "p" and "img" types are used below, and
        // any other type is ignored.
        contentList = VoiceTool.getDivideFormatList(model.getContent());
        mLayoutContent.setVisibility(View.VISIBLE);
        // When the organization is absent, the name is empty.
        mTvOrganizationName.setText(model.getOrganization() != null ? model.getOrganization().getOrganization_name() : "");
        mTvLinkName.setText(model.getLink_name());
        mTvLinkTel.setText(model.getLink_tel());
        mTvHelpType.setText(DeputyQueEnum.getEnumBytype(model.getHelp_type()).getName());
        // Cleared before the loop so that a refresh does not append to the previous images.
        imageList.clear();
        for (int i = 0; i < contentList.size(); i++) {
            HomeServerModel item = contentList.get(i);
            // Each "p" item overwrites the text, so with several paragraphs only the last one is
            // shown.
            if ("p".equals(item.getType())) {
                mTvContentP.setText(item.getValue());
                continue;
            }
            if ("img".equals(item.getType())) {
                imageList.add(item.getValue());
            }
        }
        // The adapter gets the same list object that the click handler passes to the viewer.
        imageAdapter.setNewData(imageList);
        // An urgent value of 1 shows the first text; any other value, 0 included, shows the
        // second.
        mTvUrgent.setText(model.getUrgent() == 1 ? "是" : "否");
        mTvStatus.setText(DeputyStatusEnum.getEnumBytype(model.getStatus()).getName());
        // Edit shows only when can_edit is 1. A GONE view receives no clicks, so the listener
        // below can open the submit screen in mode 1 for this request only when editing is
        // allowed.
        mWxEdit.setVisibility(model.getCan_edit() == 1 ? View.VISIBLE : View.GONE);
        mWxEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeputySubmitQueActivity.show(getContext(), 1, model.getOrganization_help_id());
            }
        });
        // The write-schedule button appears only when can_timeline_add is 1 and the status is
        // DeputyStatusEnum_0 or DeputyStatusEnum_1. For example, flag 1 with status
        // DeputyStatusEnum_1 shows it, while flag 0 hides it whatever the status. The host must be
        // a DeputyQueDealActivity, or the cast throws ClassCastException.
        if (1 == model.getCan_timeline_add() && (model.getStatus() == DeputyStatusEnum.DeputyStatusEnum_0.getStatus() || model.getStatus() == DeputyStatusEnum.DeputyStatusEnum_1.getStatus())) {
            ((DeputyQueDealActivity) getHoldingActivity()).showWriteScheduleButton(true);
        } else {
            ((DeputyQueDealActivity) getHoldingActivity()).showWriteScheduleButton(false);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
