/*
 * Holds the home summary counts as five nested beans, one per section in the sample comment above
 * the fields. Field names are snake_case to line up with the sample's keys, and each bean only has
 * getters and setters, with no logic. Percentages and the organization counts are Strings, so
 * values such as "100%", "66.7" or "38,287" keep their formatting, and callers must parse them
 * before doing any arithmetic.
 */
package com.jalmetix.qinqingbgapp.model.http.gov;

public class HomeCountModel {

    /**
     * help : {"help_ready_count":0,"help_total_count":0,"help_percent":"100%"}
     * visit : {"mylead_count":0,"myself_count":0}
     * audit : {"audit_ready_count":40,"audit_total_count":120,"audit_percent":"66.7"}
     * report : {"report_ready_count":0,"report_total_count":0,"report_percent":"100%"}
     * organization : {"organization_normal_count":"38,287","organization_cancel_count":"768"}
     */

    @Override
    public String toString() {
        // Only OrganizationBean overrides toString, so the other four sections print as class name
        // plus hash code, and a missing section prints as null.
        return "HomeCountModel{" +
                "help=" + help +
                ", visit=" + visit +
                ", audit=" + audit +
                ", report=" + report +
                ", organization=" + organization +
                '}';
    }

    /**
     * Each section reference starts as null and stays null until it is set, so callers must check
     * it before using the nested getters.
     */
    private HelpBean help;
    private VisitBean visit;
    private AuditBean audit;
    private ReportBean report;
    private OrganizationBean organization;

