/*
 * Holds one tel string behind a plain getter and setter.
 */
package com.jalmetix.qinqingbgapp.model.http.user;

public class TelModel {
    String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
