/*
 * Article bean with string fields, a content list of typed areas and a tag list; getMediaDetail
 * extracts the first video from the content. It implements MultiItemEntity, so a multi-type
 * adapter picks the row layout from item_type, which is set locally.
 */
package com.jalmetix.qinqingbgapp.vp.desk;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.vp.desk.banking.HttpBrand;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 文章(政策、通知、问卷、金融、课堂、走访)；item_type 只在本地列表中使用
 */
public class HttpFamilyPolicy implements MultiItemEntity, Serializable {
    private String article_id;
    private String title;
    private String theme_img;
    private String pv;
    private String created_at;
    private String updated_at;
    private String edited_at;
    private String video_img;
    private String bank_id;
    private String company_name;
    private String visitor_name;
    /**
     * Ordered content areas, each with a type and an untyped value.
     */
    private List<HttpContentArea> content;
    private List<HttpBrand> article_tag;
    /**
     * Local display flag, read and written only through its accessors here.
     */
    private boolean showLabel;
    /**
     * Stays 0 until setItem_type is called.
     */
    private int item_type;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public void setTheme_img(String theme_img) {
        this.theme_img = theme_img;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getEdited_at() {
        return edited_at;
    }

    public void setEdited_at(String edited_at) {
        this.edited_at = edited_at;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getVisitor_name() {
        return visitor_name;
    }

    public void setVisitor_name(String visitor_name) {
        this.visitor_name = visitor_name;
    }

    public List<HttpContentArea> getContent() {
        return content;
    }

    public List<HttpBrand> getArticle_tag() {
        return article_tag;
    }

    /**
     * 内容里的第一个视频，没有时为 null
     */
    public MediaDetail getMediaDetail() {
        // Scans the areas in order and returns on the first match, so later videos are ignored;
        // null content gives null.
        if (content != null) {
            for (HttpContentArea area : content) {
                // The value is untyped, so each level is checked with instanceof before the cast;
                // a "video" area whose value is not a List is skipped.
                if ("video".equals(area.getType()) && area.getValue() instanceof List) {
                    for (Object item : (List<?>) area.getValue()) {
                        // Elements that are not maps, or whose "src" is not a String, are skipped.
                        // For example, [{"src": 5}, {"src": "a.mp4"}] yields "a.mp4".
                        if (item instanceof Map && ((Map<?, ?>) item).get("src") instanceof String) {
                            MediaDetail detail = new MediaDetail();
                            // Only the play URL is filled; the other MediaDetail fields keep their
                            // defaults.
                            detail.setPlayUrl((String) ((Map<?, ?>) item).get("src"));
                            return detail;
                        }
                    }
                }
            }
        }
        return null;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * Returns 0 unless setItem_type was called.
     */
    @Override
    public int getItemType() {
        return item_type;
    }
}
