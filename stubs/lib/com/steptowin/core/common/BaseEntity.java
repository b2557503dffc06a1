// Stand-in for the maker's base library (com.steptowin): the reply envelope's code and message.
package com.steptowin.core.common;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
