/*
 * Shows a pull-to-refresh list of visit records and opens a record's detail on tap. The hosting
 * screen pushes filter values through refreshData or refreshDataSearch, which store them in the
 * presenter and then force a reload. setTotal writes a total count into the header. A type flag
 * from the arguments decides whether the first onRefresh is skipped, and it is passed on to the
 * detail screen. The list also reloads when an ADD_VISIT_SUCCESS event arrives.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.ui.swipe.SwipeItemLayout;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;

public class VisitListFragment extends WxListQuickFragment<VisitDetail, VisitListView, VisitListPresenter> implements VisitListView {

    @BindView(R.id.tv_list_size)
    TextView tv_list_size;

    /**
     * type comes from the arguments and defaults to 0; count only tracks whether onRefresh has
     * already been called once.
     */
    int type=0,count=0;
    public static VisitListFragment newInstance(int type,String start_at,String end_at) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("visit_start_at", start_at);
        bundle.putString("visit_end_at", end_at);
        VisitListFragment contentFragment = new VisitListFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
    }

    @Override
    public void onRefresh() {
        // With type 1 every refresh goes through. With any other type, the first call only moves
        // count from 0 to 1 and loads nothing; the second and later calls refresh, and count is
        // never reset.
        if(type==1) {
            super.onRefresh();
        }else{
            if(count==0) {
                count++;
            }else{
                super.onRefresh();
            }
        }

    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_visit_home_list); //item信息
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Stops the refresh indicator after the base setup.
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    @NonNull
    @Override
    public VisitListPresenter createPresenter() {
        return new VisitListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final VisitDetail model, int layoutPosition) {
        //显示头像和姓名
        GlideHelps.showRoundImage(model.getVisitor().getAvatar(), (ImageView) helper.getView(R.id.cover_image), R.drawable.head_default);
        helper.setText(R.id.tv_fullname, model.getVisitor().getFullname());
        //显示走访单位
        helper.setText(R.id.tv_organization_name, model.getOrganization().getOrganization_name());

        // Content is passed through VoiceTool first, and the content line is hidden when the
        // result is empty.
        String str = VoiceTool.getContentString(model.getContent());

        //显示内容
        helper.setText(R.id.tv_content_p, str);
        helper.getView(R.id.tv_content_p).setVisibility(Pub.isStringEmpty(str)?View.GONE:View.VISIBLE);
        helper.setText(R.id.tv_visit_at, model.getVisit_at());

        helper.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a visitor do not open the detail. The detail receives this list's
                // type, the visit id and the visitor's customer id.
                if (model != null && model.getVisitor() != null) {
                    addFragment(VisitDetailFragment.newInstance(type, model.getOrganization_visit_id(), model.getVisitor().getCustomer_id()));
                }
            }
        });

        helper.setText(R.id.tv_visit_type,model.getVisit_type_txt());
    }


    @Override
    public void setTotal(int total) {
        // For a total of 12, the header reads 总计12条记录.
        tv_list_size.setText(String.format("总计%s条记录", total));
        tv_list_size.setVisibility(View.VISIBLE);
    }

    public void refreshData(String start_at,String end_at,String cityId,String areaId,String townId) {
        // The filters must reach the presenter before onRefreshForce, which reloads with them.
        // Unlike the search variant, this method also shows a loading indicator.
        showLoading(true);
        getPresenter().refreshData(start_at,end_at,cityId,areaId, townId);
        onRefreshForce();
    }
    public void refreshDataSearch(String keyword,String cityId,String areaId,String townId) {
        getPresenter().refreshDataSearch(keyword,cityId,areaId,townId);
        onRefreshForce();
    }
    @Override
    public void event(int message) {
        super.event(message);
        // Only message ADD_VISIT_SUCCESS forces a reload; all messages still go to the base class first.
        if (message == WxAction.ADD_VISIT_SUCCESS) {
            onRefreshForce();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
