/*
 * Form data for adding an organization visit: a bean of snake_case fields on top of EditParams,
 * with no validation or logic of its own.
 */
package com.jalmetix.qinqingbgapp.model.http.gov;

import com.jalmetix.qinqingbgapp.model.common.EditParams;

public class VisitAddParms extends EditParams {

    /**
     * The ids are Strings and are stored without any check; organization_visit_id is the only one
     * naming a visit rather than an organization or city.
     */
    private String organization_visit_id;
    private String city_id;
    private String organization_id;
    private String organization_address;
    private String organization_mobile;
    /**
     * organization_type and visit_type are ints, so an unset value reads as 0, not null, and
     * cannot be told apart from an explicit 0.
     */
    private int organization_type;
    private int visit_type;
    /**
     * visit_at is free text; no date format is checked here.
     */
    private String visit_at;
    /**
     * is_all is a String rather than a boolean, so whatever text is set passes through as it is.
     */
    private String is_all;

    public String getOrganization_visit_id() {
        return organization_visit_id;
    }

    public void setOrganization_visit_id(String organization_visit_id) {
        this.organization_visit_id = organization_visit_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getOrganization_address() {
        return organization_address;
    }

    public void setOrganization_address(String organization_address) {
        this.organization_address = organization_address;
    }

    public String getOrganization_mobile() {
        return organization_mobile;
    }

    public void setOrganization_mobile(String organization_mobile) {
        this.organization_mobile = organization_mobile;
    }

    public int getOrganization_type() {
        return organization_type;
    }

    public void setOrganization_type(int organization_type) {
        this.organization_type = organization_type;
    }

    public int getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(int visit_type) {
        this.visit_type = visit_type;
    }

    public String getVisit_at() {
        return visit_at;
    }

    public void setVisit_at(String visit_at) {
        this.visit_at = visit_at;
    }

    public String getIs_all() {
        return is_all;
    }

    public void setIs_all(String is_all) {
        this.is_all = is_all;
    }
}
