/*
 * Holds one push payload as plain strings: a type code, a public_type, an is_manage flag and ten
 * id fields, each with a getter and setter and no logic between them. Because it is Serializable,
 * an instance can be passed whole wherever Java serialization is used. The static code constants
 * name values that type may be compared with, but nothing here checks that type matches one of
 * them, so any string or null can be stored.
 */
package com.jalmetix.qinqingbgapp.model;

import java.io.Serializable;

public class HttpPush implements Serializable {

    /**
     * The codes are static but not final, and a String read from a push must be matched to them
     * with equals, since == only holds for the same instance.
     */
    public static String TYPE_GOVERNMENT_BUSINESS_CHANGE_REVIEW = "GCI"; // 政府推送工商变更审核
    public static String TYPE_GOVERNMENT_REPORT_CHANGE_AUDIT = "GCR";
    public static String TYPE_GOVERNMENT_END_REPORT_AUDIT = "GAL";

    public static String TYPE_COMPANY_SUBMIT_REPORT = "OAR";
    public static String TYPE_PROGRESS_DETAIL = "VV";     // 审核明细
    public static String TYPE_MY_HELP = "WV";     // 我的协助
    public static String TYPE_ENTERPRISE_END_REPORT_DETAILS = "ORD";     // 结项报告审核明细
    public static String TYPE_ENTERPRISE_END_REPORT_CHANGE_DETAILS = "OCRD";
    public static String TYPE_ENTERPRISE_SIDE_INFORMATION_CHANGE_AUDIT = "OIA";     // 企业推送工商变更审核


    /**
     * Expected to hold one of the codes above, though the setter accepts any value.
     */
    private String type;

    /**
     * public_type is a separate field from type and is never compared with the constants here.
     */
    private String public_type;

    /**
     * Every id is kept as a String, so its text is stored exactly as given, and it stays null
     * until set.
     */
    private String order_info_id;

    private String course_id;

    private String practice_customer_id;

    private String organization_id;

    /**
     * is_manage is a String, not a boolean, so callers must compare its text; it is null when
     * unset.
     */
    private String is_manage;

    private String course_improve_id;

    private String report_id;

    private String apply_id;

    private String notice_id; // 通知ID

    private String help_id; // 协助ID

    private String audit_id; // 审核ID

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getHelp_id() {
        return help_id;
    }

    public void setHelp_id(String help_id) {
        this.help_id = help_id;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(String is_manage) {
        this.is_manage = is_manage;
    }

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getCourse_improve_id() {
        return course_improve_id;
    }

    public void setCourse_improve_id(String course_improve_id) {
        this.course_improve_id = course_improve_id;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPractice_customer_id() {
        return practice_customer_id;
    }

    public void setPractice_customer_id(String practice_customer_id) {
        this.practice_customer_id = practice_customer_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    /**
     * Prints all thirteen fields in declaration order and shows unset ones as null, which keeps a
     * whole push readable in one log line.
     */
    @Override
    public String toString() {
        return "HttpPush{" +
                "type='" + type + '\'' +
                ", public_type='" + public_type + '\'' +
                ", order_info_id='" + order_info_id + '\'' +
                ", course_id='" + course_id + '\'' +
                ", practice_customer_id='" + practice_customer_id + '\'' +
                ", organization_id='" + organization_id + '\'' +
                ", is_manage='" + is_manage + '\'' +
                ", course_improve_id='" + course_improve_id + '\'' +
                ", report_id='" + report_id + '\'' +
                ", apply_id='" + apply_id + '\'' +
                ", notice_id='" + notice_id + '\'' +
                ", help_id='" + help_id + '\'' +
                ", audit_id='" + audit_id + '\'' +
                '}';
    }
}
