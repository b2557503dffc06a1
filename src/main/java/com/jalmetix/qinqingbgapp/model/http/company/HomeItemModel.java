/*
 * One entry on the company home screen.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

/**
 * 企业首页的入口：名称与本地图标，img_url 可选
 */
public class HomeItemModel {
    private String name;
    private int resId;
    private String img_url;
    private String type;

    /**
     * Sets only the name and icon; img_url and type stay null unless Gson fills them.
     */
    public HomeItemModel(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getType() {
        return type;
    }
}
