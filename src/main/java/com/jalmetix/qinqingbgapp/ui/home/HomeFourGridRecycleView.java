/*
 * Displays a two-column grid of FindVillagerModel cards inside an inflated view_find_villager
 * layout, using a HomeFourGridAdapter. Every constructor runs init, which reads mType from the
 * attributes, builds the adapter and attaches it. Each setter builds a new card list and hands it
 * to the adapter through setNewData: the setGovData variants build two or four government cards,
 * and setCompanyInfoData builds six zeroed company cards. setCompanyInfoDataFirst does not build a
 * list. It edits counts in whatever list the adapter already holds, so it needs the six-card list
 * installed first.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.gov.HomeCountModel;
import com.jalmetix.qinqingbgapp.model.http.home.FindVillagerModel;
import com.jalmetix.qinqingbgapp.ui.home.adapter.HomeFourGridAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;

import java.util.Arrays;
import java.util.List;

public class HomeFourGridRecycleView extends LinearLayout {
    private Context context;
    /**
     * Created once in init and exposed through getmAdapter; every setter below replaces or edits
     * its data.
     */
    HomeFourGridAdapter mAdapter;
    private TextView tvTitle;
    private TextView tvValue;
    private TextView tvValuePercent;
    private ImageView ivIcon;
    private LinearLayout llBottom;

    /**
     * Holds the first attribute of the MeFindVillagerRecycleView styleable, or 0 when it is
     * absent; it is only passed on to the adapter.
     */
    private int mType;

    public HomeFourGridRecycleView(Context context) {
        super(context);
        // There is no AttributeSet on this path, so init leaves mType at its default of 0.
        init(context, null);
    }

    public HomeFourGridRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public HomeFourGridRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {

        this.context = context;
        // The inflated children are attached to this view, which is why the findViewById calls
        // below can reach them.
        View.inflate(context, R.layout.view_find_villager, this);
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycle_view_find_villager);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvValuePercent = (TextView) findViewById(R.id.tv_value_percent);
        // attrs can be null when the view is built in code; obtainStyledAttributes then returns
        // defaults, so getInt yields 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeFindVillagerRecycleView);
        mType = typedArray.getInt(0, 0);
        // The TypedArray must be recycled once it has been read, and before it goes out of scope.
        typedArray.recycle();


        // mType must already be read at this point, because the adapter receives it at
        // construction.
        mAdapter=new HomeFourGridAdapter(0,mType,getContext());
        // The RecyclerView is set up as a grid, with 2 passed to RecyclerViewUtils, before the
        // adapter is attached.
        RecyclerViewUtils.initGridRecyclerView(recycleView, getContext(), 2);
        recycleView.setAdapter(mAdapter);
    }

    /**
     * Hands the ll_bottom container to callers; this class only looks it up.
     */
    public LinearLayout getLlBottom() {
        return llBottom;
    }

    public HomeFourGridAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Passed as the first argument of every FindVillagerModel built in this class.
     */
    String typeId = " ";

    @Deprecated
    public void setGovData(HomeCountModel data) {
        // Each figure starts as "0", so a missing help or visit section shows zeros instead of
        // failing.
        String help_ready_count = "0";
        String help_finish_count = "0";
        String help_total_count = "0";
        String help_percent = "0";
        String visit_total_count = "0";
        String visit_org_count = "0";
        String visit_help_count = "0";
        String visit_review_count = "0";
        HomeCountModel.HelpBean help = data.getHelp();
        if (help != null) {
            help_ready_count = String.valueOf(help.getHelp_ready_count());
            help_finish_count = String.valueOf(help.getHelp_finish_count());
            help_total_count = String.valueOf(help.getHelp_total_count());
            // The percent arrives as a string and is passed through as is, not converted with
            // String.valueOf.
            help_percent = help.getHelp_percent();
        }
        HomeCountModel.VisitBean visit = data.getVisit();
        if (visit != null) {
            visit_total_count = String.valueOf(visit.getVisit_total_count());
            visit_org_count = String.valueOf(visit.getVisit_org_count());
            visit_help_count = String.valueOf(visit.getVisit_help_count());
            visit_review_count = String.valueOf(visit.getVisit_review_count());
        }
        // The last two arguments are the first and second figures: the total, then the ready or
        // org count.
        FindVillagerModel findVillagerModel1 = new FindVillagerModel(typeId, R.drawable.me_shape_r_blue, true, "亲清帮办", help_total_count, help_ready_count);
        FindVillagerModel findVillagerModel2 = new FindVillagerModel(typeId, R.drawable.me_shape_r_red, true, "亲清走访", visit_total_count, visit_org_count);
        // The help finished count is passed as the third figure.
        findVillagerModel1.setThird(help_finish_count);
        // The fourth figure is the percent, and setLabel4Percent(true) marks it as one.
        findVillagerModel1.setFour(help_percent);
        findVillagerModel1.setLabel1("帮办总数");
        findVillagerModel1.setLabel2("未办结");
        findVillagerModel1.setLabel3("已办结");
        findVillagerModel1.setLabel4("完成率");
        findVillagerModel1.setLabel4Percent(true);

        findVillagerModel2.setLabel1("走访总数");
        findVillagerModel2.setLabel2("联企走访");
        findVillagerModel2.setLabel3("帮扶解困");
        findVillagerModel2.setLabel4("考察调研");
        findVillagerModel2.setThird(visit_help_count);
        findVillagerModel2.setFour(visit_review_count);
        // The second visit figure is a plain count, so it is flagged as not a percent.
        findVillagerModel2.setSecondIsPercent(false);

        // Arrays.asList gives a fixed-size list, which supports set but not add or remove.
        List<FindVillagerModel> list = Arrays.asList(findVillagerModel1, findVillagerModel2);
        mAdapter.setNewData(list);

    }
    @Deprecated
    public void setGovData() {
        FindVillagerModel findVillagerModel1 = new FindVillagerModel(typeId, R.drawable.me_shape_r_blue, true, "亲清帮办", "0", "0");
        FindVillagerModel findVillagerModel2 = new FindVillagerModel(typeId, R.drawable.me_shape_r_red, true, "亲清走访", "0", "0");
        FindVillagerModel findVillagerModel3 = new FindVillagerModel(typeId, R.drawable.me_shape_r_yellow, true, "报表审核", "0", "0");
        FindVillagerModel findVillagerModel4 = new FindVillagerModel(typeId, R.drawable.me_shape_r_green, true, "变更审核", "0", "0");

        List<FindVillagerModel> list = Arrays.asList(findVillagerModel1, findVillagerModel2, findVillagerModel3, findVillagerModel4);
        mAdapter.setNewData(list);


    }

    /**
     * Writes two counts into an adjacent pair of cards already in the adapter. For example, type 1
     * with manageCount 5 and linkCount 3 sets card 2 to "5 个" and card 3 to "3 个".
     */
    public void setCompanyInfoDataFirst(int type, int manageCount, int linkCount) {
        List<FindVillagerModel> data = mAdapter.getData();
        int firstPositionIcon = 0;
        int secondPositionIcon = 0;
        // Any type other than 0, 1 or 2 leaves both indexes at 0, so card 0 is first given
        // manageCount and then overwritten with linkCount.
        switch (type) {
            case 0:
                firstPositionIcon = 0;
                secondPositionIcon = 1;
                break;
            case 1:
                firstPositionIcon = 2;
                secondPositionIcon = 3;
                break;
            case 2:
                firstPositionIcon = 4;
                secondPositionIcon = 5;
                break;
        }

        // For type 2 the list must hold at least six cards, which setCompanyInfoData provides; the
        // four-card setGovData list would make get(4) throw.
        FindVillagerModel findVillagerModel1 = data.get(firstPositionIcon);
        FindVillagerModel findVillagerModel2 = data.get(secondPositionIcon);
        findVillagerModel1.setCount(String.format("%s %s", manageCount, "个"));
        findVillagerModel2.setCount(String.format("%s %s", linkCount, "个"));

        // setCount has already changed these objects in place, so set stores the same instances
        // back at their positions.
        data.set(firstPositionIcon, findVillagerModel1);
        data.set(secondPositionIcon, findVillagerModel2);
        mAdapter.setNewData(data);
    }

    /**
     * Installs six zeroed company cards in fixed order; indexes 0–1, 2–3 and 4–5 are the pairs
     * that setCompanyInfoDataFirst updates for types 0, 1 and 2.
     */
    public void setCompanyInfoData() {
        FindVillagerModel findVillagerModel1 = new FindVillagerModel(typeId, R.drawable.me_shape_r_blue, false, "待处理帮办问题", "0", "0");
        FindVillagerModel findVillagerModel2 = new FindVillagerModel(typeId, R.drawable.me_shape_r_red, false, "办理中帮办问题", "0", "0");
        FindVillagerModel findVillagerModel3 = new FindVillagerModel(typeId, R.drawable.me_shape_r_yellow, false, "提交报表数量", "0", "0");
        FindVillagerModel findVillagerModel4 = new FindVillagerModel(typeId, R.drawable.me_shape_r_green, false, "审核中报表数量", "0", "0");
        FindVillagerModel findVillagerModel5 = new FindVillagerModel(typeId, R.drawable.me_shape_r_light_ff47d2df, false, "提交变更数量", "0", "0");
        FindVillagerModel findVillagerModel6 = new FindVillagerModel(typeId, R.drawable.me_shape_r_light_fffabf94, false, "审核中变更数量", "0", "0");
        List<FindVillagerModel> list = Arrays.asList(findVillagerModel1, findVillagerModel2, findVillagerModel3, findVillagerModel4, findVillagerModel5, findVillagerModel6);
        mAdapter.setNewData(list);
    }
}
