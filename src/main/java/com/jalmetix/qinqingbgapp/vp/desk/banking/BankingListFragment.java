/*
 * Shows a paged list of finance items, each with a cover image, a title, a horizontal tag list and
 * a view count, under a header that gives the record total. The paging and list machinery comes
 * from WxListQuickFragment. BankingListPresenter fetches the pages and calls setTotalNum and
 * setList back on this view. The presenter's ParamModel is shared state: the search icon passes it
 * on, and tapping an item writes that item's article id into it before the detail page opens.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.EasyAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.tool.recycleview.ViewHolder;

public class BankingListFragment extends WxListQuickFragment<HttpFamilyPolicy, BankingListView, BankingListPresenter> implements BankingListView {

    TextView totalNum;

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl
                .Builder()
                .setAppTitle("亲清金融")
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setItemResourceId(R.layout.fragment_banking_list_item)
                .setHeadViewId(R.layout.fragment_family_policy_head)
                .setSetRightIcon(R.drawable.ic_sousuo_wdw_xh)
                .setSetViewInVisible(17);
    }

    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        StwActivityChangeUtil.toPolicySearchActivity(getContext(), getPresenter().getParamModel());
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // Caches the header's counter view; setTotalNum depends on this having run first, because
        // totalNum stays null until then.
        totalNum = domHeadView(R.id.total_num);
    }

    @Override
    @NonNull
    public BankingListPresenter createPresenter() {
        return new BankingListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpFamilyPolicy model, int position) {
        GlideHelps.showImage169Hold(model.getTheme_img(), helper.getView(R.id.image));
        ((TextView) helper.getView(R.id.title_name)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");

        // A new horizontal layout manager and tag adapter are set on every bind, so a recycled row
        // never keeps the tags of the item it showed before.
        RecyclerViewUtils.initHorizotalRecyclerView(helper.getView(R.id.recycle_view), getContext());
        EasyAdapter brandAdapter = initBrandAdapter();
        ((RecyclerView) helper.getView(R.id.recycle_view)).setAdapter(brandAdapter);
        brandAdapter.putList(model.getArticle_tag());

        ((TextView) helper.getView(R.id.see_num)).setText(model.getPv());
        ((LinearLayout) helper.getView(R.id.layout_item)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This changes the presenter's shared ParamModel in place rather than a copy, so
                // the last tapped article id stays in it for any later screen that reads the
                // model, such as search.
                getPresenter().getParamModel().setArticle_id(model.getArticle_id());
                PolicyDetailsPresenter.show(getHoldingActivity(), getPresenter().getParamModel());
            }
        });
    }

    private EasyAdapter initBrandAdapter() {
        // Binds each HttpBrand tag to its name, showing empty text when the name is null or empty.
        return new EasyAdapter<HttpBrand, ViewHolder>(getContext(), R.layout.fragment_banking_list_brand_item) {

            @Override
            public void convert(ViewHolder holder, HttpBrand val, int position) {
                ((TextView) holder.getView(R.id.brand_view)).setText(Pub.isStringNotEmpty(val.getName()) ? val.getName() : "");
            }

        };
    }

    @Override
    public void setTotalNum(int totalNum) {
        // Hides the whole header when the total is zero or negative: for example, 0 hides it,
        // while 12 shows it with the formatted count.
        mHeadView.setVisibility(totalNum > 0 ? View.VISIBLE : View.GONE);
        this.totalNum.setText(String.format("总计%s条记录", totalNum));
    }
}
