/*
 * Grid of four count tabs whose labels and icons depend on a type attribute. Construction reads
 * the type and builds the tab model with initData. initView then inflates the layout and hands the
 * model's list to a CompanyTabCountAdapter on a four-column grid. initData must run first, because
 * initView reads mTabModel. Later, the refreshCount overloads overwrite the count strings of the
 * adapter's items by position and pass the same list back to the adapter so the grid redraws.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.tab_count.CompanyTabCountAdapter;
import com.jalmetix.qinqingbgapp.ui.company.tab_count.TabModel;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.core.tools.WLog;

import java.util.ArrayList;
import java.util.List;

public class TabCountView extends LinearLayout {

    private CompanyTabCountAdapter mTabCountAdapter;
    private TabModel mTabModel;

    private int mType;
    /**
     * Simple class name, used as the log tag in initData.
     */
    private String TAG = getClass().getSimpleName();

    public TabCountView(Context context) {
        // Both shorter constructors chain into the three-argument one, so all attribute reading
        // and setup happens there.
        this(context, null);
    }

    public TabCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabCountView);
        // Styleable index 0 holds the type; it is 0 when the attribute is absent.
        mType = typedArray.getInt(0, 0);
        typedArray.recycle();

        // initData returns null for a type outside 0 to 6, and initView then throws a
        // NullPointerException when it reads the tab list, so the type must be in that range.
        mTabModel = initData();
        initView();

    }

    /**
     * Available from API 21 only; it repeats the steps of the three-argument constructor rather
     * than chaining to it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabCountView);
        mType = typedArray.getInt(0, 0);
        typedArray.recycle();

        mTabModel = initData();
        initView();

    }

    private void initView() {
        inflate(getContext(), R.layout.stw_tab_count_view, this);
        RecyclerView recyclerView = findViewById(R.id.recycle_view_item);
        int modelSize = mTabModel.getTabSubModel().size();
        // Four columns match the four entries that every initData branch creates, so all tabs fit
        // in one row.
        RecyclerViewUtils.initGridRecyclerView(recyclerView, getContext(), 4);
        mTabCountAdapter = new CompanyTabCountAdapter(0, mType, getContext());
        recyclerView.setAdapter(mTabCountAdapter);
        // The refreshCount methods later read these items back through getData and edit them by
        // position.
        mTabCountAdapter.setNewData(mTabModel.getTabSubModel());
    }

    /**
     * Writes strings[i] to item i. A null or empty entry becomes "0", and that "0" is also written
     * back into the argument array. Items past the last argument keep their counts, and more
     * arguments than items throw IndexOutOfBoundsException. Example: refreshCount("3", "", null)
     * sets the first three items to "3", "0" and "0" and leaves the fourth as it was.
     */
    public void refreshCount(String... strings) {
        if (mTabCountAdapter != null) {
            List<TabModel.TabSubModel> tabSubModel = mTabCountAdapter.getData();
            for (int i = 0; i < strings.length; i++) {
                if (TextUtils.isEmpty(strings[i])) {
                    strings[i] = "0";
                }
                tabSubModel.get(i).count = strings[i];
            }
            mTabCountAdapter.setNewData(tabSubModel);
        }
    }

    /**
     * Same positional update, with the numbers turned into strings: refreshCount(5, 2) sets item 0
     * to "5" and item 1 to "2".
     */
    public void refreshCount(int... count) {
        if (mTabCountAdapter != null) {
            List<TabModel.TabSubModel> tabSubModel = mTabCountAdapter.getData();
            for (int i = 0; i < count.length; i++) {
                tabSubModel.get(i).count = String.valueOf(count[i]);
            }
            mTabCountAdapter.setNewData(tabSubModel);
        }
    }

    /**
     * When isIncludeFirst is false, item 0 keeps its count and count[0] is ignored, but the other
     * values keep their positions. For example, refreshCount(false, 9, 1, 2) leaves item 0 alone,
     * sets item 1 to "1" and sets item 2 to "2". With true it behaves like refreshCount(int...).
     */
    public void refreshCount(boolean isIncludeFirst, int... count) {
        if (mTabCountAdapter != null) {
            List<TabModel.TabSubModel> tabSubModel = mTabCountAdapter.getData();
            for (int i = 0; i < count.length; i++) {
                if (!isIncludeFirst) {
                    if (i == 0) {

                    } else {
                        tabSubModel.get(i).count = String.valueOf(count[i]);
                    }
                } else {
                    tabSubModel.get(i).count = String.valueOf(count[i]);
                }
            }
            mTabCountAdapter.setNewData(tabSubModel);
        }
    }

    /**
     * Each valid type yields one model of four tabs, all starting at count "0", each pairing a
     * label with an icon drawable. Types 0 to 2 and 4 to 6 use company_all, company_wait,
     * company_pass and company_not_pass. Type 3 uses company_all, company_wait_handle,
     * company_handle_ing and company_handle_finish. Types 1 and 2 build identical models, as do
     * types 4, 5 and 6.
     */
    public TabModel initData() {
        String qb = getContext().getString(R.string.company_all);
        String wait = getContext().getString(R.string.company_wait);
        String pass = getContext().getString(R.string.company_pass);
        String notPass = getContext().getString(R.string.company_not_pass);
        String waitHandle = getContext().getString(R.string.company_wait_handle);
        String handleIng = getContext().getString(R.string.company_handle_ing);
        String handleFinish = getContext().getString(R.string.company_handle_finish);
        switch (mType) {
            case 0: {

                List<TabModel.TabSubModel> list = new ArrayList<>();
                list.add(new TabModel.TabSubModel("0", qb, R.drawable.ic_c_b_baob_qb_xh));
                list.add(new TabModel.TabSubModel("0", wait, R.drawable.ic_c_b_baob_blz_xh));
                list.add(new TabModel.TabSubModel("0", pass, R.drawable.ic_c_b_baob_shcg_xh));
                list.add(new TabModel.TabSubModel("0", notPass, R.drawable.ic_c_b_baob_shwtg_xh));
                return new TabModel("拼团管理", "全部", list);
            }
            case 1: {

                List<TabModel.TabSubModel> list = new ArrayList<>();
                list.add(new TabModel.TabSubModel("0", qb, R.drawable.ic_c_c_bg_qb_xh));
                list.add(new TabModel.TabSubModel("0", wait, R.drawable.ic_c_c_bg_dsh_xh));
                list.add(new TabModel.TabSubModel("0", pass, R.drawable.ic_c_c_bg_shtg_xh));
                list.add(new TabModel.TabSubModel("0", notPass, R.drawable.ic_c_c_bg_shbtg_xh));
                return new TabModel("日常销售", "全部", list);
            }
            case 2: {
                List<TabModel.TabSubModel> list = new ArrayList<>();
                list.add(new TabModel.TabSubModel("0", qb, R.drawable.ic_c_c_bg_qb_xh));
                list.add(new TabModel.TabSubModel("0", wait, R.drawable.ic_c_c_bg_dsh_xh));
                list.add(new TabModel.TabSubModel("0", pass, R.drawable.ic_c_c_bg_shtg_xh));
                list.add(new TabModel.TabSubModel("0", notPass, R.drawable.ic_c_c_bg_shbtg_xh));
                return new TabModel("日常销售", "全部", list);
            }
            case 3: {

                List<TabModel.TabSubModel> list = new ArrayList<>();
                list.add(new TabModel.TabSubModel("0", qb, R.drawable.ic_c_a_bb_qb_xh));
                list.add(new TabModel.TabSubModel("0", waitHandle, R.drawable.ic_c_a_bb_dsh_xh));
                list.add(new TabModel.TabSubModel("0", handleIng, R.drawable.ic_c_a_bb_blz_xh));
                list.add(new TabModel.TabSubModel("0", handleFinish, R.drawable.ic_c_a_bb_yjwc_xh));
                return new TabModel("日常销售", "全部", list);
            }
            case 4: {

                List<TabModel.TabSubModel> list = new ArrayList<>();
                list.add(new TabModel.TabSubModel("0", qb, R.drawable.ic_c_c_bg_qb_xh));
                list.add(new TabModel.TabSubModel("0", wait, R.drawable.ic_c_c_bg_dsh_xh));
                list.add(new TabModel.TabSubModel("0", pass, R.drawable.ic_c_c_bg_shtg_xh));
                list.add(new TabModel.TabSubModel("0", notPass, R.drawable.ic_c_c_bg_shtg_xh));
                return new TabModel("日常销售", "全部", list);
            }
            case 5: {

                List<TabModel.TabSubModel> list = new ArrayList<>();
                list.add(new TabModel.TabSubModel("0", qb, R.drawable.ic_c_c_bg_qb_xh));
                list.add(new TabModel.TabSubModel("0", wait, R.drawable.ic_c_c_bg_dsh_xh));
                list.add(new TabModel.TabSubModel("0", pass, R.drawable.ic_c_c_bg_shtg_xh));
                list.add(new TabModel.TabSubModel("0", notPass, R.drawable.ic_c_c_bg_shtg_xh));
                return new TabModel("日常销售", "全部", list);
            }
            case 6: {

                List<TabModel.TabSubModel> list = new ArrayList<>();
                list.add(new TabModel.TabSubModel("0", qb, R.drawable.ic_c_c_bg_qb_xh));
                list.add(new TabModel.TabSubModel("0", wait, R.drawable.ic_c_c_bg_dsh_xh));
                list.add(new TabModel.TabSubModel("0", pass, R.drawable.ic_c_c_bg_shtg_xh));
                list.add(new TabModel.TabSubModel("0", notPass, R.drawable.ic_c_c_bg_shtg_xh));
                return new TabModel("日常销售", "全部", list);
            }

            default: {
                // The exception is only built to form the log message and is not thrown; control
                // falls through to return null.
                WLog.error(TAG, "initData: " + new IllegalArgumentException("mType not right"));
            }
        }
        return null;
    }

    /**
     * Exposes the adapter that initView created, with its items typed as TabModel.TabSubModel.
     */
    public BaseQuickAdapter<TabModel.TabSubModel, BaseViewHolder> getAdapter() {
        return mTabCountAdapter;
    }

}
