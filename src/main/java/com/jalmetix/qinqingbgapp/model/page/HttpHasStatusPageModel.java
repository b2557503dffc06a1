/*
 * Wraps a paged response whose Data section carries two item lists plus many count fields, all
 * typed as String. The outer type parameter T becomes Data's element type L, so getData() returns
 * a Data<T> whose data and list fields hold T items. getData never returns null and hands back a
 * fresh, unsaved Data instead, but the lists and counts inside that fallback are all null.
 */
package com.jalmetix.qinqingbgapp.model.page;

import com.steptowin.core.common.BaseEntity;

import java.util.List;

public class HttpHasStatusPageModel<T> extends BaseEntity {

    /**
     * Data is a non-static inner class, so each instance belongs to an enclosing
     * HttpHasStatusPageModel. The outer getData can write new Data<>() only because it runs inside
     * an instance; code elsewhere would need outer.new Data<>(). It extends HttpPage.
     */
    public class Data<L> extends HttpPage{
        /**
         * Every count is a String rather than a number, so callers must parse it and handle null
         * when the field was never set.
         */
        private String all_num ;
        private String score_num;
        private String wait_num ;
        private String plan_num ;
        private String done_num ;
        private String status0_num ;
        private String status1_num ;
        private String status3_num ;
        private String status4_num ;
        private String status5_num ;
        private String status6_num;
        private String ptype0_num ;
        private String ptype1_num ;
        private String unsale_num;
        private String no_set_num ;      //未设置老客户人数
        private String is_self;             //0 自己 1 全部
        private List<L> data ;              //已设置老客户
        /**
         * Both lists use the same element type L, so items in either list share one model class.
         */
        private List<L> list ;              //未设置老客户

        /**
         * The codes are held as a String, so checks must compare against "0" to "3" as text, not
         * as ints.
         */
        private String button_type;             //0 不显示 1显示 '激活账户' 按钮  2显示 ‘发邀请’ 按钮 3 全不显示


        public String getButton_type() {
            return button_type;
        }

        public void setButton_type(String button_type) {
            this.button_type = button_type;
        }

        public String getUnsale_num() {
            return unsale_num;
        }

        public void setUnsale_num(String unsale_num) {
            this.unsale_num = unsale_num;
        }

        public String getStatus6_num() {
            return status6_num;
        }

        public void setStatus6_num(String status6_num) {
            this.status6_num = status6_num;
        }

        public String getPtype0_num() {
            return ptype0_num;
        }

        public void setPtype0_num(String ptype0_num) {
            this.ptype0_num = ptype0_num;
        }

        public String getPtype1_num() {
            return ptype1_num;
        }

        public void setPtype1_num(String ptype1_num) {
            this.ptype1_num = ptype1_num;
        }

        public String getIs_self() {
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }

        public List<L> getList() {
            return list;
        }

        public void setList(List<L> list) {
            this.list = list;
        }

        public String getNo_set_num() {
            return no_set_num;
        }

        public void setNo_set_num(String no_set_num) {
            this.no_set_num = no_set_num;
        }

        public String getStatus3_num() {
            return status3_num;
        }

        public void setStatus3_num(String status3_num) {
            this.status3_num = status3_num;
        }

        public String getStatus4_num() {
            return status4_num;
        }

        public void setStatus4_num(String status4_num) {
            this.status4_num = status4_num;
        }

        public String getStatus5_num() {
            return status5_num;
        }

        public void setStatus5_num(String status5_num) {
            this.status5_num = status5_num;
        }

        public List<L> getData() {
            return data;
        }

        public void setData(List<L> data) {
            this.data = data;
        }

        public String getStatus0_num() {
            return status0_num;
        }

        public void setStatus0_num(String status0_num) {
            this.status0_num = status0_num;
        }

        public String getStatus1_num() {
            return status1_num;
        }

        public void setStatus1_num(String status1_num) {
            this.status1_num = status1_num;
        }

        public String getAll_num() {
            return all_num;
        }

        public void setAll_num(String all_num) {
            this.all_num = all_num;
        }

        public String getScore_num() {
            return score_num;
        }

        public void setScore_num(String score_num) {
            this.score_num = score_num;
        }

        public String getWait_num() {
            return wait_num;
        }

        public void setWait_num(String wait_num) {
            this.wait_num = wait_num;
        }

        public String getPlan_num() {
            return plan_num;
        }

        public void setPlan_num(String plan_num) {
            this.plan_num = plan_num;
        }

        public String getDone_num() {
            return done_num;
        }

        public void setDone_num(String done_num) {
            this.done_num = done_num;
        }

    }

    private Data<T> data;

    /**
     * The fallback is built on each call and not kept, so setters called on it while data is null
     * change nothing here; its count strings and both lists are null.
     */
    public Data<T> getData() {
        if(data==null){
            return new Data<>();
        }
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }
}
