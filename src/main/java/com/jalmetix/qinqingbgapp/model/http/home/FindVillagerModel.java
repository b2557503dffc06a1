/*
 * Carries one home-page statistic card: type id, background resource, manager flag and title are
 * fixed at construction, and up to four values with their labels can be set afterwards. Two flags
 * mark whether the second and the fourth value are percentages; the second starts true and the
 * fourth false.
 */
package com.jalmetix.qinqingbgapp.model.http.home;

/**
 * 首页统计卡片：count 为第一个数字，percent 为第二个(可带 %)，third/four 为第三、四个
 */
public class FindVillagerModel {
    private String typeId;
    private int bgResId;
    private boolean isManager;
    private String title;
    private String count;
    private String percent;
    private String third;
    private String four;
    private String label1;
    private String label2;
    private String label3;
    private String label4;
    /**
     * Left false unless set, the opposite default to secondIsPercent.
     */
    private boolean label4Percent;
    /**
     * Defaults to true, so a card never passed to setSecondIsPercent has its second value marked
     * as a percentage.
     */
    private boolean secondIsPercent = true;

    /**
     * Only the first two values are taken here; third, four and all four labels stay null until
     * their setters run.
     */
    public FindVillagerModel(String typeId, int bgResId, boolean isManager, String title, String count, String percent) {
        this.typeId = typeId;
        this.bgResId = bgResId;
        this.isManager = isManager;
        this.title = title;
        this.count = count;
        this.percent = percent;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public boolean isManager() {
        return isManager;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPercent() {
        return percent;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getLabel4() {
        return label4;
    }

    public void setLabel4(String label4) {
        this.label4 = label4;
    }

    public boolean getLabel4Percent() {
        return label4Percent;
    }

    public void setLabel4Percent(boolean label4Percent) {
        this.label4Percent = label4Percent;
    }

    public boolean isSecondIsPercent() {
        return secondIsPercent;
    }

    public void setSecondIsPercent(boolean secondIsPercent) {
        this.secondIsPercent = secondIsPercent;
    }
}
