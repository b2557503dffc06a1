/*
 * One government identity, filled from JSON and kept whole in Config.
 */
package com.jalmetix.qinqingbgapp.model;

import java.io.Serializable;

/**
 * 政府工作人员的一个身份(customer)，也是帮办可分发的人员(servant)
 */
public class CustomerList implements Serializable {
    /**
     * Config.setCurrCustomer compares this id to decide whether the saved role survives a change
     * of identity.
     */
    private String customer_id;
    private String type;
    /**
     * Config.isSpecialMan checks this for "5", and getGovChartPermission depends on that result.
     */
    private String level;
    private String fullname;
    private String avatar;
    private String mobile;
    private String city_id;
    private String area_id;
    private String town_id;
    private String c_a_t_name;
    private String department_name;
    private String position;
    private String is_relater;
    private String sort;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The only setter; Config.setUserAvator changes the avatar and then saves the identity again.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getTown_id() {
        return town_id;
    }

    public String getC_a_t_name() {
        return c_a_t_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getPosition() {
        return position;
    }

    public String getIs_relater() {
        return is_relater;
    }

    public String getSort() {
        return sort;
    }
}
