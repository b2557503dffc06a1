/*
 * A mutable request-parameter holder built on EditParams. All ten fields are Strings with a plain
 * getter and setter pair, and there is no validation, conversion or default, so any field the
 * caller never sets stays null. Numeric codes such as the type and status values travel here as
 * text.
 */
package com.jalmetix.qinqingbgapp.model.http.deputy;

import com.jalmetix.qinqingbgapp.model.common.EditParams;

public class DeputyDealwithParms extends EditParams {
    private String dealer_id;
    private String help_id;
    private String city_id;
    private String timeline_id;
    /**
     * Kept as a String, while DeputySchedule holds deal_type and process_type as int, so a code of
     * 2 is set here as "2".
     */
    private String deal_type;
    private String process_type;
    /**
     * The id is a String here but an Integer in DeputySchedule; nothing keeps it in step with
     * deal_department_name below.
     */
    private String deal_department_id;
    private String deal_department_name;
    private String advised_department;
    /**
     * Because this is a String, the values in the trailing comment are set as "1" or "2". No
     * setter in this class rejects any other text.
     */
    private String status;//"终结状态 1：成功 2：失败 "

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getDeal_department_name() {
        return deal_department_name;
    }

    public void setDeal_department_name(String deal_department_name) {
        this.deal_department_name = deal_department_name;
    }

    public String getTimeline_id() {
        return timeline_id;
    }

    public void setTimeline_id(String timeline_id) {
        this.timeline_id = timeline_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getHelp_id() {
        return help_id;
    }

    public void setHelp_id(String help_id) {
        this.help_id = help_id;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public String getDeal_department_id() {
        return deal_department_id;
    }

    public void setDeal_department_id(String deal_department_id) {
        this.deal_department_id = deal_department_id;
    }

    public String getAdvised_department() {
        return advised_department;
    }

    public void setAdvised_department(String advised_department) {
        this.advised_department = advised_department;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
