/*
 * A request-parameter holder built on EditParams, with eight String fields, each with a plain
 * getter and setter and no checks or defaults. Unset fields stay null.
 */
package com.jalmetix.qinqingbgapp.model.http.deputy;

import com.jalmetix.qinqingbgapp.model.common.EditParams;

public class DeputyQueParms extends EditParams {
    private String help_id;//问题id
    private String city_id;
    /**
     * Held as a String, although DeputyDetail keeps organization_id as an int.
     */
    private String organization_id;
    private String link_name;//联系人名称
    private String link_tel;//联系人telePhone
    /**
     * help_type and urgent are Strings here but ints in DeputyDetail, so values moved between the
     * two must be converted, for example 1 to "1".
     */
    private String help_type;//情况类别
    private String urgent;
    /**
     * Has no counterpart field in the other classes shown.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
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

    public String getHelp_type() {
        return help_type;
    }

    public void setHelp_type(String help_type) {
        this.help_type = help_type;
    }

    public String getUrgent() {
        return urgent;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }
}
