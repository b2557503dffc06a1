/*
 * Statistics for one year and month: eight indicator totals kept as text, plus two self-typed
 * links, last_same_month and in_the_year, so nested records have the same accessors. getList turns
 * the eight totals into display rows with label, packed color and unit, in the same order as the
 * constants of CompanyDataEnum.
 */
package com.jalmetix.qinqingbgapp.model.http.gov;

import java.util.ArrayList;
import java.util.List;

public class StatisticsReportData {


    /**
     * Self-typed, so the record it points to has the same totals and getList; it stays null unless
     * set.
     */
    private StatisticsReportData last_same_month;

    public StatisticsReportData getLast_same_month() {
        return last_same_month;
    }

    public void setLast_same_month(StatisticsReportData last_same_month) {
        this.last_same_month = last_same_month;
    }

    public List<StatisticsReportData> getIn_the_year() {
        return in_the_year;
    }

    public void setIn_the_year(List<StatisticsReportData> in_the_year) {
        this.in_the_year = in_the_year;
    }

    /**
     * List of self-typed records, each exposing its own totals and getList; it is null until set.
     */
    private List<StatisticsReportData> in_the_year;
    /**
     * year and month are plain strings; no format or range is checked here.
     */
    private String year;
    private String month;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getGongyezongchanzhi_total() {
        return gongyezongchanzhi_total;
    }

    public void setGongyezongchanzhi_total(String gongyezongchanzhi_total) {
        this.gongyezongchanzhi_total = gongyezongchanzhi_total;
    }

    public String getGongyexiaoshouchanzhi_total() {
        return gongyexiaoshouchanzhi_total;
    }

    public void setGongyexiaoshouchanzhi_total(String gongyexiaoshouchanzhi_total) {
        this.gongyexiaoshouchanzhi_total = gongyexiaoshouchanzhi_total;
    }

    public String getXiaoshoushouru_total() {
        return xiaoshoushouru_total;
    }

    public void setXiaoshoushouru_total(String xiaoshoushouru_total) {
        this.xiaoshoushouru_total = xiaoshoushouru_total;
    }

    public String getLirunzonge_total() {
        return lirunzonge_total;
    }

    public void setLirunzonge_total(String lirunzonge_total) {
        this.lirunzonge_total = lirunzonge_total;
    }

    public String getXinchanpinchanzhi_total() {
        return xinchanpinchanzhi_total;
    }

    public void setXinchanpinchanzhi_total(String xinchanpinchanzhi_total) {
        this.xinchanpinchanzhi_total = xinchanpinchanzhi_total;
    }

    public String getChukoujiaohuozhi_total() {
        return chukoujiaohuozhi_total;
    }

    public void setChukoujiaohuozhi_total(String chukoujiaohuozhi_total) {
        this.chukoujiaohuozhi_total = chukoujiaohuozhi_total;
    }

    public String getShuishouzonge_total() {
        return shuishouzonge_total;
    }

    public void setShuishouzonge_total(String shuishouzonge_total) {
        this.shuishouzonge_total = shuishouzonge_total;
    }

    public String getYanfazhichuzonge_total() {
        return yanfazhichuzonge_total;
    }

    public void setYanfazhichuzonge_total(String yanfazhichuzonge_total) {
        this.yanfazhichuzonge_total = yanfazhichuzonge_total;
    }

    /**
     * Totals are kept as the strings received and handed unparsed to ReportData, so a null total
     * becomes a row with a null value instead of being left out.
     */
    private String gongyezongchanzhi_total;
    private String gongyexiaoshouchanzhi_total;
    private String xiaoshoushouru_total;
    private String lirunzonge_total;
    private String xinchanpinchanzhi_total;
    private String chukoujiaohuozhi_total;
    private String shuishouzonge_total;
    private String yanfazhichuzonge_total;

    /**
     * Builds a new list of eight rows on each call, so editing a returned row does not change this
     * object's totals. Every row's unit is 千元 except electricity, which uses 千千瓦时; the colors are
     * ARGB ints whose leading 0xFF byte makes them fully opaque.
     */
    public List<ReportData> getList() {
        List<ReportData> reportDataList = new ArrayList<>();
        reportDataList.add(new ReportData("工业总产值",gongyezongchanzhi_total,0xFF2C7FFA,"千元"));
        reportDataList.add(new ReportData("新产品产值",xinchanpinchanzhi_total,0xFFFF7D7D,"千元"));
        // The label drops the unit suffix found in the matching CompanyDataEnum label, because the
        // unit travels in its own field; the value comes from gongyexiaoshouchanzhi_total.
        reportDataList.add(new ReportData("总用电量",gongyexiaoshouchanzhi_total,0xFFFBC203,"千千瓦时"));
        reportDataList.add(new ReportData("出口交货值",chukoujiaohuozhi_total,0xFF56D398,"千元"));
        reportDataList.add(new ReportData("销售收入",xiaoshoushouru_total,0xFF47D2DF,"千元"));
        reportDataList.add(new ReportData("税收总额",shuishouzonge_total,0xFFFABF94,"千元"));
        reportDataList.add(new ReportData("利润总额",lirunzonge_total,0xFFFFE6A4,"千元"));
        reportDataList.add(new ReportData("研发支出总额",yanfazhichuzonge_total,0xFF9AD5AF,"千元"));

        return reportDataList;
    }
    /**
     * One display row; value is the raw total string and color the packed int passed in, and
     * neither is checked or formatted here.
     */
    public static class ReportData{
        private String name;
        private String value;
        private int color;
        private String unit;

        public ReportData(String name, String value, int color, String unit) {
            this.name = name;
            this.value = value;
            this.color = color;
            this.unit = unit;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
