/*
 * Holds a company's chart records: yearly records keyed by year and monthly record lists keyed by
 * year, both in Gson LinkedTreeMaps. The list getters flatten these maps lazily and cache the
 * results in fields, so once a cache is accepted, later changes to years or months are not
 * reflected. getYearListKey and getMonthListKey also set the two default positions as a side
 * effect, so call them before reading those positions. getIndustryMonths takes one year's months,
 * sorts them, pads them to twelve slots and maps one indicator onto chart points.
 */
package com.jalmetix.qinqingbgapp.model.http.gov;

import com.google.gson.internal.LinkedTreeMap;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyChartDataModel;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpCompanyData {

    /**
     * Index, in the list built by getMonthListKey, of the latest year/month pair; it stays 0 until
     * that method builds its list.
     */
    private int defaultYearMonthPosition = 0;
    /**
     * Index, in getYearListKey's list, of the key holding the latest year; it stays 0 until that
     * method runs.
     */
    private int defaultYearPosition = 0;
    private String mYearString = "年";


    public int getDefaultYearPosition() {
        return defaultYearPosition;
    }

    public void setDefaultYearPosition(int defaultYearPosition) {
        this.defaultYearPosition = defaultYearPosition;
    }

    /**
     * years : yearly totals keyed by year
     * months : monthly records keyed by year
     */

    private LinkedTreeMap<String, ChartModel> years;
    /**
     * Keys are year strings; each months value is that year's list of monthly records, which
     * getIndustryMonths sorts in place.
     */
    private LinkedTreeMap<String, List<ChartModel>> months;

    /**
     * Caches filled on first use by the getters below; once Pub.isListExists accepts one, it is
     * returned unchanged even if years or months are replaced.
     */
    private List<String> yearListKey ;
    private List<ChartModel> yearListValue ;
    private List<String> monthListKey ;
    private List<ChartModel> monthListValue ;

    /**
     * Collects the years values in the map's iteration order; when years is null or empty it
     * returns the cached field as it is, which may be null.
     */
    public List<ChartModel> getYearListValue() {
        if (Pub.isListExists(yearListValue)){
            return yearListValue;
        }
        if (years == null || years.isEmpty()){
            return yearListValue;
        }
        Iterator<Map.Entry<String, ChartModel>> it = years.entrySet().iterator();
        List<ChartModel> yearListDataa = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, ChartModel> data = it.next();
            String key = data.getKey();
            yearListDataa.add(data.getValue());
        }
        yearListValue = yearListDataa;
        return yearListValue;
    }

    public int getDefaultYearMonthPosition() {
        return defaultYearMonthPosition;
    }

    /**
     * Concatenates every year's monthly list in key order. The entries are the same ChartModel
     * objects held in months, and getIndustryMonths sorts those lists in place, so calling it
     * first changes the order this cache captures.
     */
    public List<ChartModel> getMonthListValue() {
        if (Pub.isListExists(monthListValue)){
            return monthListValue;
        }
        if (months == null || months.isEmpty()){
            return monthListValue;
        }
        Iterator<Map.Entry<String, List<ChartModel>>> it = months.entrySet().iterator();
        List<ChartModel> monthListDataa = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, List<ChartModel>> data = it.next();
            String key = data.getKey();
            monthListDataa.addAll(data.getValue());
        }
        monthListValue = monthListDataa;
        return monthListValue;
    }

    public void setMonthListValue(List<ChartModel> monthListValue) {
        this.monthListValue = monthListValue;
    }

    /**
     * Builds one "year年month月" label per monthly record and tracks the latest pair to set
     * defaultYearMonthPosition. Example: records (Y,12), (Y+1,3), (Y+1,1) set the position to 0,
     * then to 1 because the year grew, then leave it, because month 1 is not after 3.
     */
    public List<String> getMonthListKey() {
        if (Pub.isListExists(monthListKey)){
            return monthListKey;
        }
        if (months == null || months.isEmpty()){
            return monthListKey;
        }
        Iterator<Map.Entry<String, List<ChartModel>>> it = months.entrySet().iterator();
        List<String> monthListDataa = new ArrayList<>();
        int endYear = 0;
        int endMonth = 0;
        while (it.hasNext()) {
            Map.Entry<String, List<ChartModel>> data = it.next();
            String key = data.getKey();
            List<ChartModel> chartModels = data.getValue();
            for (int i = 0; i < chartModels.size(); i++) {
                monthListDataa.add(chartModels.get(i).getYear()+"年"+chartModels.get(i).getMonth()+"月");
                int nowYear = Pub.GetInt(chartModels.get(i).getYear());
                int month = Pub.GetInt(chartModels.get(i).getMonth());
                // A later year always moves the position; within the same year only a strictly
                // greater month does, so on a tie the first occurrence is kept.
                if (nowYear >= endYear){
                    if (nowYear > endYear || month > endMonth){
                        // 可以取到最长的month 记录为年份里面是最近的月份
                        defaultYearMonthPosition = monthListDataa.size()-1;
                        endYear = nowYear;
                        endMonth = month;
                    }else {
                        endYear = nowYear;
                    }
                }
            }
        }
        monthListKey = monthListDataa;
        return monthListKey;
    }

    public void setMonthListKey(List<String> monthListKey) {
        this.monthListKey = monthListKey;
    }

    /**
     * Reads months, not years: adds one key+年 label per months key and points defaultYearPosition
     * at the last key holding a record whose year is at least the largest seen so far. Because the
     * test is >=, a tie moves the position to the later key, and a key with an empty list gets a
     * label but never the position.
     */
    public List<String> getYearListKey() {
        if (Pub.isListExists(yearListKey)){
            return yearListKey;
        }
        if (months == null || months.isEmpty()){
            return yearListKey;
        }
        Iterator<Map.Entry<String, List<ChartModel>>> it = months.entrySet().iterator();
        List<String> yearListDataa = new ArrayList<>();
        int endYear = 0;
        while (it.hasNext()) {
            Map.Entry<String, List<ChartModel>> data = it.next();
            String key = data.getKey();
            List<ChartModel> chartModels = data.getValue();
            yearListDataa.add(key+mYearString);
            for (int i = 0; i < chartModels.size(); i++) {
                int nowYear = Pub.GetInt(chartModels.get(i).getYear());
                if (nowYear >= endYear){
                    defaultYearPosition = yearListDataa.size()-1;
                    endYear = nowYear;
                }
            }
        }
        yearListKey = yearListDataa;
        return yearListKey;
    }

    public void setYearListKey(List<String> yearListKey) {
        this.yearListKey = yearListKey;
    }

    /**
     * Besides returning years, this replaces the yearListKey cache with the bare years keys,
     * without the 年 suffix; calling it before getYearListKey makes that method return those bare
     * keys, and calling it afterwards overwrites the suffixed labels.
     */
    public LinkedTreeMap<String, ChartModel> getYears() {
        if (years == null || years.isEmpty()){
            return years;
        }
        Iterator<Map.Entry<String, ChartModel>> it = years.entrySet().iterator();
        List<String> yearListDataa = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, ChartModel> data = it.next();
            String key = data.getKey();
            ChartModel chartModels = data.getValue();
            yearListDataa.add(key);
        }
        yearListKey = yearListDataa;
        return years;
    }

    public void setYears(LinkedTreeMap<String, ChartModel> years) {
        this.years = years;
    }

    public LinkedTreeMap<String, List<ChartModel>> getMonths() {
        return months;
    }

    public void setMonths(LinkedTreeMap<String, List<ChartModel>> months) {
        this.months = months;
    }

    private class MonthBeans{
    }
    private class YearsBeans{
    }



    List<CompanyChartDataModel> industryMonthList;

    @Override
    public String toString() {
        return "HttpCompanyData{" +
                "years=" + years +
                ", months=" + months +
                '}';
    }

    /**
     * Returns null when months is null or empty, and an empty list when no key matches. The match
     * is year.contains(key), so a label K年 from getYearListKey selects key K; each matching key
     * adds its own block of at least twelve points.
     */
    public List<CompanyChartDataModel> getIndustryMonths(String year, CompanyDataEnum enums) {
        if (months == null || months.isEmpty()){
            return null;
        }
        List<CompanyChartDataModel> list = new ArrayList<>();
        Iterator<Map.Entry<String, List<ChartModel>>> it = months.entrySet().iterator();
        List<ChartModel> monthListDataa = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, List<ChartModel>> data = it.next();
            // data Key == year
            if (year.contains(data.getKey())){
                List<ChartModel> monthListData = data.getValue();
                // Sorts by numeric month in place, which also reorders the list held in months.
                Collections.sort(monthListData, new Comparator<ChartModel>() {
                    public int compare(ChartModel o1, ChartModel o2) {
                        return Pub.GetInt(o1.getMonth()) - Pub.GetInt(o2.getMonth());
                    }
                });
                // 有几个元素，有几个月份
                List<ChartModel> full12 = getFull12(monthListData);

                // Point i is named by DateUtil.getMonthByIndex(i + 1) whatever month its record
                // holds, and enums chooses which ChartModel total becomes the value.
                for (int i = 0; i < full12.size(); i++) {
                    CompanyChartDataModel model = new CompanyChartDataModel();
                    model.setName(DateUtil.getMonthByIndex(i+1));
                    switch (enums){
                        case COMPANY_INDUSTRY_TOTAL:
                            // 工业总产值
                            model.setValue(full12.get(i).getGongyezongchanzhi());
                            break;
                        case COMPANY_NEW_PRODUCT_INDUSTRY_TOTAL:
                            // 新产品产值
                            model.setValue(full12.get(i).getXinchanpinchanzhi());
                            break;
                        case COMPANY_INDUSTRY_SALE_TOTAL:
                            // 总用电量
                            model.setValue(full12.get(i).getGongyexiaoshouchanzhi());
                            break;
                        case COMPANY_OUTPUT_PRODUCT_COUNT:
                            // 出口交货值
                            model.setValue(full12.get(i).getChukoujiaohuozhi());
                            break;
                        case COMPANY_SALE_INCOME:
                            // 销售收入
                            model.setValue(full12.get(i).getXiaoshoushouru());
                            break;
                        case COMPANY_TEX_TOTAL:
                            // 税收总额
                            model.setValue(full12.get(i).getShuishouzonge());
                            break;
                        case COMPANY_PROFIT_TOTAL:
                            // 利润总额
                            model.setValue(full12.get(i).getLirunzonge());
                            break;
                        case COMPANY_DEVELOP_TOTAL:
                            // 研发支出总额
                            model.setValue(full12.get(i).getYanfazhichuzonge());
                            break;
                    }
                    list.add(model);
                }
            }
        }

        return list;
    }

    /**
     * Lines the sorted records up against twelve templates with months "1" to "12". Whether a
     * record fills a slot depends on ChartModel.equals between the template and the record; on a
     * miss, a blank ChartModel whose month is the loop index i is added instead.
     */
    private List<ChartModel> getFull12(List<ChartModel> monthListData){
        List<ChartModel> full12 = new ArrayList<>();
        List<ChartModel> monthFullList = new ArrayList<>();
        // 全12 个月
        for (int i = 1; i <  13; i++) {
            ChartModel chartModel = new ChartModel();
            chartModel.setMonth(String.valueOf(i));
            monthFullList.add(chartModel);
        }
        int index = 0;
        // monthFullList.size() is re-read on every pass, and each miss appends to monthFullList,
        // which raises the bound by one; once index reaches monthListData.size(), the remaining
        // passes do nothing.
        for (int i = 0; i < monthFullList.size()+1; i++) {
            if (index < monthListData.size()){
                if (monthFullList.get(i).equals(monthListData.get(index))){
                    full12.add(monthListData.get(index));
                    index = index+1;
                }else {
                    ChartModel it = new ChartModel();
                    it.setMonth(String.valueOf(i));
                    monthFullList.add(it);
                    full12.add(it);
                }
            }
        }

        // Pads with month "0" records up to twelve: 3 gathered entries get 9 padding records,
        // while 12 or more make num zero or negative, so none are added.
        int num = 12 - full12.size();
        for (int i = 0; i < num; i++) {
            ChartModel chartModel = new ChartModel();
            chartModel.setMonth(String.valueOf(0));
            monthFullList.add(chartModel);
            full12.add(chartModel);
        }

        return full12;
    }
}
