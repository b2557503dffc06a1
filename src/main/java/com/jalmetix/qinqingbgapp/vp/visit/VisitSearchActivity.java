/*
 * Search screen for visits: text typed into a rounded field is submitted with the keyboard's
 * search action or the button beside the field, which hands it with the city, area and town ids to
 * the embedded VisitListFragment. The button has two modes: while the field is empty it shows 取消
 * and closes the screen, otherwise it shows 搜索 and searches. A text watcher keeps the label,
 * actionType and the clear icon in step with the field. On the GOV platform, executor roles search
 * without area and town.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DensityUtil;

public class VisitSearchActivity extends WxActivtiy<VisitDetail, VisitHomeView, VisitHomePresenter> implements VisitHomeView  {


    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;

    /**
     * Last submitted text; reset to empty whenever the field becomes empty.
     */
    protected  String keyword;
    /**
     * Location filters start from Config's current customer; init may null area and town.
     */
    private    String city_id = Config.getCustomer().getCity_id();
    private    String area_id = Config.getCustomer().getArea_id();
    private    String town_id = Config.getCustomer().getTown_id();
    VisitListFragment mListFragment;
    /**
     * 1 when the field has text and the button searches, 0 when empty and the button finishes the
     * activity; stays 0 until the first edit.
     */
    int actionType;

    public static void show(Context context) {
        Intent intent = new Intent(context, VisitSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visit_search;
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    @Override
    protected void init() {
        super.init();
        PlatformEnum platform = Config.getPlatform();
        if (PlatformEnum.GOV == platform) {
            // When RoleEnum.isKindOfRole reports one of the two executor roles, area and town are
            // sent as null, leaving the search at city level.
            if (RoleEnum.isKindOfRole(RoleEnum.RoleEnum_EXECUTOR_L,RoleEnum.RoleEnum_EXECUTOR)) {
                area_id = null;
                town_id = null;
            }
        }

        // The list is a fragment declared in the layout, so it is looked up by id rather than
        // created here.
        mListFragment = (VisitListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list);
        GradientDrawable gd = new GradientDrawable();
        // 17dp radius converted to pixels for the device density.
        gd.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        gd.setColor(Color.parseColor("#F5F5F5"));
        mEditSearch.setBackground(gd);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = mEditSearch.getText().toString();
                // Empty text puts the button in finish mode and forgets the keyword; any text puts
                // it in search mode and shows the clear icon.
                if (Pub.isStringEmpty(trim)) {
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
                // Accepts the IME search action or a key event whose code is KEYCODE_UNKNOWN;
                // every other action returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    keyword = mEditSearch.getText().toString();
                    // Empty text is ignored but the action is still consumed, and the keyboard is
                    // not hidden.
                    if (Pub.isStringNotEmpty(keyword)) {

                        mListFragment.refreshDataSearch(
                                keyword,
                                city_id,
                                area_id,
                                town_id);

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public VisitHomePresenter createPresenter() {
        // The search itself goes through mListFragment, not through this presenter.
        return new VisitHomePresenter();
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_text:
                // Clearing the text fires the watcher, which switches the button back to finish
                // mode and resets keyword.
                mEditSearch.setText("");
                break;
            case R.id.tv_search:
                // A tap that Pub.isFastDoubleClick reports as too soon after the last one is
                // ignored.
                if (Pub.isFastDoubleClick()) return;
                // Unlike the keyboard path, this sends the text without an emptiness check and
                // leaves the keyboard open; actionType 1 means the field had text at its last
                // edit.
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    mListFragment.refreshDataSearch(
                            keyword,
                            city_id,
                            area_id,
                            town_id);
                } else {
                    finish();
                }
                break;
        }
    }
}
