/*
 * Maps the integer style attribute read by WxCheckBox to one of four image styles; any value other
 * than 1, 2 or 3 gives the default.
 */
package com.jalmetix.qinqingbgapp.ui.checkbox;

public enum CheckType {
    //默认情况
    INSIDE_MAIN_CHECK_WHITE,
    MAIN_CIRCLE,
    INSIDE_MAIN_BLUE,
    INSIDE_MAIN_RED;

    public static CheckType getCheckType(int value){
        switch (value) {
            case 1:
                return MAIN_CIRCLE;
            case 2:
                return INSIDE_MAIN_BLUE;
            case 3:
                return INSIDE_MAIN_RED;
            default:
                return INSIDE_MAIN_CHECK_WHITE;
        }
    }
}
