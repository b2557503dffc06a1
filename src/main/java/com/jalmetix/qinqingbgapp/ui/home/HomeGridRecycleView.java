/*
 * Displays a two-column grid of FindVillagerModel cards inside an inflated view_find_villager
 * layout, this time through a MeFindVillagerAdapter. Every constructor runs init, which reads
 * mType from the attributes and attaches the adapter. setGovData turns a HomeCountModel into four
 * government cards and falls back to "0" for each missing section. setCompanyInfoData installs six
 * zeroed company cards, and setCompanyInfoDataFirst then updates one adjacent pair of those cards
 * in place. Each setter refreshes the grid by passing a list to the adapter's setNewData.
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
import com.jalmetix.qinqingbgapp.ui.home.adapter.MeFindVillagerAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;

import java.util.Arrays;
import java.util.List;

public class HomeGridRecycleView extends LinearLayout {
    private Context context;
    /**
     * Created in init and shared with callers through getmAdapter.
     */
    MeFindVillagerAdapter mAdapter;
    private TextView tvTitle;
    private TextView tvValue;
    private TextView tvValuePercent;
    private ImageView ivIcon;
    private LinearLayout llBottom;

    /**
     * Holds the first attribute of the MeFindVillagerRecycleView styleable, defaulting to 0; it is
     * only passed on to the adapter.
     */
    private int mType;

    public HomeGridRecycleView(Context context) {
        super(context);
        init(context, null);
    }

    public HomeGridRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public HomeGridRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {

        this.context = context;
        // The layout's children are attached to this view, so the lookups below search the freshly
        // inflated tree.
        View.inflate(context, R.layout.view_find_villager, this);
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycle_view_find_villager);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvValuePercent = (TextView) findViewById(R.id.tv_value_percent);
        // When attrs is null, obtainStyledAttributes yields defaults, so mType becomes 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeFindVillagerRecycleView);
        mType = typedArray.getInt(0, 0);
        // Recycling returns the TypedArray once mType has been copied out of it.
        typedArray.recycle();


        // The adapter takes mType at construction, so the attribute must be read first.
        mAdapter=new MeFindVillagerAdapter(0,mType,getContext());
        // The grid layout, set up with 2 through RecyclerViewUtils, is applied before the adapter
        // is attached.
        RecyclerViewUtils.initGridRecyclerView(recycleView, getContext(), 2);
        recycleView.setAdapter(mAdapter);
    }

    /**
     * Exposes ll_bottom to callers; nothing here changes it.
     */
    public LinearLayout getLlBottom() {
        return llBottom;
    }

    public MeFindVillagerAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Used as the first argument of every card built in this class.
     */
    String typeId = " ";

    /**
     * data must be non-null. Each of its help, visit, audit and report parts may be null, and then
     * that card shows "0" for both figures.
     */
    public void setGovData(HomeCountModel data) {
        String help_ready_count = "0";
        String help_percent = "0";
        String visit_myself_count = "0";
        String visit_mylead_count = "0";
        String report_ready_count = "0";
        String report_percent = "0";
        String audit_ready_count = "0";
        String audit_percent = "0";
        HomeCountModel.HelpBean help = data.getHelp();
        if (help != null) {
            help_ready_count = String.valueOf(help.getHelp_ready_count());
            // The percent strings are taken directly from the beans, while counts go through
            // String.valueOf.
            help_percent = help.getHelp_percent();
        }
        HomeCountModel.VisitBean visit = data.getVisit();
        if (visit != null) {
            visit_myself_count = String.valueOf(visit.getMyself_count());
            visit_mylead_count = String.valueOf(visit.getMylead_count());
        }
        // Audit is read before report, but the report card is still placed third and the audit
        // card fourth in the list below.
        HomeCountModel.AuditBean audit = data.getAudit();
        if (audit != null) {
            audit_ready_count = String.valueOf(audit.getAudit_ready_count());
            audit_percent = audit.getAudit_percent();
        }
        HomeCountModel.ReportBean report = data.getReport();
        if (report != null) {
            report_ready_count = String.valueOf(report.getReport_ready_count());
            report_percent = report.getReport_percent();
        }
        // Card order is help, visit, report, audit; each card's two figures come from the
        // constructor's last two arguments.
        FindVillagerModel findVillagerModel1 = new FindVillagerModel(typeId, R.drawable.me_shape_r_blue, true, "亲清帮办", help_ready_count, help_percent);
        FindVillagerModel findVillagerModel2 = new FindVillagerModel(typeId, R.drawable.me_shape_r_red, true, "亲清走访", visit_myself_count, visit_mylead_count);
        FindVillagerModel findVillagerModel3 = new FindVillagerModel(typeId, R.drawable.me_shape_r_yellow, true, "报表审核", report_ready_count, report_percent);
        FindVillagerModel findVillagerModel4 = new FindVillagerModel(typeId, R.drawable.me_shape_r_green, true, "变更审核", audit_ready_count, audit_percent);
        // Only cards 2 to 4 get labels here; the help card keeps whatever labels the model has by
        // default.
        findVillagerModel2.setLabel1("自己走访");
        findVillagerModel2.setLabel2("领导带队");
        // The visit card's second figure is the lead-led visit count, not a percent, so the
        // percent flag is turned off.
        findVillagerModel2.setSecondIsPercent(false);
        findVillagerModel3.setLabel1("待审核");
        findVillagerModel4.setLabel1("待审核");

        // The fixed-size list from Arrays.asList becomes the adapter's new data.
        List<FindVillagerModel> list = Arrays.asList(findVillagerModel1, findVillagerModel2, findVillagerModel3, findVillagerModel4);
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
     * Sets the counts of two adjacent cards chosen by type: type 0 uses cards 0–1, type 1 uses 2–3
     * and type 2 uses 4–5. For example, type 0 with counts 7 and 2 gives "7 个" and "2 个".
     */
    public void setCompanyInfoDataFirst(int type, int manageCount, int linkCount) {
        List<FindVillagerModel> data = mAdapter.getData();
        int firstPositionIcon = 0;
        int secondPositionIcon = 0;
        // An unmatched type leaves both indexes at 0, so linkCount overwrites manageCount on card
        // 0.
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

        // The adapter must already hold six cards for type 2; the four-card government list would
        // make this get throw.
        FindVillagerModel findVillagerModel1 = data.get(firstPositionIcon);
        FindVillagerModel findVillagerModel2 = data.get(secondPositionIcon);
        findVillagerModel1.setCount(String.format("%s %s", manageCount, "个"));
        findVillagerModel2.setCount(String.format("%s %s", linkCount, "个"));

        // The cards were already mutated by setCount, so set stores the same objects back.
        data.set(firstPositionIcon, findVillagerModel1);
        data.set(secondPositionIcon, findVillagerModel2);
        mAdapter.setNewData(data);
    }

    /**
     * The six company cards are in a fixed order that setCompanyInfoDataFirst's index pairs depend
     * on.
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
