/*
 * Notice or questionnaire list screen built on NoticeFrament's rows, with NoticeListPresenter
 * loading the data. It reads the same "model" argument to pick its title. Each row opens the
 * detail screen with the presenter's ParamModel after writing that row's article id into it.
 */
package com.jalmetix.qinqingbgapp.vp.desk.notice;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.jalmetix.qinqingbgapp.vp.visitor.child.NoticeFrament;
import com.jalmetix.qinqingbgapp.vp.visitor.child.NoticePresenter;

/**
 * NoticeFrament 的行，加标题栏、下拉刷新和点击打开详情；由 NoticeListPresenter.newInstance 创建
 */
public class NoticeListFragment extends NoticeFrament {

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // The arguments are read here directly; a missing Bundle, or a missing model, falls back
        // to the notice title.
        ParamModel model = getArguments() == null ? null : (ParamModel) getArguments().getSerializable("model");
        return super.initWxQuickParams()
                .setRefreshEnable(true)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setAppTitle(model != null && model.getType() == 1 ? "问卷调查" : "通知公告");
    }

    @NonNull
    @Override
    public NoticePresenter createPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpFamilyPolicy item, int position) {
        super.doConvert(helper, item, position);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is the single instance the presenter holds, so each tap overwrites its
                // article id; when there is no model, the tap does nothing.
                ParamModel model = ((NoticeListPresenter) getPresenter()).getParamModel();
                if (model != null) {
                    model.setArticle_id(item.getArticle_id());
                    PolicyDetailsPresenter.show(getContext(), model);
                }
            }
        });
    }
}