    public OrganizationBean getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationBean organization) {
        this.organization = organization;
    }

    public HelpBean getHelp() {
        return help;
    }

    public void setHelp(HelpBean help) {
        this.help = help;
    }

    public VisitBean getVisit() {
        return visit;
    }

    public void setVisit(VisitBean visit) {
        this.visit = visit;
    }

    public AuditBean getAudit() {
        return audit;
    }

    public void setAudit(AuditBean audit) {
        this.audit = audit;
    }

    public ReportBean getReport() {
        return report;
    }

    public void setReport(ReportBean report) {
        this.report = report;
    }

    /**
     * Carries processing and finish counts in addition to the three keys in its sample; the int
     * fields default to 0, so a missing key and a real zero look the same.
     */
    public static class HelpBean {
        /**
         * help_ready_count : 0
         * help_total_count : 0
         * help_percent : 100%
         */

        private int help_processing_count;
        private int help_finish_count;
        /**
         * Nothing in this class requires the ready count to be at most the total; both are stored
         * as given.
         */
        private int help_ready_count;
        private int help_total_count;
        /**
         * The percent arrives as text, e.g. "100%", and is not computed from the counts; with the
         * sample's 0 ready out of 0 total, computing the ratio would divide by zero.
         */
        private String help_percent;

        public int getHelp_processing_count() {
            return help_processing_count;
        }

        public void setHelp_processing_count(int help_processing_count) {
            this.help_processing_count = help_processing_count;
        }

        public int getHelp_finish_count() {
            return help_finish_count;
        }

        public void setHelp_finish_count(int help_finish_count) {
            this.help_finish_count = help_finish_count;
        }

        public int getHelp_ready_count() {
            return help_ready_count;
        }

        public void setHelp_ready_count(int help_ready_count) {
            this.help_ready_count = help_ready_count;
        }

        public int getHelp_total_count() {
            return help_total_count;
        }

        public void setHelp_total_count(int help_total_count) {
            this.help_total_count = help_total_count;
        }

        public String getHelp_percent() {
            return help_percent;
        }

        public void setHelp_percent(String help_percent) {
            this.help_percent = help_percent;
        }
    }

    /**
     * The two deprecated counts carry the keys from the class-level sample, and the five visit_*
     * counts are separate fields; nothing here checks that the total equals the sum of the other
     * four.
     */
    public static class VisitBean {

        /**
         * Deprecation only warns callers at compile time; the field still takes a value when set
         * and is still returned by its getter.
         */
        @Deprecated
        private int myself_count;
        @Deprecated
        private int mylead_count;
        private int visit_total_count;
        private int visit_review_count;
        private int visit_help_count;
        private int visit_org_count;
        private int visit_other_count;

        public int getVisit_other_count() {
            return visit_other_count;
        }

        public void setVisit_other_count(int visit_other_count) {
            this.visit_other_count = visit_other_count;
        }

        public int getVisit_org_count() {
            return visit_org_count;
        }

        public void setVisit_org_count(int visit_org_count) {
            this.visit_org_count = visit_org_count;
        }

        public int getVisit_help_count() {
            return visit_help_count;
        }

        public void setVisit_help_count(int visit_help_count) {
            this.visit_help_count = visit_help_count;
        }

        public int getVisit_review_count() {
            return visit_review_count;
        }

        public void setVisit_review_count(int visit_review_count) {
            this.visit_review_count = visit_review_count;
        }

        public int getVisit_total_count() {
            return visit_total_count;
        }

        public void setVisit_total_count(int visit_total_count) {
            this.visit_total_count = visit_total_count;
        }

        @Deprecated
        public int getMyself_count() {
            return myself_count;
        }

        @Deprecated
        public void setMyself_count(int myself_count) {
            this.myself_count = myself_count;
        }

        @Deprecated
        public int getMylead_count() {
            return mylead_count;
        }

        @Deprecated
        public void setMylead_count(int mylead_count) {
            this.mylead_count = mylead_count;
        }
    }

    /**
     * The sample's audit_percent "66.7" has no percent sign, while the help and report samples use
     * "100%", so display code cannot assume one format; the value is stored as given, not derived
     * from the counts.
     */
    public static class AuditBean {
        /**
         * audit_ready_count : 40
         * audit_total_count : 120
         * audit_percent : 66.7
         */

        private int audit_ready_count;
        private int audit_total_count;
        private String audit_percent;

        public int getAudit_ready_count() {
            return audit_ready_count;
        }

        public void setAudit_ready_count(int audit_ready_count) {
            this.audit_ready_count = audit_ready_count;
        }

        public int getAudit_total_count() {
            return audit_total_count;
        }

        public void setAudit_total_count(int audit_total_count) {
            this.audit_total_count = audit_total_count;
        }

        public String getAudit_percent() {
            return audit_percent;
        }

        public void setAudit_percent(String audit_percent) {
            this.audit_percent = audit_percent;
        }
    }

    /**
     * Same ready/total/percent shape as AuditBean; here too the percent arrives as text and is
     * never recomputed.
     */
    public static class ReportBean {
        /**
         * report_ready_count : 0
         * report_total_count : 0
         * report_percent : 100%
         */

        private int report_ready_count;
        private int report_total_count;
        private String report_percent;

        public int getReport_ready_count() {
            return report_ready_count;
        }

        public void setReport_ready_count(int report_ready_count) {
            this.report_ready_count = report_ready_count;
        }

        public int getReport_total_count() {
            return report_total_count;
        }

        public void setReport_total_count(int report_total_count) {
            this.report_total_count = report_total_count;
        }

        public String getReport_percent() {
            return report_percent;
        }

        public void setReport_percent(String report_percent) {
            this.report_percent = report_percent;
        }
    }

    /**
     * The counts are Strings because the sample values carry thousands separators, e.g. "38,287";
     * Integer.parseInt on that text throws NumberFormatException, so the comma must be stripped
     * first.
     */
    public static class OrganizationBean {
        /**
         * organization_normal_count : 38,287
         * organization_cancel_count : 768
         */

        private String organization_normal_count;
        private String organization_cancel_count;

        /**
         * Wraps each count in single quotes, so an empty value shows as '' instead of vanishing
         * from the output.
         */
        @Override
        public String toString() {
            return "OrganizationBean{" +
                    "organization_normal_count='" + organization_normal_count + '\'' +
                    ", organization_cancel_count='" + organization_cancel_count + '\'' +
                    '}';
        }

        public String getOrganization_normal_count() {
            return organization_normal_count;
        }

        public void setOrganization_normal_count(String organization_normal_count) {
            this.organization_normal_count = organization_normal_count;
        }

        public String getOrganization_cancel_count() {
            return organization_cancel_count;
        }

        public void setOrganization_cancel_count(String organization_cancel_count) {
            this.organization_cancel_count = organization_cancel_count;
        }
    }
}
