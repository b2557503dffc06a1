/*
 * The first level of the industry list from the server.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

import java.io.Serializable;
import java.util.List;

/**
 * 行业列表(一级)
 */
public class IndustryModel implements Serializable {
    private List<IndustryListBean> industry_list;

    public List<IndustryListBean> getIndustry_list() {
        return industry_list;
    }

    /**
     * One industry: its id and display name. It is Serializable so it can be passed between
     * screens.
     */
    public static class IndustryListBean implements Serializable {
        private String industry_id;
        private String name;

        public String getIndustry_id() {
            return industry_id;
        }

        public String getName() {
            return name;
        }
    }
}
