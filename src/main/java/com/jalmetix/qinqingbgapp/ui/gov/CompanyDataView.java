/*
 * Shows one or two series of company figures as a bar chart, with one bar, or one pair of bars,
 * per metric. setServer and setServer2 turn up to two report objects into name/value lists through
 * convertChart or convertChart2, and initChartData then chooses the single or the grouped layout.
 * The first list is kept in mList, which the X-axis formatter reads to turn each bar's x index
 * into a metric name, so the labels follow whatever list was loaded last. prepare runs from every
 * constructor and fixes the legend, axes and styling once, before any data arrives.
 */
package com.jalmetix.qinqingbgapp.ui.gov;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyChartDataModel;
import com.jalmetix.qinqingbgapp.model.http.gov.StatisticsReportData;
import com.steptowin.common.base.Pub;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CompanyDataView extends BarChart implements OnChartValueSelectedListener {

    public CompanyDataView(Context context) {
        super(context);
        prepare(context);
    }

    public CompanyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public CompanyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    /**
     * Registers this view as its own selection listener, whose callbacks do nothing. Granularity 1
     * on the X axis keeps axis labels on whole steps, which the index-based formatter below
     * depends on.
     */
    public void prepare(Context context) {
        setOnChartValueSelectedListener(this);
        getDescription().setEnabled(false);
        setNoDataText("无数据");
        setPinchZoom(false);
        setDrawBarShadow(false);
        setDrawGridBackground(false);


        Legend l = getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        // The wide horizontal gap keeps the one or two legend entries apart on a single centered
        // row above the plot.
        l.setXEntrySpace(80f);
        l.setTextSize(12f);


        XAxis xAxis = getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray3));

        // Turns an axis position into a metric name from mList. In grouped mode labels are
        // centered, so the first label sits at 0.5, and the int cast maps it to index 0.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int size = (int) value;
                // Positions outside 0..size-1, such as axis padding, get no label. After this
                // check the modulo below never changes the index.
                if (size < 0 || size >= mList.size())
                    return "";

                size = size % mList.size();
                String name = mList.get(size).getName();

                if (name != null) {
                    return (name);
                } else {
                    return "";
                }
            }
        });

        // Forces exactly six evenly spaced labels on an axis that starts at zero, so bars are
        // measured from a zero baseline.
        YAxis leftAxis = getAxisLeft();
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setStartAtZero(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray3));

        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);

    }

    /**
     * Holds the first, or only, series and is used for the axis labels. It is set by
     * initChartData, set again in showTwoColumn, and read by the formatter on every draw.
     */
    List<CompanyChartDataModel> mList;


    /**
     * Entry point for lists that are already converted. When Pub.isListExists rejects list1, the
     * chart is cleared, so it shows its no-data text, and mList keeps its old value. A non-null
     * list2, even an empty one, selects the grouped layout. listText supplies the legend labels
     * and needs one entry per series.
     */
    public void initChartData(List<CompanyChartDataModel> list1, List<CompanyChartDataModel> list2, List<String> listText) {
        if (!Pub.isListExists(list1)) {
            setData(null);
            return;
        }
        mList = list1;
        if (list2 != null) {
            showTwoColumn(list1, list2, listText);

        } else {
            showOneColumn(list1, listText);
        }
    }

    /**
     * Builds one bar per item at x equal to its index. Each value is parsed with Pub.GetFloat
     * using 0.0f as the fallback, and the model is attached as the entry's data.
     */
    private void showOneColumn(List<CompanyChartDataModel> list, List<String> listText) {
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        for (int i = 0; i < list.size(); i++) {
            com.steptowin.common.base.Pub.GetFloat(list.get(i).getValue(), 0.0f);
            yVals.add(new BarEntry(i, com.steptowin.common.base.Pub.GetFloat(list.get(i).getValue(), 0.0f), list.get(i)));
        }

        BarDataSet set = new BarDataSet(yVals, listText.get(0));
        set.setDrawIcons(false);
        set.setColor(0xff2c7ffa);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.5f);
        // Value labels are printed with two decimals, so 1234.5 shows as 1234.50.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return new DecimalFormat("######.00").format(value);
            }
        });
        setData(data);
        // Single bars sit on whole x positions, so this turns off any label centering left on by
        // an earlier grouped load.
        getXAxis().setCenterAxisLabels(false);
        invalidate();
    }


    /**
     * Places two series side by side for each metric. Bars pair up by index, so list2 should use
     * the same metric order as list1. When list2 is empty, the second data set has no entries.
     */
    private void showTwoColumn(List<CompanyChartDataModel> list1, List<CompanyChartDataModel> list2, List<String> listText) {

        mList = list1;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        for (int i = 0; i < list1.size(); i++) {
            yVals1.add(new BarEntry(i, com.steptowin.common.base.Pub.GetFloat(list1.get(i).getValue(), 0.0f), list1.get(i)));
        }

        if (com.steptowin.common.base.Pub.isListExists(list2)) {
            for (int i = 0; i < list2.size(); i++) {
                yVals2.add(new BarEntry(i, com.steptowin.common.base.Pub.GetFloat(list2.get(i).getValue(), 0.0f), list2.get(i)));
            }
        }
        BarData data;


        BarDataSet set1;
        BarDataSet set2;
        {

            List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            set1 = new BarDataSet(yVals1, listText.get(0));
            set1.setColor(0xff2c7ffa);
            dataSets.add(set1);

            set2 = new BarDataSet(yVals2, listText.get(1));
            set2.setColor(0xfffbc203);
            dataSets.add(set2);

            data = new BarData(dataSets);
            setData(data);
        }


        // These widths make each group exactly one x unit wide: (0.28 + 0.07) * 2 + 0.3 = 1.0.
        // Group i therefore spans i to i+1, and the axis maximum equals the item count, which is 7
        // for the seven converted metrics.
        float groupSpace = 0.3f;
        float barSpace = 0.07f;
        float barWidth = 0.28f;
        getBarData().setBarWidth(barWidth);
        getBarData().setValueTextSize(10);

        getXAxis().setAxisMaximum(getBarData().getGroupWidth(groupSpace, barSpace) * mList.size());
        getXAxis().setCenterAxisLabels(true);
        // Must come after setData and setBarWidth, because it repositions the entries of the data
        // currently set. Starting at 0 puts the group centers at 0.5, 1.5 and so on, matching the
        // centered labels.
        groupBars(0f, groupSpace, barSpace);

        // Stretch horizontally so that about seven groups are visible at once
        Matrix m = new Matrix();
        // With 14 items the scale is 2, so half the groups are visible and the rest are reached by
        // scrolling. With 7 items the scale is 1. refresh is told not to redraw, so the invalidate
        // below does the repaint.
        m.postScale(mList.size() / 7f, 1f);
        getViewPortHandler().refresh(m, this, false);

        invalidate();

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Compares two ChartModel reports. A null data1 clears the chart, and a null data2 gives a
     * single series.
     */
    public void setServer(ChartModel data1, ChartModel data2, List<String> listText) {
        initChartData(convertChart(data1), convertChart(data2), listText);
    }


    /**
     * Flattens one report into seven name/value pairs in a fixed order, with names taken from
     * string resources. Both converters use the same order and names, so paired bars line up and
     * the axis labels fit either series.
     */
    private List<CompanyChartDataModel> convertChart(ChartModel data) {

        if (data == null) {
            return null;
        }

        List<CompanyChartDataModel> list = new ArrayList<>();
        CompanyChartDataModel tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_industry_total));
        tempModel.setValue(data.getGongyezongchanzhi());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_new_product_industry_total));
        tempModel.setValue(data.getXinchanpinchanzhi());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_output_product_count));
        tempModel.setValue(data.getChukoujiaohuozhi());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_sale_income));
        tempModel.setValue(data.getXiaoshoushouru());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_tex_total));
        tempModel.setValue(data.getShuishouzonge());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_profit_total));
        tempModel.setValue(data.getLirunzonge());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_develop_total));
        tempModel.setValue(data.getYanfazhichuzonge());
        list.add(tempModel);


        return list;
    }


    /**
     * Same as setServer, but reads StatisticsReportData through its total getters.
     */
    public void setServer2(StatisticsReportData data1, StatisticsReportData data2, List<String> listText) {
        initChartData(convertChart2(data1), convertChart2(data2), listText);
    }


    /**
     * Mirrors convertChart using the total fields. Keep the seven entries in the same order as
     * there, or grouped bars will pair mismatched metrics.
     */
    private List<CompanyChartDataModel> convertChart2(StatisticsReportData data) {

        if (data == null) {
            return null;
        }

        List<CompanyChartDataModel> list = new ArrayList<>();
        CompanyChartDataModel tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_industry_total));
        tempModel.setValue(data.getGongyezongchanzhi_total());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_new_product_industry_total));
        tempModel.setValue(data.getXinchanpinchanzhi_total());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_output_product_count));
        tempModel.setValue(data.getChukoujiaohuozhi_total());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_sale_income));
        tempModel.setValue(data.getXiaoshoushouru_total());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_tex_total));
        tempModel.setValue(data.getShuishouzonge_total());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_profit_total));
        tempModel.setValue(data.getLirunzonge_total());
        list.add(tempModel);

        tempModel = new CompanyChartDataModel();
        tempModel.setName(getContext().getString(R.string.company_develop_total));
        tempModel.setValue(data.getYanfazhichuzonge_total());
        list.add(tempModel);

        return list;
    }
}
