/*
 * Holds the per-category status counts shown on the government side's "my" page, each category a
 * nested bean read only through getters. MyReportBean adds status_all to the three status counts
 * of MyHelpBean, and the report-change and organization-audit beans reuse that shape unchanged.
 */
package com.jalmetix.qinqingbgapp.model.http.gov;

import java.io.Serializable;

/**
 * 政府端“我的”统计；status_0..2 为各状态数量
 */
public class GovCenterModel implements Serializable {
    private MyHelpBean my_help;
    private MyReportBean my_report;
    private MyReportChangeBean my_report_change;
    private MyOrganizationAuditBean my_organization_audit;

    public MyHelpBean getMy_help() {
        return my_help;
    }

    public MyReportBean getMy_report() {
        return my_report;
    }

    public MyReportChangeBean getMy_report_change() {
        return my_report_change;
    }

    public MyOrganizationAuditBean getMy_organization_audit() {
        return my_organization_audit;
    }

    public static class MyHelpBean implements Serializable {
        private int status_0;
        private int status_1;
        private int status_2;

        public int getStatus_0() {
            return status_0;
        }

        public int getStatus_1() {
            return status_1;
        }

        public int getStatus_2() {
            return status_2;
        }
    }

    /**
     * Inherits status_0 to status_2, so a report entry carries four counts in all.
     */
    public static class MyReportBean extends MyHelpBean {
        private int status_all;

        public int getStatus_all() {
            return status_all;
        }
    }

    public static class MyReportChangeBean extends MyReportBean {
    }

    public static class MyOrganizationAuditBean extends MyReportBean {
    }
}
