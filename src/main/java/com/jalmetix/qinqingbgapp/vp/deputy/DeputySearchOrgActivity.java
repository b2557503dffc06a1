/*
 * Search screen for organizations: the typed text becomes the presenter's keyword and the list is
 * refreshed. Tapping a row sends that single organization back and closes the screen. A text
 * watcher keeps actionType and the button in step with the box: empty text makes the button a
 * cancel that finishes the activity, and any text makes it a search. show stores the type under
 * "type", the key DeputySearchOrgPresenter.handleArguments reads to choose which list request to
 * make. WxListQuickActivity supplies the list, refresh and empty-view handling.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DeputySearchOrgActivity extends WxListQuickActivity<OrganizationList, DeputySearchOrgView, DeputySearchOrgPresenter> implements DeputySearchOrgView {

    /**
     * Text of the most recent search; the watcher resets it to "" when the box is emptied.
     */
    protected String keyword;

    /**
     * Values for the "type" extra; the presenter chooses its list request from them.
     */
    public static final int TYPE_DEPUTY = 0;
    public static final int TYPE_VISIT = 1;//走访

    @BindView(R.id.edit_search)
    EditText mEditSearch;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    /**
     * 1 while the box has text, so the button searches; 0 while it is empty, so the button
     * cancels. It starts at 0, so an untouched screen cancels.
     */
    int actionType;

    @BindView(R.id.tv_search)
    TextView mTvSearch;

    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;

    /**
     * type should be TYPE_DEPUTY or TYPE_VISIT, because the presenter builds no request for any
     * other value.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, DeputySearchOrgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // This check runs on top of the binder's debouncing; a tap it flags is ignored.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Search with whatever the box holds, then reload the list through onRefresh so
                // the new keyword is sent.
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    getPresenter().setKeyword(keyword);
                    onRefresh();
                } else {
                    finish();
                }
                break;
            case R.id.iv_clear_text:
                // Clearing the text fires the watcher below, which turns the button back into
                // cancel and hides this icon.
                mEditSearch.setText("");
                break;
        }
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
            .setLayoutResId(R.layout.activity_search)
            .setItemResourceId(R.layout.item_organization);
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        getmEmptyLayout().setWxFirstTextView("没有搜索到相关企业");
    }

    @Override
    protected void init() {
        super.init();
        // Builds a rounded light-grey background with a 17dp radius converted to pixels, about
        // 51px at density 3.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        drawable.setColor(0xfff5f5f5);
        mEditSearch.setBackground(drawable);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    // This resets only the activity's copy; the presenter keeps the last searched
                    // keyword until setKeyword is called again.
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles the keyboard's search action and key events that report KEYCODE_UNKNOWN.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) {
                    keyword = mEditSearch.getText().toString();
                    // Empty text starts no search and leaves the keyboard open, but the action is
                    // still consumed by the return below.
                    if (Pub.isStringNotEmpty(keyword)) {
                        getPresenter().setKeyword(keyword);
                        onRefresh();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final OrganizationList item, int position) {
        helper.setText(R.id.tv_name, item.getOrganization_name());
        GlideHelps.showRoundImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_image), R.drawable.company_logo);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<OrganizationList> list = new ArrayList<>();
                list.add(item);
                // Sends a one-item list under code SELECT_ORGANIZATION, so the receiving screen must listen for
                // that same code.
                notifyListBack(WxAction.SELECT_ORGANIZATION, list);
                // Runs the left-menu handler once the result has been sent.
                OnLeftMenuClick();
            }
        });
    }

    @Override
    public DeputySearchOrgPresenter createPresenter() {
        return new DeputySearchOrgPresenter();
    }
}
