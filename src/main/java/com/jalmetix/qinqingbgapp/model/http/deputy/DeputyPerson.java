/*
 * A person an issue can be sent or passed to, wrapping their identity along with a local selected
 * flag.
 */
package com.jalmetix.qinqingbgapp.model.http.deputy;

import com.jalmetix.qinqingbgapp.model.CustomerList;

import java.io.Serializable;

/**
 * 问题可分发/转交的人员；select 只在本地使用
 */
public class DeputyPerson implements Serializable {
    /**
     * This id is an int while CustomerList.customer_id is a String, so comparing the two needs a
     * conversion.
     */
    private int customer_id;
    private CustomerList servant;
    private boolean select;

    public int getCustomer_id() {
        return customer_id;
    }

    public CustomerList getServant() {
        return servant;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
