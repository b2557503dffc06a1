/*
 * Lets the user search companies by name and shows the results as a list; tapping a row opens the
 * company detail screen. A text watcher switches the right-hand button between cancel (empty box)
 * and search (text present), recording the mode in actionType. Both the keyboard search action and
 * the button copy the box text into keyword, hand it to the presenter and call onRefresh. The
 * presenter's setMap puts its stored keyword into the request, so it must be set before each
 * refresh. doConvert fills each row, and the row click picks the detail mode from two permission
 * checks.
 */
package com.jalmetix.qinqingbgapp.vp.gov.search_company;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickActivity;
import com.jalmetix.qinqingbgapp.vp.gov.detail.CompanyDetailActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DensityUtil;
import com.steptowin.core.tools.ToastTool;

/**
 * 搜索企业
 */
public class SearchCompanyListActivity extends WxListQuickActivity<CompanyModel, SearchCompanyListView, SearchCompanyListPresenter> implements SearchCompanyListView {
    /**
     * Starts the screen with an empty extras bundle, so it always opens with no keyword and an
     * empty search box.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, SearchCompanyListActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    /**
     * 0 means the box is empty and the button closes the screen; 1 means the box has text and the
     * button runs a search. Only the text watcher changes it.
     */
    int actionType;
    /**
     * The last submitted text. It is reset to empty when the box is cleared, but the presenter
     * keeps its own copy until the next submit.
     */
    protected String keyword;

    @Override
    protected void init() {
        // The flag is set ahead of super.init() so that it is already in place when the base setup
        // runs.
        isUserTitleLayout = false;
        super.init();
        // Gives the search box a rounded light-gray background; the 17dp corner radius is
        // converted to pixels for the device density.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtil.dp2px(getContext(), 17.0F));
        background.setColor(0xfff5f5f5);
        mEditSearch.setBackground(background);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. An empty box shows "取消" and hides the clear icon; any
                // text shows "搜索" and the icon. Non-empty text is not copied into keyword here,
                // only on submit.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    mTvSearch.setText("搜索");
                    actionType = 1;
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard search action or a key event reporting KEYCODE_UNKNOWN.
                // Blank input is still consumed, returning true, but no search runs and the
                // keyboard stays open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) {
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        getPresenter().setKeyword(keyword);
                        onRefresh();
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService can return null, so the keyboard is hidden only when
                        // the manager exists.
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                // Any other editor action returns false, which leaves it to the widget's default
                // handling.
                return false;
            }
        });
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.activity_search)
                .setItemResourceId(R.layout.item_company_list);
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        // Runs the base empty-view setup first, then replaces its first line with the "no matching
        // companies" message.
        getmEmptyLayout().setWxFirstTextView("没有搜索到相关企业");
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Drops rapid repeat taps so that one press cannot trigger two refreshes or two
                // finish calls.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // With actionType 0 the box is empty, so the press closes the screen. Otherwise
                // the current text is searched; actionType 1 already guarantees that the text is
                // non-empty.
                if (actionType == 0) {
                    finish();
                } else {
                    keyword = mEditSearch.getText().toString();
                    getPresenter().setKeyword(keyword);
                    onRefresh();
                }
                break;
            case R.id.iv_clear_text:
                // Clearing the box fires afterTextChanged, which switches the button back to
                // cancel and hides this icon.
                mEditSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void setTotal(int total) {

    }

    @NonNull
    @Override
    public SearchCompanyListPresenter createPresenter() {
        return new SearchCompanyListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, CompanyModel item, int position) {
        ImageView companyAvatarImageView = helper.getView(R.id.iv_icon);
        TextView companyNameTextView = helper.getView(R.id.tv_company_name);
        LinearLayout mPhoneNameLayout = helper.getView(R.id.ll_phone_name);
        TextView mTvName = helper.getView(R.id.tv_name);
        final TextView mTvPhone = helper.getView(R.id.tv_phone);
        TextView typeTextView = helper.getView(R.id.tv_type);
        TextView mTvPeopleName = helper.getView(R.id.tv_people_name);
        final TextView mTvPeoplePhone = helper.getView(R.id.tv_people_phone);
        final TextView mTvPeopleStatus = helper.getView(R.id.tv_people_status);
        typeTextView.setText(String.format("企业类型：%s", item.getOrg_typeText()));

        // An empty or null organization mobile number is shown as "/".
        if (!TextUtils.isEmpty(item.getOrg_mobile())) {
            mTvPeoplePhone.setText(item.getOrg_mobile());
        } else {
            mTvPeoplePhone.setText("/");
        }
        // __ holds the status label: a null or empty login_status gives "(未绑定)" in gray, "0" gives
        // "(待激活)" in red and "1" gives "(正常)" in green. Any other value leaves __ empty and keeps
        // whatever text color the reused row view already had.
        String __ = "";
        String login_status = item.getLogin_status();
        if (TextUtils.isEmpty(login_status)) {
            __ = String.format("(%s)", "未绑定");
            mTvPeopleStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        } else {
            switch (login_status) {
                case "0":
                    __ = String.format("(%s)", "待激活");
                    mTvPeopleStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                    break;
                case "1":
                    __ = String.format("(%s)", "正常");
                    mTvPeopleStatus.setTextColor(ContextCompat.getColor(getContext(), R.color._ff56d398));
                    break;
                default:
                    break;
            }
        }
        mTvPeopleStatus.setText(__);
        companyNameTextView.setText(item.getOrganization_name());
        GlideHelps.showRoundImage(item.getLogo(), companyAvatarImageView, R.drawable.company_logo);
        // The assigned-person block is hidden when fullname is empty. The name and phone are
        // filled only when it is shown.
        if (TextUtils.isEmpty(item.getFullname())) {
            mPhoneNameLayout.setVisibility(View.GONE);
        } else {
            mPhoneNameLayout.setVisibility(View.VISIBLE);
            mTvName.setText(String.format("特派员：%s", item.getFullname()));
            mTvPhone.setText(item.getMobile());
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permission checks pass gives show with 0; only the first gives showNoScroll
                // with 1; only the second gives showNoScroll with 0. If neither passes, a
                // no-permission toast appears instead of opening the detail screen.
                boolean isGovCheck = RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_57.getId());
                boolean isMechanismWork = RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_50.getId());
                if (isGovCheck && isMechanismWork) {
                    CompanyDetailActivity.show(getContext(), item, 0);
                } else if (isGovCheck) {
                    CompanyDetailActivity.showNoScroll(getContext(), item, 1);
                } else if (isMechanismWork) {
                    CompanyDetailActivity.showNoScroll(getContext(), item, 0);
                } else {
                    ToastTool.showShortToast(getContext(), getString(R.string.no_permission_operate));
                }
            }
        });
    }

}
