/*
 * Filter option for the company list: the name is fixed by the constructor, and the selection flag
 * starts false and changes only through setSelect.
 */
package com.jalmetix.qinqingbgapp.vp.gov.company_list;

/**
 * 企业列表筛选项
 */
public class CompanyTypeModel {
    private String name;
    private boolean select;

    public CompanyTypeModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
