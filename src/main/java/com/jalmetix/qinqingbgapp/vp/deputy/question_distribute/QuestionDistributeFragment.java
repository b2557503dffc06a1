/*
 * One tab of the distribution screen: a list of candidate dealers loaded by the presenter, with a
 * single-choice checkbox on each row. The type argument picks the row layout. Type "0" shows a
 * contact marker, and type "1" shows a move-to-top icon that asks the presenter to re-sort. The
 * selection is tracked by selectPosition plus the select flag on each model. The activity reads it
 * through getSelectPerson and clears it through notifySelectNone when the other tab gets a
 * selection.
 */
package com.jalmetix.qinqingbgapp.vp.deputy.question_distribute;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.BoolEnum;

public class QuestionDistributeFragment extends WxListQuickFragment<DeputyPerson, QuestionDistributeView, QuestionDistributePresenter> implements QuestionDistributeView {
    /**
     * Checkbox of the last clicked row, unchecked directly when another row is clicked.
     */
    private WxCheckBox selectCheckBox;
    private String type;
    /**
     * Adapter index of the selected row, or -1 when nothing is selected in this tab.
     */
    private int selectPosition = -1;
    @NonNull
    @Override
    public QuestionDistributePresenter createPresenter() {
        return new QuestionDistributePresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsString("type");
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder().
                setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle).
                setItemResourceId(R.layout.item_que_distri);
    }


    @Override
    protected void doConvert(BaseViewHolder helper, final DeputyPerson model, final int position) {
        helper.getView(R.id.view_line);
        FrameLayout flOption = helper.getView(R.id.fl_option);
        ImageView ivTop = helper.getView(R.id.iv_top);
        TextView tvContact = helper.getView(R.id.tv_contact);
        TextView tvPosition = helper.getView(R.id.tv_position);
        tvPosition.setText(model.getServant() != null ? model.getServant().getPosition() : "");
        // Row views are reused between positions, so each branch resets the marker or icon that
        // the other type may have made visible.
        if (TextUtils.equals("0", type)) {
            flOption.setVisibility(View.VISIBLE);
            if (ivTop.getVisibility() == View.VISIBLE) {
                ivTop.setVisibility(View.INVISIBLE);
            }
            // The contact marker shows only when the servant exists and its is_relater value
            // counts as true under BoolEnum.
            if (model.getServant() != null && BoolEnum.isTrue(model.getServant().getIs_relater())) {
                tvContact.setVisibility(View.VISIBLE);
            }else{
                tvContact.setVisibility(View.INVISIBLE);
            }
        } else if (TextUtils.equals("1", type)) {
            flOption.setVisibility(View.VISIBLE);
            if (tvContact.getVisibility() == View.VISIBLE) {
                tvContact.setVisibility(View.INVISIBLE);
            }
            // The first row is already on top, so it gets no move-to-top icon.
            if (position != 0) {
                ivTop.setVisibility(View.VISIBLE);
                ivTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Pub.isListExists(getAdapter().getData())) {
                            // Moves this row ahead of the current first row; the presenter's sort
                            // computes the new value.
                            getPresenter().sort(model, getAdapter().getData().get(0));
                        }
                    }
                });
            } else {
                ivTop.setVisibility(View.INVISIBLE);
            }
        } else {
            flOption.setVisibility(View.INVISIBLE);
        }
        final WxCheckBox checkbox_select = helper.getView(R.id.checkbox_select);
        checkbox_select.setCheck(model.isSelect());
        checkbox_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous choice is unchecked both on screen and in its model, so the old row
                // no longer reports itself as selected.
                if (selectCheckBox != null) {
                    selectCheckBox.setCheck(false);
                    if (selectPosition != -1) {
                        getAdapter().getData().get(selectPosition).setSelect(false);
                    }
                }
                selectCheckBox = checkbox_select;
                selectPosition = position;
                model.setSelect(true);
                checkbox_select.setCheck(true);
                ((QuestionDistributeActivity)getHoldingActivity()).notifySelectRefresh(type);
            }
        });
        helper.setText(R.id.tv_address, String.format("%s %s", model.getServant() != null ? model.getServant().getC_a_t_name() : "", model.getServant() != null ? model.getServant().getDepartment_name() : ""));
        helper.setText(R.id.tv_fullname, model.getServant() != null ? model.getServant().getFullname() : "");

        RatioCornerImageView user_head = helper.getView(R.id.user_head);

        GlideHelps.showUserHeadImage(model.getServant() != null ? model.getServant().getAvatar() : "", user_head, "0");
    }

    /**
     * Forwards to the holding activity, which must be a QuestionDistributeActivity for the cast to
     * succeed.
     */
    @Override
    public void addSuccess() {
        ((QuestionDistributeActivity)getHoldingActivity()).addSuccess();
    }

    public DeputyPerson getSelectPerson(){
        // With no recorded position the tab reports no selection, even if some model still carries
        // the flag.
        if(selectPosition != -1){
            // Look up the checked row in the current data, since a reload can move rows.
            for (DeputyPerson person : getAdapter().getData()) {
                if (person != null && person.isSelect()) {
                    return person;
                }
            }
        }
        return null;
    }

    public void notifySelectNone(){
        try {
            // When selectPosition is -1 this get throws, the empty catch swallows it, and nothing
            // changes, so calling this on a tab with no selection has no effect.
            DeputyPerson deputyPerson = getAdapter().getData().get(selectPosition);
            deputyPerson.setSelect(false);
            getAdapter().getData().set(selectPosition,deputyPerson);
            getAdapter().notifyDataSetChanged();
            // The position is reset only after the row's flag was cleared and the list redrawn.
            selectPosition = -1;
        }catch (Exception e){
        }
    }
}
