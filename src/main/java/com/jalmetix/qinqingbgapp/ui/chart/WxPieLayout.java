/*
 * Wraps an MPAndroidChart PieChart and a vertical list of label rows in one inflated layout, for
 * two fixed modes chosen by the mType attribute: 0 (帮办) and 1 (走访). Construction inflates the
 * layout and reads mType, then configures the chart and draws a zero-state ring and zero-valued
 * rows for that mode. Callers then push counts through setPieChartDatas, which picks the mode's
 * palette or the gray one. Row text goes through setPieChartTip, whose dot drawables are picked by
 * row position and mType.
 */
package com.jalmetix.qinqingbgapp.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.base.Pub;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 饼状图封装布局
 */
public class WxPieLayout extends FrameLayout {
    /**
     * Both views are looked up from the inflated layout in init and must be set before
     * initPieChart or any setter runs.
     */
    private PieChart mChart;
    private LinearLayout container;
    /**
     * 布局类型0-帮办1-走访
     *
     */
    private int mType;


    /**
     * Palette for the float[] overload; index 5 is the gray used when the values sum to zero or
     * less.
     */
    private int[] colorData = {0xFF56D398, 0xFF5086E0, 0xFFFFB64D, 0xFFE736C4, 0xFFF03153, 0xFFCCCCCC};
    //灰色颜色值集合
    private int[] mGrayColor = {0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA, 0xFFEAEAEA};
    //帮办颜色值集合
    private int[] mHelpColor = {0xFF0E9EFF, 0xFFFFB64D, 0xFFFF7D7D};
    //走访颜色值集合
    private int[] mVisitColor = {0xFF39D1B7, 0xFF9475E1, 0xFFFC7641, 0xFF6AB7EC};
    //帮办小圆点背景
    private int[] mHelpDrawable = {R.drawable.wx_pie_item_0e9eff, R.drawable.wx_pie_item_ffb64d, R.drawable.wx_pie_item_ff7d7d};
    //走访小圆点背景
    private int[] mVisitDrawable = {R.drawable.wx_pie_item_39d1b7, R.drawable.wx_pie_item_9475e1, R.drawable.wx_pie_item_fc7641, R.drawable.wx_pie_item_6ab7ec};


    private int[] viewData = {R.drawable.button_halfround_on, R.drawable.button_halfround_on_blue, R.drawable.wx_pie_item_3, R.drawable.wx_pie_item_4, R.drawable.wx_pie_item_5, R.drawable.wx_pie_item_6};

