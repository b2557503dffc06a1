/*
 * Search screen that reuses FamilyPolicyPresenter and the policy row layout but loads nothing
 * until the user searches. A text watcher switches the right-hand button between cancel and search
 * and shows or hides the clear icon. The keyboard's search action or the button calls search(),
 * which stores the trimmed keyword, writes it into the presenter's ParamModel title, and
 * refreshes. onRefresh guards every load on that keyword, and setTotalNum shows the count header
 * only when there are results.
 */
package com.jalmetix.qinqingbgapp.vp.desk.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickActivity;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListView;
import com.jalmetix.qinqingbgapp.vp.desk.policy.DeskPolicyItemView;
import com.jalmetix.qinqingbgapp.vp.desk.policy.FamilyPolicyPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.steptowin.common.base.Pub;

/**
 * 文章搜索：在 "model"(ParamModel) 的类型(政策/金融/课堂…)里按标题搜索，输入关键字后才加载
 */
public class PolicySearchActivity extends WxListQuickActivity<HttpFamilyPolicy, BankingListView, FamilyPolicyPresenter> implements BankingListView {
    EditText mEditSearch;
    TextView mTvSearch;
    View mIvClearText;
    TextView totalNum;
    /**
     * Stays null or empty until a search runs with non-blank text, which keeps onRefresh from
     * loading.
     */
    String keyword;

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.activity_search)
                .setItemResourceId(R.layout.fragment_family_policy_item)
                .setHeadViewId(R.layout.fragment_family_policy_head);
    }

    @NonNull
    @Override
    public FamilyPolicyPresenter createPresenter() {
        return new FamilyPolicyPresenter();
    }

    @Override
    protected void init() {
        // Set before super.init so the flag is already in place when the base setup runs.
        isUserTitleLayout = false;
        super.init();
        mEditSearch = findViewById(R.id.edit_search);
        mTvSearch = findViewById(R.id.tv_search);
        mIvClearText = findViewById(R.id.iv_clear_text);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Examples: an empty box shows "取消" and hides the clear icon, while typing "a"
                // shows "搜索" and the icon.
                boolean empty = Pub.isStringEmpty(s.toString());
                mTvSearch.setText(empty ? "取消" : "搜索");
                mIvClearText.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button closes the screen when the box is empty and searches otherwise; a box
                // of only spaces counts as text here, but search() trims it and then does nothing.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    finish();
                } else {
                    search();
                }
            }
        });
        mIvClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box triggers afterTextChanged, which resets the button label and
                // hides the icon.
                mEditSearch.setText("");
            }
        });
    }

    private void search() {
        // The keyword is stored before the checks, so a blank search also leaves onRefresh
        // blocked.
        keyword = mEditSearch.getText().toString().trim();
        ParamModel paramModel = getPresenter().getParamModel();
        if (Pub.isStringEmpty(keyword) || paramModel == null) {
            return;
        }
        // The title is the field the list presenters send as their title filter; the keyboard is
        // hidden only after the reload has started.
        paramModel.setTitle(keyword);
        onRefresh();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditSearch.getWindowToken(), 0);
        }
    }

    /**
     * 没有关键字时不加载
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh before any search just closes the spinner instead of loading.
        if (Pub.isStringEmpty(keyword)) {
            closeSwipeRefresh();
            return;
        }
        super.onRefresh();
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        totalNum = domHeadView(R.id.total_num);
        // The header stays hidden until setTotalNum reports results.
        mHeadView.setVisibility(View.GONE);
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        getmEmptyLayout().setWxFirstTextView("没有搜索到相关内容");
    }

    @Override
    public void setTotalNum(int total) {
        // Example: a total of 0 hides the header, while a total of 7 shows it with the text for 7
        // records.
        mHeadView.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        totalNum.setText(String.format("总计%s条记录", total));
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpFamilyPolicy model, int position) {
        DeskPolicyItemView itemView = helper.getView(R.id.list_item);
        itemView.setDeskPolicyData(model);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows exist only after search() has loaded them, and search() returns early
                // without a model, so the model is present here.
                getPresenter().getParamModel().setArticle_id(model.getArticle_id());
                PolicyDetailsPresenter.show(getContext(), getPresenter().getParamModel());
            }
        });
    }
}
