/*
 * Search screen for picking a person or department. The typed keyword goes to
 * ReferOrgDepartSearchPresenter and the list reloads; tapping a row sends that person back under
 * SELECT_REFER_ORG_DEPART and then calls OnLeftMenuClick. The item extra chooses how rows are
 * filled, and the presenter sends it as distribute_to. actionType, which the text watcher keeps in
 * step with the box, decides whether the search button searches or finishes the activity.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.deputy.DeputyPerson;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.BoolEnum;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表
 */
public class ReferOrgDepartSearchActivity extends WxListQuickActivity<DeputyPerson, ReferOrgDepartSearchView, ReferOrgDepartSearchPresenter> implements ReferOrgDepartSearchView
{

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;

    /**
     * 0 while the box is empty and 1 once it holds text; onClick reads it to choose between search
     * and finish.
     */
    int actionType;
    /**
     * Emptying the box resets this field to "", but the presenter keeps its last keyword until the
     * next search sets it.
     */
    protected String keyword;
    /**
     * Defaults to 0 when no extra is given. Value 0 turns on the position, contact and option
     * parts of each row in doConvert.
     */
    private int item;

    /**
     * The bundle is empty, so item falls back to 0.
     */
    public static void show(Context context)
    {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ReferOrgDepartSearchActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Context context, int item)
    {
        Intent intent = new Intent(context, ReferOrgDepartSearchActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle()
    {
        super.getParamsFromBundle();
        // An absent extra yields 0, the same value as the other show overload with item 0.
        item = getParamsInt("item",0);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams()
    {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.activity_search)
                .setItemResourceId(R.layout.item_que_distri);
    }

    /**
     * Matches the layout set in initWxQuickParams, so both set-up paths inflate activity_search.
     */
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_search;
    }

    @Override
    protected void execEmptyView()
    {
        super.execEmptyView();
        // Runs after the base empty view is set up, so this text replaces the default first line.
        getmEmptyLayout().setWxFirstTextView("没有搜索到相关部门");

    }

    @Override
    protected void init()
    {
        super.init();
        GradientDrawable drawable = new GradientDrawable();
        // A 17dp corner radius on a fully opaque light grey fill gives the search box its pill
        // shape.
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17)); // 半径
        drawable.setColor(0xfff5f5f5);
        mEditSearch.setBackground(drawable);

        mEditSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Reads the EditText directly rather than s; both hold the same text after the
                // change.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    // The keyword is only reset on empty input. With text present the keyword is
                    // set when a search is submitted, not while typing.
                    keyword = "";
                } else {
                    mTvSearch.setText("搜索");
                    actionType = 1;
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setHint("请输入部门名称、姓名进行检索");
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Both the keyboard's search action and a key event with KEYCODE_UNKNOWN submit.
                // Returning true consumes the action even when nothing is searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    keyword = mEditSearch.getText().toString();
                    // An empty keyword sends no request and leaves the keyboard open.
                    if (Pub.isStringNotEmpty(keyword)) {
                        getPresenter().setKeyword(keyword);
                        // setKeyword has to come before onRefresh so that the presenter's setMap
                        // puts the new keyword into the request.
                        onRefresh();
                        /*隐藏软键盘*/
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void doConvert(BaseViewHolder helper, DeputyPerson model, int position)
    {

        // Only item 0 fills the position and shows contact and option views, and those only when
        // the servant's is_relater is true. Other item values leave these views as the layout has
        // them.
        if (item == 0) {
            TextView tv_contact = helper.getView(R.id.tv_contact);
            FrameLayout fl_option = helper.getView(R.id.fl_option);
            ImageView iv_top = helper.getView(R.id.iv_top);
            iv_top.setVisibility(View.GONE);
            TextView tv_position = helper.getView(R.id.tv_position);
            tv_position.setText(model.getServant() != null ? model.getServant().getPosition() : "");
            if (model.getServant() != null && BoolEnum.isTrue(model.getServant().getIs_relater())) {
                fl_option.setVisibility(View.VISIBLE);
                tv_contact.setVisibility(View.VISIBLE);
            } else {
                tv_contact.setVisibility(View.GONE);
                // INVISIBLE keeps the option area's space in the row, while the contact label uses
                // GONE and takes none.
                fl_option.setVisibility(View.INVISIBLE);
            }
        }
        WxCheckBox checkBox = helper.getView(R.id.checkbox_select);
        // The selection checkbox from item_que_distri is hidden in every row of this search list.
        checkBox.setVisibility(View.GONE);
        // This line and those below fall back to empty values when getServant() is null, as above.
        helper.setText(R.id.tv_address, model.getServant() != null ? String.format("%s %s", model.getServant().getC_a_t_name(), model.getServant().getDepartment_name()) : "");
        helper.setText(R.id.tv_fullname, model.getServant() != null ? model.getServant().getFullname() : "");
        RatioCornerImageView imageView = (RatioCornerImageView) helper.getView(R.id.user_head);
        GlideHelps.showUserHeadImage(model.getServant() != null ? model.getServant().getAvatar() : null, imageView, "0");

        helper.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picked person is sent as a one-element list under key SELECT_REFER_ORG_DEPART before
                // OnLeftMenuClick runs.
                List<Object> list = new ArrayList<>();
                list.add(model);
                notifyListBack(WxAction.SELECT_REFER_ORG_DEPART, list);
                OnLeftMenuClick();
            }
        });
    }

    @Override
    public ReferOrgDepartSearchPresenter createPresenter()
    {
        return new ReferOrgDepartSearchPresenter();
    }

    @Override
    public String setAppTitle()
    {
        return "";
    }

    /**
     * Clicks here are filtered twice, by isFastDoubleClick and by the binding's debouncing
     * listener.
     */
    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.tv_search:
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // With text present this searches like the keyboard action but leaves the keyboard
                // open; with an empty box the button acts as cancel and finishes the activity.
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    getPresenter().setKeyword(keyword);
                    onRefresh();
                } else {
                    finish();
                }
                break;
            case R.id.iv_clear_text:
                // Setting empty text fires afterTextChanged, which sets actionType to 0, hides
                // this button and clears keyword.
                mEditSearch.setText("");
                break;
        }
    }
}
