/*
 * Carries the data behind a company's center view: the organization's id, name and logo, a
 * servant's customer id and mobile, and four summary objects whose types are nested classes of
 * GovCenterModel. It holds no logic; each field is read and written through its own getter and
 * setter and stays null until set.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

import com.jalmetix.qinqingbgapp.model.http.gov.GovCenterModel;

public class CompanyCenterModel {

	private String           organization_id;
	private String           logo;
	private String           servant_customer_id;
	private String           servant_mobile;
	/**
	 * These four fields reuse GovCenterModel's nested bean types rather than company-specific
	 * ones, so any change to those nested classes also changes what this model holds.
	 */
	private GovCenterModel.MyReportBean   my_report;
	private GovCenterModel.MyReportChangeBean   my_report_change;
	private GovCenterModel.MyOrganizationAuditBean   my_organization_audit;
	private GovCenterModel.MyHelpBean        my_help;
	private String organization_name;

	/**
	 * Accessors hand back the stored reference itself, so a caller that mutates the returned bean
	 * changes this model's state as well.
	 */
	public GovCenterModel.MyHelpBean getMy_help() {
		return my_help;
	}

	public void setMy_help(GovCenterModel.MyHelpBean my_help) {
		this.my_help = my_help;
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

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getServant_customer_id() {
		return servant_customer_id;
	}

	public void setServant_customer_id(String servant_customer_id) {
		this.servant_customer_id = servant_customer_id;
	}

	public String getServant_mobile() {
		return servant_mobile;
	}

	public void setServant_mobile(String servant_mobile) {
		this.servant_mobile = servant_mobile;
	}

	public GovCenterModel.MyReportBean getMy_report() {
		return my_report;
	}

	public void setMy_report(GovCenterModel.MyReportBean my_report) {
		this.my_report = my_report;
	}

	public GovCenterModel.MyReportChangeBean getMy_report_change() {
		return my_report_change;
	}

	public void setMy_report_change(GovCenterModel.MyReportChangeBean my_report_change) {
		this.my_report_change = my_report_change;
	}

	public GovCenterModel.MyOrganizationAuditBean getMy_organization_audit() {
		return my_organization_audit;
	}

	public void setMy_organization_audit(GovCenterModel.MyOrganizationAuditBean my_organization_audit) {
		this.my_organization_audit = my_organization_audit;
	}

}
