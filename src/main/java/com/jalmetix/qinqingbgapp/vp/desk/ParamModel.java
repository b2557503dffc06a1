/*
 * Serializable parameter holder that list screens receive in their Bundle under the key "model".
 * Presenters keep that same instance, so tapping a row writes the row's article id into it before
 * the detail screen opens, and the search screen writes its keyword into the title.
 */
package com.jalmetix.qinqingbgapp.vp.desk;

import java.io.Serializable;

/**
 * 文章列表/详情/搜索的参数；type 0 通知，1 问卷，2 金融，3 课堂，4 政策
 */
public class ParamModel implements Serializable {
    /**
     * FamilyPolicyPresenter sends any value other than 0 to 3 to the policy list.
     */
    private int type;
    private String article_id;
    private String article_tag_id;
    private String title;
    private String has_feed_count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_tag_id() {
        return article_tag_id;
    }

    public void setArticle_tag_id(String article_tag_id) {
        this.article_tag_id = article_tag_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHas_feed_count() {
        return has_feed_count;
    }

    public void setHas_feed_count(String has_feed_count) {
        this.has_feed_count = has_feed_count;
    }
}
