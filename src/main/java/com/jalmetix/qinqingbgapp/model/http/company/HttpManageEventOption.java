/*
 * One option in a selectable bar, with a count and a selected flag.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

/**
 * 选项条的一项；option 可含 %d 占位，填入 count
 */
public class HttpManageEventOption {
    /**
     * For an option of "All (%d)" and a count of 5, String.format gives "All (5)".
     */
    private String option;
    private int count;
    /**
     * Screens toggle this to mark the current option.
     */
    private boolean select;

    public HttpManageEventOption() {
    }

    public HttpManageEventOption(String option, int count, boolean select) {
        this.option = option;
        this.count = count;
        this.select = select;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
