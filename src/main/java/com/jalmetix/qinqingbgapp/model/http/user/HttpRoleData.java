/*
 * Describes the role of the current government identity: its lock_name code, display name, type,
 * permission ids and customer list, all exposed only through getters.
 */
package com.jalmetix.qinqingbgapp.model.http.user;

import com.jalmetix.qinqingbgapp.model.CustomerList;

import java.io.Serializable;
import java.util.List;

/**
 * 当前政府身份的角色：lock_name 为角色代码(见 RoleEnum)，type "0" 拥有全部权限
 */
public class HttpRoleData implements Serializable {
    private String lock_name;
    private String display_name;
    /**
     * Type is kept as a string, so a check for "0" has to compare strings rather than numbers.
     */
    private String type;
    private List<Integer> permission;
    private CustomerList customer;

    public String getLock_name() {
        return lock_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getType() {
        return type;
    }

    public List<Integer> getPermission() {
        return permission;
    }

    public CustomerList getCustomer() {
        return customer;
    }
}
