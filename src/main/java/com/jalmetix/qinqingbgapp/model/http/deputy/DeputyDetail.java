/*
 * Holds one item's detail and turns its permission flags into the actions offered for it.
 * getOptionItems reads can_timeline_add and can_distribute together with a static
 * RoleEnum.isKindOfRole check, so its result depends on this object's flags and on role state held
 * outside it. getOrganization replaces a missing organization with an empty OrganizationList. The
 * other members are plain accessors with no checks.
 */
package com.jalmetix.qinqingbgapp.model.http.deputy;

import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;
import com.jalmetix.qinqingbgapp.model.common.OptionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表详情model
 */

public class DeputyDetail {
    private String organization_help_id;
    private String city_id;
    private String area_id;
    private String town_id;
    /**
     * An int here but a String in DeputyQueParms, so copying between the two needs an explicit
     * conversion.
     */
    private int organization_id;
    private String content_p;
    /**
     * urgent, status and help_type are ints; when they are never set they read as 0.
     */
    private int urgent;
    private int status;
    private OrganizationList organization;
    private String created_at;
    private int help_type;
    private String link_name;
    private String link_tel;
    private String first_at;
    private String finished_at;
    private int can_distribute;// 1表示可以分发 0表示不可以分发
    private int can_timeline_add;// 1可以填写时间轴 0不可以填写
    /**
     * Unlike the two flags above, can_edit is not read by getOptionItems.
     */
    private int can_edit;
    /**
     * May be null: getContent returns it as stored, with no empty-list substitution.
     */
    private List<HomeServerListModel> content;

    public String getFirst_at() {
        return first_at;
    }

    public void setFirst_at(String first_at) {
        this.first_at = first_at;
    }

    public String getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }

    /**
     * Builds a new list on every call and never returns null. Only the exact value 1 enables a
     * flag; 0 and any other number count as off. Example: can_timeline_add=1, can_distribute=1 and
     * a CITY_P role give [FILL_SCHEDULE, REJECT_LOWER, PROBLEM_DISTRIBUTED]. With
     * can_timeline_add=0 and can_distribute=1 the result is [PROBLEM_DISTRIBUTED], and with both
     * flags 0 it is empty.
     */
    public List<OptionEnum> getOptionItems(){
        List<OptionEnum> itemList = new ArrayList<>();
        // REJECT_LOWER is nested inside this branch, so even a matching role gets no reject action
        // unless timeline filling is allowed.
        if (1 == can_timeline_add){
            itemList.add(OptionEnum.FILL_SCHEDULE);
            //CITY_P, DISTRICT_P 权限可驳回
            if (RoleEnum.isKindOfRole(RoleEnum.RoleEnum_CITY_P,RoleEnum.RoleEnum_DISTRICT_P)){
                itemList.add(OptionEnum.REJECT_LOWER);
            }
        }
        // Checked on its own after the timeline branch, so PROBLEM_DISTRIBUTED is always the last
        // entry when it is present.
        if (1 == can_distribute) {
            itemList.add(OptionEnum.PROBLEM_DISTRIBUTED);
        }
        return itemList;
    }

    public int getCan_distribute() {
        return can_distribute;
    }

    public void setCan_distribute(int can_distribute) {
        this.can_distribute = can_distribute;
    }

    public int getCan_timeline_add() {
        return can_timeline_add;
    }

    public void setCan_timeline_add(int can_timeline_add) {
        this.can_timeline_add = can_timeline_add;
    }

    public int getCan_edit() {
        return can_edit;
    }

    public void setCan_edit(int can_edit) {
        this.can_edit = can_edit;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getLink_tel() {
        return link_tel;
    }

    public void setLink_tel(String link_tel) {
        this.link_tel = link_tel;
    }

    public int getHelp_type() {
        return help_type;
    }

    public void setHelp_type(int help_type) {
        this.help_type = help_type;
    }

    public List<HomeServerListModel> getContent() {
        return content;

    }

    public void setContent(List<HomeServerListModel> content) {
        this.content = content;
    }

    public String getOrganization_help_id() {
        return organization_help_id;
    }

    public void setOrganization_help_id(String organization_help_id) {
        this.organization_help_id = organization_help_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public int getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(int organization_id) {
        this.organization_id = organization_id;
    }

    public String getContent_p() {
        return content_p;
    }

    public void setContent_p(String content_p) {
        this.content_p = content_p;
    }

    public int getUrgent() {
        return urgent;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public OrganizationList getOrganization() {
        // When no organization was set, each call builds a fresh empty OrganizationList. Changes
        // made to that returned object are not stored back into this field.
        return organization == null ? new OrganizationList() : organization;
    }

    public void setOrganization(OrganizationList organization) {
        this.organization = organization;
    }

}
