/*
 * Wraps a paged response whose static nested Data holds a typed item list, four int counters and a
 * list of per-grade counts. getData on the wrapper never returns null, but the fallback it creates
 * is not stored and its lists are null. Unlike HttpHasStatusPageModel, Data here is static and its
 * counters are ints, so they default to 0 rather than null.
 */
package com.jalmetix.qinqingbgapp.model.page.child;

import com.jalmetix.qinqingbgapp.model.page.HttpPage;
import com.steptowin.core.common.BaseEntity;

import java.util.List;

public class HttpManagePageModel<T> extends BaseEntity {


    private Data<T> data;

    public Data<T> getData() {
        if(data==null){
            return new Data<>();
        }
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }



    /**
     * Because Data is static, it can be created without a wrapper instance. Its T is declared
     * separately from the outer T, and the wrapper's Data<T> field links the two.
     */
    public static class Data<T> extends HttpPage{

        public static class JudgeGradeCount {
            private String grade;                   // 评级 C/B/A/S
            /**
             * The count is a String, not a number, so it needs parsing before any arithmetic.
             */
            private String count;

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }


        /**
         * Package-private rather than private, so classes in this package can read it directly as
         * well as through getData.
         */
        List<T> data;

        /**
         * Each of the four counters stays 0 until set, so a missing value cannot be told apart
         * from a real zero.
         */
        private int undeal_in24h_count_status_0;

        private int undeal_out24h_count_status_0;

        private int undeal_in24h_count_status_1;

        private int undeal_out24h_count_status_1;



        public List<T> getData() {
            return data;
        }

        public void setData(List<T> data) {
            this.data = data;
        }

        /**
         * Public field that also has accessors; it is null until set, including in the getData
         * fallback.
         */
        public List<JudgeGradeCount> judge_grade_count;

        public List<JudgeGradeCount> getJudge_grade_count() {
            return judge_grade_count;
        }

        public void setJudge_grade_count(List<JudgeGradeCount> judge_grade_count) {
            this.judge_grade_count = judge_grade_count;
        }

        public int getUndeal_in24h_count_status_0() {
            return undeal_in24h_count_status_0;
        }

        public void setUndeal_in24h_count_status_0(int undeal_in24h_count_status_0) {
            this.undeal_in24h_count_status_0 = undeal_in24h_count_status_0;
        }

        public int getUndeal_out24h_count_status_0() {
            return undeal_out24h_count_status_0;
        }

        public void setUndeal_out24h_count_status_0(int undeal_out24h_count_status_0) {
            this.undeal_out24h_count_status_0 = undeal_out24h_count_status_0;
        }

        public int getUndeal_in24h_count_status_1() {
            return undeal_in24h_count_status_1;
        }

        public void setUndeal_in24h_count_status_1(int undeal_in24h_count_status_1) {
            this.undeal_in24h_count_status_1 = undeal_in24h_count_status_1;
        }

        public int getUndeal_out24h_count_status_1() {
            return undeal_out24h_count_status_1;
        }

        public void setUndeal_out24h_count_status_1(int undeal_out24h_count_status_1) {
            this.undeal_out24h_count_status_1 = undeal_out24h_count_status_1;
        }

    }
}
