/*
 * The logged-in user, filled from the login response. Config caches this object in memory and
 * stores it as JSON.
 */
package com.jalmetix.qinqingbgapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户；type "0"/"1" 政府身份，"2" 企业用户
 */
public class User implements Serializable {
    private String token;
    private String type;
    private String mobile;
    private String customer_id;
    private String pwd_done;
    private String login_time_out;
    /**
     * Holds the identities and companies the user can choose from. Either list is null when the
     * response leaves it out.
     */
    private List<CustomerList> customer_list;
    private List<OrganizationList> organization_list;

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Config.setMobile changes the cached user through this and then saves it again.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getPwd_done() {
        return pwd_done;
    }

    public String getLogin_time_out() {
        return login_time_out;
    }

    public List<CustomerList> getCustomer_list() {
        return customer_list;
    }

    public List<OrganizationList> getOrganization_list() {
        return organization_list;
    }
}
