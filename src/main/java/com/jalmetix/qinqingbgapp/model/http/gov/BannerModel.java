/*
 * A home screen banner, whose type chooses between an in-app article and a web page.
 */
package com.jalmetix.qinqingbgapp.model.http.gov;

import java.io.Serializable;

/**
 * 首页轮播图：type 0 站内文章，1 网页；resId 为本地占位图
 */
public class BannerModel implements Serializable {
    private String image;
    /**
     * The banner type is an int, while UrlBean.type is a string naming the article category.
     */
    private int type;
    private UrlBean url;
    /**
     * Local placeholder drawable, 0 when unset.
     */
    private int resId;

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public UrlBean getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * value 为文章 id 或网址；type "1".."4" 为文章类别
     */
    public static class UrlBean implements Serializable {
        /**
         * Holds either an article id or a web address, depending on the banner's type.
         */
        private String value;
        private String type;

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }
    }
}