    public WxPieLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public WxPieLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WxPieLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.wx_pie_layout, this);
        mChart = (PieChart) UIUtil.dom(this, R.id.wx_pie_layout_chart);
        container = (LinearLayout) UIUtil.dom(this, R.id.wx_pie_layout_ll);
        if (attrs != null) {
            //获取自定义属性
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WxPieLayout);
            // Index 0 of the WxPieLayout styleable. A missing attribute gives -1, which matches no
            // case, so no initial state is drawn. A null attrs (code-only constructor) leaves
            // mType at 0.
            mType = ta.getInt(0, -1);
            ta.recycle();
        }
        // Runs after mType is read because the switch in initPieChart depends on it.
        initPieChart();
    }

    /**
     * 初始化饼图
     */
    private void initPieChart() {
        // Slices are drawn as shares of the total, so only the ratio between the values matters.
        mChart.setUsePercentValues(true);
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        mChart.setRotationEnabled(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText("");
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58F);
        mChart.setTransparentCircleRadius(1f);
        // With touch off, the user cannot rotate or tap the chart even though rotation is enabled.
        mChart.setTouchEnabled(false);
        mChart.setDrawCenterText(true);
        mChart.setDrawEntryLabels(false);
        mChart.setRotationAngle(0);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setDrawMarkers(false);
        // This later call overrides the 0 set above, so the first slice starts at 20 degrees.
        mChart.setRotationAngle(20);
        mChart.setRotationEnabled(true);

        // The built-in legend stays hidden and the labels come from the rows setPieChartTip adds
        // to container; the settings below only matter if the legend is enabled again.
        mChart.getLegend().setEnabled(false);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setFormSize(12f);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(2f);
        l.setWordWrapEnabled(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setTextColor(getResources().getColor(R.color.black1));
        l.setForm(Legend.LegendForm.SQUARE);

        //处理初始状态
        switch (mType) {
            case 0:
                setPieChartDatas(0);
                List<WxPieItemModel> helpDatas = new ArrayList<>();
                helpDatas.add(new WxPieItemModel(false, "帮办总数", "0"));
                helpDatas.add(new WxPieItemModel(false, ContextCompat.getColor(getContext(), R.color.red1), "完成率", "0%"));
                helpDatas.add(new WxPieItemModel("代办理", "0"));
                helpDatas.add(new WxPieItemModel("办理中", "0"));
                helpDatas.add(new WxPieItemModel("已办结", "0"));
                setPieChartTip(helpDatas);
                break;
            case 1:
                setPieChartDatas(1);
                List<WxPieItemModel> visitDatas = new ArrayList<>();
                visitDatas.add(new WxPieItemModel(false, "走访总数", "0"));
                visitDatas.add(new WxPieItemModel( "联企走访", "0"));
                visitDatas.add(new WxPieItemModel( "帮扶解困", "0"));
                visitDatas.add(new WxPieItemModel( "考察调研", "0"));
                visitDatas.add(new WxPieItemModel( "其他走访", "0"));
                setPieChartTip(visitDatas);
                break;
            default:
                break;
        }
    }

    /**
     * 设置中间显示的文字
     *
     * @param centerText 中间显示的文字
     */
    public void setCenterText(String centerText) {
        if (centerText!=null){
            mChart.setCenterText(centerText);
        }
    }

    /**
     * 已过时,不做任何处理,请使用setPieChartData(String centerText, int[] colors, int[] values)
     *
     * @param value1 第一个值
     * @param value2 第二个值
     */
    @Deprecated
    public void setPieChartData(int value1, int value2) {
        int[] values = {value1, value2};
    }


    /**
     *
     * @param values values.length <= colours.length
     */
    public void setPieChartDatas(int... values) {
        // An all-zero, empty or null input picks the gray palette, which setPieChartData renders
        // as one full gray ring. Otherwise the mode's palette colors slices in order; for example,
        // {3,5,2} in mode 0 draws three slices in mHelpColor order. Any other mType draws nothing.
        switch (mType) {
            case 0:
                if(isEmptyArrays(values)){
                    setPieChartData("亲清帮办",mGrayColor,values);
                }else {
                    setPieChartData("亲清帮办",mHelpColor,values);
                }
                break;
            case 1:
                if(isEmptyArrays(values)){
                    setPieChartData("亲清走访",mGrayColor,values);
                }else {
                    setPieChartData("亲清走访",mVisitColor,values);
                }
                break;
                default:
                    break;
        }
    }


    /**
     * 一组数据是否为空(对于空数据,我们显示为灰色饼图)
     * @param values
     * @return
     */
    private boolean isEmptyArrays(int ... values){
        // Returns true for null, for an empty array (0 zeros equals length 0), and when every
        // element is 0. For example, {0,0,0} gives true and {0,4,0} gives false.
        if (values == null) return true;
        int count = 0;
        for (int i =0;i<values.length;i++){
            if (values[i] == 0){
                count ++;
            }
        }
        return count == values.length;
    }

    /**
     * 设置两个值的饼状图
     *
     * @param value1 第一个值
     * @param value2 第二个值
     */
    public void setPieChartData(float value1, float value2) {
        float[] values = {value1, value2};
        setPieChartData(values);
    }

    /**
     * 初始化饼状图
     *  @param centerText 中间显示的文字
     *  @param colors     颜色值数组集,
     *
     * @param values     数据集
     */
    public void setPieChartData(String centerText,int[] colors,int[] values) {
        List<PieEntry> entries = new ArrayList<>();
        // all is the running total. When it is zero or negative, as with {2,-3}, the real entries
        // are replaced by one entry of 1, so the whole ring is drawn in colors[1]; colors
        // therefore needs at least two entries.
        int all = 0;
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                entries.add(new PieEntry(values[i]));
                all += values[i];
                // The center text is applied only when values holds at least one element.
                setCenterText(centerText);
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        if(all<=0){
            entries.clear();
            PieEntry pieEntry = new PieEntry(1);
            entries.add(pieEntry);
            dataSet.setColor(colors[1]);
        }else {
            // Colors go to slices by index, and MPAndroidChart cycles the array when there are
            // more slices than colors.
            dataSet.setColors(colors);
        }

        PieData data = new PieData((dataSet));
        data.setDrawValues(false);
        mChart.setData(data);
        // Clears any highlighted slice, then invalidate redraws the chart with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * 初始化饼状图
     *
     * @param values 数据集,如: {10,60}
     */
    public void setPieChartData(float[] values) {
        List<PieEntry> entries = new ArrayList<>();
        // all is an int, so each float addition is truncated. For example, {0.4f,0.4f} sums to 0
        // and draws the gray fallback ring.
        int all = 0;
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                entries.add(new PieEntry(values[i]));
                all += values[i];
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        // Unlike the int[] overload, this one uses a 2-unit gap between slices and the fixed
        // colorData palette.
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        if(all<=0){
            entries.clear();
            PieEntry pieEntry = new PieEntry(1);
            entries.add(pieEntry);
            dataSet.setColor(colorData[5]);
        }else {
            dataSet.setColors(colorData);
        }

        PieData data = new PieData((dataSet));
        data.setDrawValues(false);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    /**
     * 设置饼状图标识 (必须按照顺序显示)
     *
     * @param modelList 标识数据
     */
    public void setPieChartTip(List<WxPieItemModel> modelList) {
        // Old rows are removed first, so each call replaces the list, and a list rejected by
        // Pub.isListExists leaves the area empty.
        container.removeAllViews();
        //非空校验
        if (!Pub.isListExists(modelList)) return;
        //填充 - 默认顺序
        for (int i = 0; i < modelList.size(); i++) {
            //圆点
            WxPieItemLayout item = new WxPieItemLayout(getContext());
            item.getDot().setVisibility(modelList.get(i).isShowDot() ? VISIBLE : GONE);

            // A second color of 0 keeps the row's default value text color.
            if (modelList.get(i).getSecondColor() != 0){
                item.getSecordText().setTextColor(modelList.get(i).getSecondColor());
            }


            item.setText(modelList.get(i).getFirst(), modelList.get(i).getSecord());
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Dot drawables are picked by row position, offset by the header rows that come first:
            // two in mode 0 (total and completion rate) and one in mode 1 (total). So in mode 0
            // the third row, if it shows a dot, uses mHelpDrawable[0], and callers must keep that
            // row order.
            if (modelList.get(i).isShowDot()) {
                switch (mType) {
                    case 0:
                        item.setViewBack(mHelpDrawable[i-2]);
                        break;
                    case 1:
                        item.setViewBack(mVisitDrawable[i-1]);
                        break;
                    default:
                        break;
                }
            }
            container.addView(item);
        }
    }

    /**
     * Exposes the chart for settings beyond those this layout applies.
     */
    public PieChart getmChart() {
        return mChart;
    }
}
