/*
 * The first level of the region list from the server, with local selection state.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

import java.io.Serializable;
import java.util.List;

/**
 * 区域列表(一级)；region_type 2 为市
 */
public class ProvinceModel implements Serializable {
    private List<RegionListBean> region_list;

    public List<RegionListBean> getRegion_list() {
        return region_list;
    }

    /**
     * One region. Its setters let screens build or change entries locally, not only through Gson.
     */
    public static class RegionListBean implements Serializable {
        private String region_id;
        private String region_name;
        /**
         * Compared as an int; per the class comment, 2 marks a city.
         */
        private int region_type;
        /**
         * A local flag that starts as false and is changed only by the picking screen.
         */
        private boolean select;

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public int getRegion_type() {
            return region_type;
        }

        public void setRegion_type(int region_type) {
            this.region_type = region_type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
