/*
 * Data holder for a tab count section: a header name, a right-hand header name and the list of
 * TabSubModel cells under it. The constructor stores the given list itself, so later changes to
 * that list show through getTabSubModel. Each TabSubModel keeps its count as text, which
 * CompanyTabCountAdapter parses for its badge, along with a display name and an image resource id.
 */
package com.jalmetix.qinqingbgapp.ui.company.tab_count;

import java.util.List;

public class TabModel {
    /**
     * Package-private, unlike rightHeadName, so classes in this package can read it directly.
     */
    String headName;

    private String rightHeadName;
    private List<TabSubModel> tabSubModel;
    public TabModel(String headName,String rightHeadName,List<TabSubModel> TabList){
        this.headName = headName;
        this.rightHeadName = rightHeadName;
        this.tabSubModel = TabList;
    }

    public String getHeadName() {
        return headName;
    }

    public List<TabSubModel> getTabSubModel() {
        return tabSubModel;
    }

    public void setTabSubModel(List<TabSubModel> tabSubModel) {
        this.tabSubModel = tabSubModel;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getRightHeadName() {
        return rightHeadName;
    }

    public void setRightHeadName(String rightHeadName) {
        this.rightHeadName = rightHeadName;
    }

    public static class TabSubModel{
        /**
         * Kept as text; CompanyTabCountAdapter parses it with Pub.GetInt both for the 99+ cap and
         * for hiding the badge.
         */
        public String count;
        public String name;
        /**
         * Drawable resource set on the cell's ImageView by CompanyTabCountAdapter.
         */
        public int resId;
        public TabSubModel(String iCount,String iName,int iResId){
            this.count = iCount;
            this.name = iName;
            this.resId = iResId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }
}
