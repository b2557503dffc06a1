/*
 * Generic page body that adds item lists to HttpPage's paging counters; items of type T may come
 * under data, department_list or branch_list, while years is a separate list of integers.
 */
package com.jalmetix.qinqingbgapp.model.page;

import java.util.List;

/**
 * HttpPageModel 的分页数据体
 */
public class Data<T> extends HttpPage {
    private List<T> data;
    private List<T> department_list;
    private List<T> branch_list;
    private List<Integer> years;

    public List<T> getData() {
        return data;
    }

    public List<T> getDepartment_list() {
        return department_list;
    }

    public List<T> getBranch_list() {
        return branch_list;
    }

    public List<Integer> getYears() {
        return years;
    }
}
