/*
 * A line chart view that plots one point per CompanyChartDataModel, with the item's position as x,
 * its parsed value as y, and its name as the x label. Every constructor calls prepare to set up
 * the axes. setSouceData then stores the list that the x-axis formatter reads, builds a single
 * data set, and zooms horizontally once. setServerData builds a fixed eight-item list from a
 * ChartModel and passes it to setSouceData, so the formatter's labels depend on whichever
 * non-empty list was stored last.
 */
package com.jalmetix.qinqingbgapp.ui.gov;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyChartDataModel;
import com.steptowin.common.base.Pub;

import java.util.ArrayList;
import java.util.List;

public class CompanyCircleView extends LineChart {
	/**
	 * Shared by setSouceData and the x-axis formatter. An empty or missing list passed to
	 * setSouceData leaves the previous list here untouched.
	 */
	List<CompanyChartDataModel> souceData;
	/**
	 * Makes the zoom in setSouceData run only on the first non-empty load of this view, so later
	 * loads keep the current zoom.
	 */
	boolean isFirst = true;

	public CompanyCircleView(Context context) {
		super(context);
		prepare(context);
	}

	public CompanyCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepare(context);
	}

	public CompanyCircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		prepare(context);
		setTouchEnabled(true);
	}

	public void prepare(Context context) {
		getDescription().setEnabled(false);
		setDrawGridBackground(false);
		setNoDataText("无数据");
		setScaleEnabled(false);
		setDragEnabled(true);
		// 设置x轴
		XAxis xAxis = getXAxis();
		xAxis.setGranularity(1f);// 设置间距最小单位
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// X轴位置
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		xAxis.setLabelCount(12);

		xAxis.setYOffset(5f);
		xAxis.setGranularity(1f);
		xAxis.setTextSize(7f);
		xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray3));
		xAxis.setGranularityEnabled(true);
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Clamps the axis value to a valid index before the lookup. With 12 items, -0.5
				// becomes 0 and 15 becomes 11. The modulo below then leaves an index in 0 to 11
				// unchanged.
				int index = (int) value;
				if (index < 0) {
					index = 0;
				}
				if (index >= souceData.size()) {
					index = souceData.size() - 1;
				}
				int pos = index % souceData.size();
				String xName = souceData.get(pos).getName();
				// Names of eight or more characters are cut to their first eight. A 10-character
				// name shows 8 characters, and a 7-character name shows whole.
				if (xName.length() > 7) {
					return xName.substring(0, 8);
				} else {
					return xName;
				}
			}
		});

		// 控制默认y轴
		YAxis yAxis = getAxisLeft();
		// Forces six evenly spaced labels running from the fixed minimum of 0 up to the axis
		// maximum.
		yAxis.setLabelCount(6, true);
		yAxis.setAxisMinimum(0f);
		yAxis.setDrawGridLines(true);
		yAxis.setDrawAxisLine(false);
		yAxis.setXOffset(5f);
		yAxis.setStartAtZero(false);
		yAxis.setGranularity(1f);
		yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray3));
		// 取消右侧y轴
		YAxis rightYAxis = getAxisRight();
		rightYAxis.setEnabled(false);
	}

	public void setSouceData(List<CompanyChartDataModel> souceData) {
		// An empty or missing list clears the chart so the no-data text shows. The method returns
		// before the legend, the stored list or the zoom are touched.
		if (!Pub.isListExists(souceData)) {
			setData(null);
			return;
		}
		getLegend().setEnabled(false);
		this.souceData = souceData;
		ArrayList<Entry> values = new ArrayList<Entry>();

		for (int i = 0; i < souceData.size(); i++) {
			String rawValue = souceData.get(i).getValue();
			// Blank values are plotted as zero. Each value is passed through Pub.getStringTwoZero
			// before parsing, and its model is attached as the entry's data.
			if (TextUtils.isEmpty(rawValue)) {
				rawValue = "0.00";
			}
			Float yValue = Float.parseFloat(Pub.getStringTwoZero(rawValue));
			values.add(new Entry(i, yValue, souceData.get(i)));
		}

		LineDataSet set1;

		// create a dataset
		set1 = new LineDataSet(values, "岗位人数(人)");

		set1.setLineWidth(2.5f);
		set1.setCircleRadius(4.5f);
		set1.setHighLightColor(0xff2c7ffa);
		set1.setColor(0xff2c7ffa);
		set1.setCircleColor(0xff2c7ffa);
		set1.setDrawValues(false);

		ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

		dataSets.add(set1); // add the datasets
		// create a data object with the datasets
		LineData data = new LineData(dataSets);
		// set data
		setData(data);
		animateX(750);
		// This re-enables value drawing on every data set in the LineData, overriding the false
		// set on set1 above. The labels are formatted through Pub.getStringTwoZero.
		getLineData().setDrawValues(true);
		getLineData().setValueTextSize(10f);
		getLineData().setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry,
					int dataSetIndex, ViewPortHandler viewPortHandler) {
				return Pub.getStringTwoZero(String.valueOf(value));
			}
		});

		// show 12 entries per screen, zooming only on the first load
		float xScaleScren = souceData.size() / 12f;
		if(isFirst) {
			// The scale is size / 12, so 24 items zoom the x axis by 2 and show 12 points per
			// screen, anchored at the origin.
			zoom(xScaleScren, 1, 0, 0);
			isFirst = false;
		}
	}

	@Deprecated
	public void setServerData(ChartModel chartModel) {
		// Items are added in a fixed order, so each ChartModel figure always lands at the same x
		// position, 0 through 7, with its label taken from a string resource.
		List<CompanyChartDataModel> souceData = new ArrayList<CompanyChartDataModel>();
		CompanyChartDataModel industryTotal = new CompanyChartDataModel();
		industryTotal.setName(getContext().getString(R.string.company_industry_total));
		industryTotal.setValue(chartModel.getGongyezongchanzhi());
		souceData.add(industryTotal);

		CompanyChartDataModel newProductTotal = new CompanyChartDataModel();
		newProductTotal.setName(getContext().getString(
				R.string.company_new_product_industry_total));
		newProductTotal.setValue(chartModel.getXinchanpinchanzhi());
		souceData.add(newProductTotal);

		CompanyChartDataModel saleTotal = new CompanyChartDataModel();
		saleTotal.setName(getContext()
				.getString(R.string.company_industry_sale_total));
		saleTotal.setValue(chartModel.getGongyexiaoshouchanzhi());
		souceData.add(saleTotal);

		CompanyChartDataModel outputCount = new CompanyChartDataModel();
		outputCount.setName(getContext().getString(R.string.company_output_product_count));
		outputCount.setValue(chartModel.getChukoujiaohuozhi());
		souceData.add(outputCount);

		CompanyChartDataModel saleIncome = new CompanyChartDataModel();
		saleIncome.setName(getContext().getString(R.string.company_sale_income));
		saleIncome.setValue(chartModel.getXiaoshoushouru());
		souceData.add(saleIncome);

		CompanyChartDataModel taxTotal = new CompanyChartDataModel();
		taxTotal.setName(getContext().getString(R.string.company_tex_total));
		taxTotal.setValue(chartModel.getShuishouzonge());
		souceData.add(taxTotal);

		CompanyChartDataModel profitTotal = new CompanyChartDataModel();
		profitTotal.setName(getContext().getString(R.string.company_profit_total));
		profitTotal.setValue(chartModel.getLirunzonge());
		souceData.add(profitTotal);

		CompanyChartDataModel developTotal = new CompanyChartDataModel();
		developTotal.setName(getContext().getString(R.string.company_develop_total));
		developTotal.setValue(chartModel.getYanfazhichuzonge());
		souceData.add(developTotal);

		setSouceData(souceData);
	}
}
