/*
 * Holds one row of a report list: organization, audit and report ids, the period as year and month
 * strings, the creation time, a remark and two status codes. It turns either status code into a
 * display label. The status is an int, while audit_status is a string parsed with Pub.GetInt, so
 * both go through the same 0, 1, 2 mapping. It is Serializable for Java serialization.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

import com.steptowin.common.base.Pub;

import java.io.Serializable;

public class ChartListModel implements Serializable {
    //企业名
    private String organization_name;
    private String audit_id;
    //企业id
    private String organization_id;
    private String report_id;
    private String year;
    private String month;
    private String created_at;
    /**
     * Numeric review state read by getStatusString; 0 is also the default when no value was set,
     * which shows as pending.
     */
    private int status;
    /**
     * Review state kept as text and converted by getAuditStatusString before it is mapped to a
     * label.
     */
    private String audit_status;
    private String remark;

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Maps 0 to pending review, 1 to approved and 2 to rejected; any other code, such as 3 or -1,
     * yields an empty string rather than an error.
     */
    public String getStatusString() {
        switch (status) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核不通过";
        }
        return "";
    }

    /**
     * Gives the same labels as getStatusString, but first converts audit_status with Pub.GetInt,
     * so a value of "2" gives the rejected label.
     */
    public String getAuditStatusString() {
        switch (Pub.GetInt(audit_status)) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核不通过";
        }
        return "";
    }

    @Override
    public String toString() {
        return "ChartListModel{" +
                "audit_id='" + audit_id + '\'' +
                ", organization_id='" + organization_id + '\'' +
                ", organization_name='" + organization_name + '\'' +
                ", report_id='" + report_id + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", created_at='" + created_at + '\'' +
                ", status=" + status +
                ", audit_status='" + audit_status + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
