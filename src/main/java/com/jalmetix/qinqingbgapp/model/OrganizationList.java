/*
 * A company that a user can pick, saved whole by Config as JSON under the company key. Its
 * presence there is what makes Config report the COMPANY platform.
 */
package com.jalmetix.qinqingbgapp.model;

import java.io.Serializable;

/**
 * 企业(组织)；选择身份页也用它做本地的身份卡片
 */
public class OrganizationList implements Serializable {
    private String organization_id;
    private String organization_name;
    private String organization_name_en;
    private String logo;
    private String legal_person;
    private String mobile;
    private String address;
    private String type;
    /**
     * Local drawable id, 0 when unset. Gson still writes it into the saved JSON along with the
     * other fields.
     */
    private int resId;

    public String getOrganization_id() {
        return organization_id;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getOrganization_name_en() {
        return organization_name_en;
    }

    public void setOrganization_name_en(String organization_name_en) {
        this.organization_name_en = organization_name_en;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Config.setCompanyLogo uses this and then saves the whole company again.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
