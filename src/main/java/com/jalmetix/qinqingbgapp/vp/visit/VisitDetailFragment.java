/*
 * Shows one visit's details: organization, visitor, date, types, text and a two-column image grid.
 * onRefresh asks the presenter to load the visit, and showDetail fills the views, reveals the
 * content that init hid, and wires the edit button to open VisitSubmitLogFragment for this visit.
 * The edit button is made visible only when the visit's customer id equals the one stored in
 * Config and the role holds permission 14. showDetail refills imageList, and the image click
 * shares it to open the full-size viewer at the tapped item.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.common.HomeServerModel;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.ui.WxImageView;
import com.jalmetix.qinqingbgapp.vp.album.ShowBigImageActivity;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.view.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class VisitDetailFragment extends WxFragment<VisitDetail, VisitDetailView, VisitDetailPresenter> implements VisitDetailView {

    @BindView(R.id.tv_organization_name)
    TextView mTvOrganizationName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_org_tel)
    TextView mTvOrgTel;
    @BindView(R.id.tv_fullname)
    TextView mTvFullName;
    @BindView(R.id.tv_visit_at)
    TextView mTvVisitAt;
    @BindView(R.id.tv_org_type)
    TextView mTvOrgType;
    @BindView(R.id.tv_visit_type)
    TextView mTvVisitType;
    @BindView(R.id.tv_is_all)
    TextView mTvIsAll;
    @BindView(R.id.tv_content_p)
    TextView mTvContentP;
    @BindView(R.id.recycle_image)
    RecyclerView mRecycleImage;
    @BindView(R.id.wx_edit)
    WxTextView mWxEdit;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;

    /**
     * The organization id is stored under the key "type", which getParamsFromBundle reads back
     * into the type field.
     */
    public static VisitDetailFragment newInstance(int organizationId, int visitId, String customer_id) {
        VisitDetailFragment mFragment = new VisitDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type", organizationId);
        args.putInt("id", visitId);
        args.putString("customer_id" , customer_id);
        mFragment.setArguments(args);
        return mFragment;
    }

    int type = 0;
    String mCustomerId;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
        mCustomerId = getParamsString("customer_id");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_visit_detail;
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // When the ids differ, the edit button keeps its layout visibility. When they match,
        // permission 14 decides between VISIBLE and GONE.
        if (TextUtils.equals(mCustomerId , Config.getCustomer_id()))
        mWxEdit.setVisibility(RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_14.getId())?View.VISIBLE:View.GONE);
        // INVISIBLE keeps the layout's space while hiding the content until showDetail has data.
        mLayoutContent.setVisibility(View.INVISIBLE);
        initRecyImage();
    }

    BaseQuickAdapter imageAdapter;

    private void initRecyImage() {
        RecyclerViewUtils.initGridRecyclerView(mRecycleImage, getContext(), 2);
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.square_image) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                WxImageView mImageCalendar = (WxImageView) helper.getView(R.id.square_image_item_squareimage);
                mImageCalendar.setScaleType(ImageView.ScaleType.CENTER_CROP);

                GlideHelps.showImage(item, mImageCalendar);
                mImageCalendar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the whole image list, so the viewer starts at the tapped image.
                        // getAdapterPosition is read at click time, not when the row was bound.
                        ShowBigImageActivity.show(getContext(), getHoldingActivity(), imageList, helper.getAdapterPosition());
                    }
                });
            }
        };
        mRecycleImage.setAdapter(imageAdapter);
        mRecycleImage.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().governmentHelpShow();

    }

    @NonNull
    @Override
    public VisitDetailPresenter createPresenter() {
        return new VisitDetailPresenter();
    }

    /**
     * Shared by the grid adapter, the click handler and showDetail, so it is cleared and refilled
     * in place rather than replaced.
     */
    final ArrayList<String> imageList = new ArrayList<>();

    @Override
    public void showDetail(VisitDetail visitDetail) {
        // A null result leaves the content hidden.
        if (visitDetail == null) return;
        List<HomeServerModel> converList = new ArrayList<>();
        // The content string is split into typed segments. "p" segments go into a single TextView,
        // so with several, the last one shown wins. "img" segment values become the grid images.
        List<HomeServerModel> voiceTool = VoiceTool.getDivideFormatList(visitDetail.getContent());
        mLayoutContent.setVisibility(View.VISIBLE);
        // A missing organization shows an empty name, address and phone.
        mTvOrganizationName.setText(visitDetail.getOrganization() != null ? visitDetail.getOrganization().getOrganization_name() : "");//企业名称
        mTvOrgAddress.setText(visitDetail.getOrganization() != null ? visitDetail.getOrganization().getAddress() : "");//企业地址
        mTvOrgTel.setText(visitDetail.getOrganization() != null ? visitDetail.getOrganization().getMobile() : "");
        mTvFullName.setText(visitDetail.getVisitor().getFullname());
        mTvVisitAt.setText(visitDetail.getVisit_at());
        mTvOrgType.setText(visitDetail.getOrganization_type_txt());
        mTvVisitType.setText(visitDetail.getVisit_type_txt());
        // Only an is_all of 1 shows "是"; any other value shows "否".
        mTvIsAll.setText((1 == visitDetail.getIs_all()) ? "是" : "否");
        // Emptied first so that a reload does not append the same images again.
        imageList.clear();
        for (int i = 0; i < voiceTool.size(); i++) {
            HomeServerModel model = voiceTool.get(i);
            if (model.getType() == "p") {
                mTvContentP.setText((model.getValue()));
            } else if (model.getType() == "img") {
                imageList.add(model.getValue());
            }
        }
        imageAdapter.setNewData(imageList);

        mWxEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the log editor with 1 and this visit's organization_visit_id as text.
                addFragment(VisitSubmitLogFragment.newInstance(1, String.valueOf(visitDetail.getOrganization_visit_id())));
            }
        });


    }

    @Override
    public void event(int what) {
        super.event(what);
        // Event ADD_VISIT_SUCCESS reloads this visit.
        if (what == WxAction.ADD_VISIT_SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "走访详情";
    }
}
