/*
 * Read-only tag parsed from server replies; its name labels a chip in DeskPolicyItemView, and
 * ProQingClassroomView builds one page per tag.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking;

import java.io.Serializable;

/**
 * 文章标签
 */
public class HttpBrand implements Serializable {
    private String name;
    private String article_tag_id;

    public String getName() {
        return name;
    }

    public String getArticle_tag_id() {
        return article_tag_id;
    }
}
