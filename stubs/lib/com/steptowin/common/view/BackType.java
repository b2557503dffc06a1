// Stand-in for the maker's base library (com.steptowin): background styles of WxTextView.
package com.steptowin.common.view;

public enum BackType {
    /** Filled with the main colour, white text. */
    INSIDE_MAIN,
    /** Light gray outline and fill, gray text. */
    OUT_GRAY1_INSIDE_GRAY1
}
