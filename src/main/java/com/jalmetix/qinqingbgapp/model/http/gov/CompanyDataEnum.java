/*
 * Eight company indicators, each paired with a Chinese display label; getEnumByName turns a label
 * back into its constant.
 */
package com.jalmetix.qinqingbgapp.model.http.gov;

public enum CompanyDataEnum {
    COMPANY_INDUSTRY_TOTAL("工业总产值"),
    COMPANY_NEW_PRODUCT_INDUSTRY_TOTAL("新产品产值"),
    COMPANY_INDUSTRY_SALE_TOTAL("总用电量(千千瓦时)"),
    COMPANY_OUTPUT_PRODUCT_COUNT("出口交货值"),
    COMPANY_SALE_INCOME("销售收入"),
    COMPANY_TEX_TOTAL("税收总额"),
    COMPANY_PROFIT_TOTAL("利润总额"),
    COMPANY_DEVELOP_TOTAL("研发支出总额");

    CompanyDataEnum(String name){
        this.name = name;
    }
    String name;
    public String getName(){
        return name;
    }
    /**
     * Scans every constant and compares labels with equals, so only an exact label matches; it
     * returns null when nothing matches or when the argument is null.
     */
    public static CompanyDataEnum getEnumByName(String name){

        for (CompanyDataEnum action : CompanyDataEnum.class.getEnumConstants()) {
            if (action.name.equals(name)){
                return action;
            }
        }
        return null;
    }
}
