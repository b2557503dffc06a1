/*
 * Carries one visit's details as plain fields with getters and setters: int codes, strings, an
 * OrganizationList, a CustomerList and a list of HomeServerListModel entries. Only the two object
 * getters add behaviour, returning a new empty object instead of null so callers can chain into
 * them without a null check. Every other getter returns the stored value as is, including a null
 * list.
 */
package com.jalmetix.qinqingbgapp.model.http.visit;

import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;

import java.util.List;

public class VisitDetail {

    private  int is_all;
    private int visit_type;
    private int organization_type;
    private String organization_type_txt;
    private String visit_type_txt;
    private String visit_at;
    private OrganizationList organization;
    private CustomerList visitor;
    /**
     * getContent returns this as stored, so it stays null until setContent is called and callers
     * must check it before iterating.
     */
    private List<HomeServerListModel> content;
 private int organization_visit_id ;


    public int getIs_all() {
        return is_all;
    }

    public void setIs_all(int is_all) {
        this.is_all = is_all;
    }

    public List<HomeServerListModel> getContent() {
        return content;
    }

    public void setContent(List<HomeServerListModel> content) {
        this.content = content;
    }

    public int getVisit_type() {
        return visit_type;
    }
    public void setVisit_type(int visit_type) {
        this.visit_type = visit_type;
    }

    public int getOrganization_visit_id() {
        return organization_visit_id;
    }

    public void setOrganization_visit_id(int organization_visit_id) {
        this.organization_visit_id = organization_visit_id;
    }

    public int getOrganization_type() {
        return organization_type;
    }

    public void setOrganization_type(int organization_type) {
        this.organization_type = organization_type;
    }

    public String getOrganization_type_txt() {
        return organization_type_txt;
    }

    public void setOrganization_type_txt(String organization_type_txt) {
        this.organization_type_txt = organization_type_txt;
    }

    public String getVisit_type_txt() {
        return visit_type_txt;
    }

    public void setVisit_type_txt(String visit_type_txt) {
        this.visit_type_txt = visit_type_txt;
    }

    public String getVisit_at() {
        return visit_at;
    }

    public void setVisit_at(String visit_at) {
        this.visit_at = visit_at;
    }

    public OrganizationList getOrganization() {
        // The fallback object is created anew on every call and never stored, so changes made to
        // it while organization is null are lost; call setOrganization to keep them.
        return organization==null?new OrganizationList():organization;
    }

    public void setOrganization(OrganizationList organization) {
        this.organization = organization;
    }

    public CustomerList getVisitor() {
        // Same fallback as getOrganization: a fresh, unsaved CustomerList whenever visitor is
        // null.
        return visitor==null?new CustomerList():visitor;
    }

    public void setVisitor(CustomerList visitor) {
        this.visitor = visitor;
    }
}
