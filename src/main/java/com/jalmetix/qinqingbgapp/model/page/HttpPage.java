/*
 * Paging counters for list responses; being ints, each reads 0 until set, so an empty response
 * looks like page 0 of 0 with a total of 0.
 */
package com.jalmetix.qinqingbgapp.model.page;

import java.io.Serializable;

/**
 * 分页信息
 */
public class HttpPage implements Serializable {
    private int current_page;
    private int last_page;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
