/*
 * The action buttons on a deputy list row, each carrying the label shown on it.
 */
package com.jalmetix.qinqingbgapp.model.common;

/**
 * 帮办列表行上的操作按钮
 */
public enum OptionEnum {
    FILL_SCHEDULE("填写进度"),
    REJECT_LOWER("驳回下级"),
    PROBLEM_DISTRIBUTED("问题分发"),
    EDIT("编辑");

    private String name;

    OptionEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
