/*
 * Immutable holder for one legend row. Both shorter constructors delegate to the four-argument
 * one; the two-argument form shows the dot, and both pass 0 as secondColor.
 */
package com.jalmetix.qinqingbgapp.ui.chart;

/**
 * 饼图图例的一行：first 为名称，secord 为数值；secondColor 为 0 时用默认颜色
 */
public class WxPieItemModel {
    private boolean showDot;
    private int secondColor;
    private String first;
    private String secord;

    public WxPieItemModel(String first, String secord) {
        this(true, 0, first, secord);
    }

    public WxPieItemModel(boolean showDot, String first, String secord) {
        this(showDot, 0, first, secord);
    }

    /**
     * Every field is set once here and none has a setter, so a changed row needs a new model.
     */
    public WxPieItemModel(boolean showDot, int secondColor, String first, String secord) {
        this.showDot = showDot;
        this.secondColor = secondColor;
        this.first = first;
        this.secord = secord;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public int getSecondColor() {
        return secondColor;
    }

    public String getFirst() {
        return first;
    }

    public String getSecord() {
        return secord;
    }
}
