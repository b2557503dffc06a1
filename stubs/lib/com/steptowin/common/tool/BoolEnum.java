// Stand-in for the maker's base library (com.steptowin): the server's "1"/"0" booleans.
package com.steptowin.common.tool;

public enum BoolEnum {
    TRUE, FALSE;

    public static boolean isTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static String getString(boolean value) {
        return value ? "1" : "0";
    }
}
