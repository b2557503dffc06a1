/*
 * Request body for a financial product consultation, built only through setters: the article, city
 * and organization, the enquirer's name and phone, and a list of HttpContentArea entries.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.consult;

import com.jalmetix.qinqingbgapp.vp.desk.HttpContentArea;

import java.util.List;

/**
 * 金融产品咨询的请求体
 */
public class ProductParams {
    /**
     * The article id is an int here, while ParamModel holds it as a String.
     */
    private int article_id;
    private String city_id;
    private String organization_id;
    private String name;
    private String tel;
    private List<HttpContentArea> content;

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setContent(List<HttpContentArea> content) {
        this.content = content;
    }
}
