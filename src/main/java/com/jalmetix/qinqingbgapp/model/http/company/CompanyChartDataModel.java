/*
 * One chart entry from the server, as a name and a value.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

import java.io.Serializable;

/**
 * 图表的一项：名称与数值
 */
public class CompanyChartDataModel implements Serializable {
    private String name;
    /**
     * The value is a string, so it must be parsed before it can be plotted as a number.
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
