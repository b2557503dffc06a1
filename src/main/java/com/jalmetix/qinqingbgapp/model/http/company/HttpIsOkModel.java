/*
 * Deprecated holder for a single is_ok string with a plain getter and setter.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

@Deprecated
public class HttpIsOkModel {

	private String is_ok;

	public String getIs_ok() {
		return is_ok;
	}

	public void setIs_ok(String is_ok) {
		this.is_ok = is_ok;
	}
}
