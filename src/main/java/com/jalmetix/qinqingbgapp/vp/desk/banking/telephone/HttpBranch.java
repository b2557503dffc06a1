/*
 * Read-only bank branch record with a name, website, contact person, address and two separate
 * phone fields; it has no setters or constructor arguments, so the fields stay null unless
 * something outside the class fills them, as when a reply is parsed.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.telephone;

import java.io.Serializable;

/**
 * 银行网点
 */
public class HttpBranch implements Serializable {
    private String branch_name;
    private String website;
    private String leader_name;
    private String address;
    private String mobile;
    private String tel_phone;

    public String getBranch_name() {
        return branch_name;
    }

    public String getWebsite() {
        return website;
    }

    public String getLeader_name() {
        return leader_name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTel_phone() {
        return tel_phone;
    }
}
