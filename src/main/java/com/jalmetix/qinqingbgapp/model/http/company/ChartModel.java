/*
 * Holds one monthly statistics report for an organization: nine figures as strings, their previous
 * values in old_ fields, the review status and a remark, plus the chosen period as a Date. A
 * caller fills the fields and calls invalid to check them. That call also derives year and month
 * from mStartDate, after which getAddMap builds the request parameters. Status text turns into
 * labels through getStringStatus and isWaitAudit, and equality depends only on month.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DateUtil;

import java.util.Date;
import java.util.Objects;

public class ChartModel {

    /**
     * Display names set by the second constructor or by setters; getAddMap does not send them.
     */
    private String name;
    private String maxName;
    private String organization_name;
    private String organization_id;
    private String audit_id;
    private String report_id;
    /**
     * Year and month are strings, and after invalid runs they hold the formatted parts of
     * mStartDate.
     */
    private String year;
    private String month;
    //企业员工 member_count
    @SerializedName("qiyeyuangong")
    private String qiyeyuangong;
    //工业总产值  industry_total
    private String gongyezongchanzhi;
    //工业销售产值
    private String gongyexiaoshouchanzhi;
    //销售收入 sale_income
    private String xiaoshoushouru;
    //利润总额 profit_total
    private String lirunzonge;
    //新产品产值 new_product_industry_total
    private String xinchanpinchanzhi;
    //出口交货值 output_product_count
    private String chukoujiaohuozhi;
    //税收总额 tex_total
    private String shuishouzonge;
    //研发支出总额 develop_total
    private String yanfazhichuzonge;
    /**
     * Review state as text; getStringStatus parses it with Pub.GetInt, while isWaitAudit compares
     * it directly with "0".
     */
    private String status;
    private String content;
    private String remark;
    /**
     * Passed through unchanged by getAddMap under the key update.
     */
    private String update;

    /**
     * Previous values of the nine figures, carried alongside the current ones and left out of
     * getAddMap and toString.
     */
    private String old_qiyeyuangong;
    private String old_gongyezongchanzhi;
    private String old_gongyexiaoshouchanzhi;
    private String old_xiaoshoushouru;
    private String old_lirunzonge;
    private String old_xinchanpinchanzhi;
    private String old_chukoujiaohuozhi;
    private String old_shuishouzonge;
    private String old_yanfazhichuzonge;

    /**
     * Kept only for reading; neither getAddMap nor toString includes it.
     */
    private String updated_at;


    /**
     * Chosen report period; invalid rejects a null value and reads year and month from it. Both
     * setmStartDate and setStartDate write this field.
     */
    private Date mStartDate;

    public ChartModel() {
    }

    /**
     * Creates a model with only a name; every figure stays null until it is set.
     */
    public ChartModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaxName() {
        return maxName;
    }

    public void setMaxName(String maxName) {
        this.maxName = maxName;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getOld_qiyeyuangong() {
        return old_qiyeyuangong;
    }

    public void setOld_qiyeyuangong(String old_qiyeyuangong) {
        this.old_qiyeyuangong = old_qiyeyuangong;
    }

    public String getOld_gongyezongchanzhi() {
        return old_gongyezongchanzhi;
    }

    public void setOld_gongyezongchanzhi(String old_gongyezongchanzhi) {
        this.old_gongyezongchanzhi = old_gongyezongchanzhi;
    }

    public String getOld_gongyexiaoshouchanzhi() {
        return old_gongyexiaoshouchanzhi;
    }

    public void setOld_gongyexiaoshouchanzhi(String old_gongyexiaoshouchanzhi) {
        this.old_gongyexiaoshouchanzhi = old_gongyexiaoshouchanzhi;
    }

    public String getOld_xiaoshoushouru() {
        return old_xiaoshoushouru;
    }

    public void setOld_xiaoshoushouru(String old_xiaoshoushouru) {
        this.old_xiaoshoushouru = old_xiaoshoushouru;
    }

    public String getOld_lirunzonge() {
        return old_lirunzonge;
    }

    public void setOld_lirunzonge(String old_lirunzonge) {
        this.old_lirunzonge = old_lirunzonge;
    }

    public String getOld_xinchanpinchanzhi() {
        return old_xinchanpinchanzhi;
    }

    public void setOld_xinchanpinchanzhi(String old_xinchanpinchanzhi) {
        this.old_xinchanpinchanzhi = old_xinchanpinchanzhi;
    }

    public String getOld_chukoujiaohuozhi() {
        return old_chukoujiaohuozhi;
    }

    public void setOld_chukoujiaohuozhi(String old_chukoujiaohuozhi) {
        this.old_chukoujiaohuozhi = old_chukoujiaohuozhi;
    }

    public String getOld_shuishouzonge() {
        return old_shuishouzonge;
    }

    public void setOld_shuishouzonge(String old_shuishouzonge) {
        this.old_shuishouzonge = old_shuishouzonge;
    }

    public String getOld_yanfazhichuzonge() {
        return old_yanfazhichuzonge;
    }

    public void setOld_yanfazhichuzonge(String old_yanfazhichuzonge) {
        this.old_yanfazhichuzonge = old_yanfazhichuzonge;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public Date getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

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

    public String getQiyeyuangong() {
        return qiyeyuangong;
    }

    public void setQiyeyuangong(String qiyeyuangong) {
        this.qiyeyuangong = qiyeyuangong;
    }

    public String getGongyezongchanzhi() {
        return gongyezongchanzhi;
    }

    public void setGongyezongchanzhi(String gongyezongchanzhi) {
        this.gongyezongchanzhi = gongyezongchanzhi;
    }

    public String getGongyexiaoshouchanzhi() {
        return gongyexiaoshouchanzhi;
    }

    public void setGongyexiaoshouchanzhi(String gongyexiaoshouchanzhi) {
        this.gongyexiaoshouchanzhi = gongyexiaoshouchanzhi;
    }

    public String getXiaoshoushouru() {
        return xiaoshoushouru;
    }

    public void setXiaoshoushouru(String xiaoshoushouru) {
        this.xiaoshoushouru = xiaoshoushouru;
    }

    public String getLirunzonge() {
        return lirunzonge;
    }

    public void setLirunzonge(String lirunzonge) {
        this.lirunzonge = lirunzonge;
    }

    public String getXinchanpinchanzhi() {
        return xinchanpinchanzhi;
    }

    public void setXinchanpinchanzhi(String xinchanpinchanzhi) {
        this.xinchanpinchanzhi = xinchanpinchanzhi;
    }

    public String getChukoujiaohuozhi() {
        return chukoujiaohuozhi;
    }

    public void setChukoujiaohuozhi(String chukoujiaohuozhi) {
        this.chukoujiaohuozhi = chukoujiaohuozhi;
    }

    public String getShuishouzonge() {
        return shuishouzonge;
    }

    public void setShuishouzonge(String shuishouzonge) {
        this.shuishouzonge = shuishouzonge;
    }

    public String getYanfazhichuzonge() {
        return yanfazhichuzonge;
    }

    public void setYanfazhichuzonge(String yanfazhichuzonge) {
        this.yanfazhichuzonge = yanfazhichuzonge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 验证不通过 返回 提示语，通过时返回空串
     *
     * @param isNew 为 true 时变动说明必填
     */
    public String invalid(Context context, boolean isNew) {
        // Checks run in a fixed order and return at the first failure, so only one message appears
        // at a time, and a missing period is reported before any figure.
        if (this.mStartDate == null) {
            return context.getString(R.string.company_chart_year_month) + "不为空";
        }

        String month = DateUtil.formatDate(mStartDate, "MM");
        String year = DateUtil.formatDate(mStartDate, "yyyy");
        String day = DateUtil.formatDate(mStartDate, "dd");
        // Year and month are written back into the fields as a side effect, so a later getAddMap
        // sends the period chosen here even when a check further down fails.
        setMonth(month);
        setYear(year);
        // Each required figure is tested only for emptiness with TextUtils.isEmpty, so text made
        // of spaces or non-numeric text passes this step.
        if (TextUtils.isEmpty(qiyeyuangong)) {
            return context.getString(R.string.company_member_count) + "不为空";
        } else if (TextUtils.isEmpty(gongyezongchanzhi)) {
            return context.getString(R.string.company_industry_total) + "不为空";
        } else if (TextUtils.isEmpty(xinchanpinchanzhi)) {
            return context.getString(R.string.company_new_product_industry_total) + "不为空";
        } else if (TextUtils.isEmpty(gongyexiaoshouchanzhi)) {
            return context.getString(R.string.company_info_power) + "不为空";
        } else if (TextUtils.isEmpty(chukoujiaohuozhi)) {
            return context.getString(R.string.company_output_product_count) + "不为空";
        } else if (TextUtils.isEmpty(xiaoshoushouru)) {
            return context.getString(R.string.company_sale_income) + "不为空";
        } else if (TextUtils.isEmpty(shuishouzonge)) {
            return context.getString(R.string.company_tex_total) + "不为空";
        } else if (TextUtils.isEmpty(lirunzonge)) {
            return context.getString(R.string.company_profit_total) + "不为空";
        } else if (TextUtils.isEmpty(yanfazhichuzonge)) {
            return context.getString(R.string.company_develop_total) + "不为空";
        } else if (isNew && TextUtils.isEmpty(remark)) {
            // Reached only when isNew is true and remark is empty; for edits the remark may stay
            // blank.
            return context.getString(R.string.company_change_explain) + "不为空";
        } else if (Pub.GetDouble(xinchanpinchanzhi) - Pub.GetDouble(gongyezongchanzhi) > 0) {
            // Reached when Pub.GetDouble of xinchanpinchanzhi minus that of gongyezongchanzhi is
            // above 0. For example, "120" and "100" give 20 and this message is returned, while
            // "100" and "100" give 0 and pass.
            return context.getString(R.string.company_new_product_industry_total) + "<=" + context.getString(R.string.company_industry_total);
        }
        // An empty string signals success, so callers test for emptiness rather than for null.
        return "";
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Builds request parameters from year, month, the nine current figures, remark and update;
     * ids, status, content and the old_ values are not included. Year and month are whatever the
     * fields hold, so invalid or the setters must run first for the period to be set.
     */
    public WxMap getAddMap() {
        WxMap addMap = new WxMap();
        addMap.put("year", year);
        addMap.put("month", month);
        addMap.put("qiyeyuangong", qiyeyuangong);
        addMap.put("gongyezongchanzhi", gongyezongchanzhi);
        addMap.put("gongyexiaoshouchanzhi", gongyexiaoshouchanzhi);
        addMap.put("xiaoshoushouru", xiaoshoushouru);
        addMap.put("lirunzonge", lirunzonge);
        addMap.put("xinchanpinchanzhi", xinchanpinchanzhi);
        addMap.put("chukoujiaohuozhi", chukoujiaohuozhi);
        addMap.put("shuishouzonge", shuishouzonge);
        addMap.put("yanfazhichuzonge", yanfazhichuzonge);
        addMap.put("remark", remark);
        addMap.put("update", update);
        return addMap;
    }

    /**
     * Uses the same mapping of 0, 1 and 2 to the pending, approved and rejected labels; any other
     * parsed number gives an empty string.
     */
    public String getStringStatus() {
        switch (Pub.GetInt(status)) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核不通过";
            default:
                return "";
        }
    }

    /**
     * Writes the same field as setmStartDate; either one can be called before invalid.
     */
    public void setStartDate(Date startDate) {
        this.mStartDate = startDate;
    }

    /**
     * True only when status is the exact text "0"; null or any other string gives false, because
     * it compares text rather than parsing a number.
     */
    public boolean isWaitAudit() {
        if (TextUtils.equals(status, "0")) {
            return true;
        }
        return false;
    }

    /**
     * Two models are equal when their month strings match, even if year, organization or figures
     * differ, and two null months are equal too. hashCode uses the same field, so sets and maps
     * keep one entry per month.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // ChartModel.
        if (o == null || getClass() != o.getClass()) return false;
        ChartModel that = (ChartModel) o;
        return Objects.equals(month, that.month);
    }

    @Override
    public int hashCode() {
        return Objects.hash(month);
    }

    /**
     * Leaves out the old_ fields and updated_at.
     */
    @Override
    public String toString() {
        return "ChartModel{" +
                "name='" + name + '\'' +
                ", maxName='" + maxName + '\'' +
                ", organization_name='" + organization_name + '\'' +
                ", organization_id='" + organization_id + '\'' +
                ", audit_id='" + audit_id + '\'' +
                ", report_id='" + report_id + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", qiyeyuangong='" + qiyeyuangong + '\'' +
                ", gongyezongchanzhi='" + gongyezongchanzhi + '\'' +
                ", gongyexiaoshouchanzhi='" + gongyexiaoshouchanzhi + '\'' +
                ", xiaoshoushouru='" + xiaoshoushouru + '\'' +
                ", lirunzonge='" + lirunzonge + '\'' +
                ", xinchanpinchanzhi='" + xinchanpinchanzhi + '\'' +
                ", chukoujiaohuozhi='" + chukoujiaohuozhi + '\'' +
                ", shuishouzonge='" + shuishouzonge + '\'' +
                ", yanfazhichuzonge='" + yanfazhichuzonge + '\'' +
                ", status='" + status + '\'' +
                ", content='" + content + '\'' +
                ", remark='" + remark + '\'' +
                ", update='" + update + '\'' +
                ", mStartDate=" + mStartDate +
                '}';
    }
}
