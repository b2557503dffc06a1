/*
 * A department node from the server, plus local fields that screens use while picking departments.
 */
package com.jalmetix.qinqingbgapp.model;

import java.io.Serializable;

/**
 * 部门；selected、childRequest、parentName 只在本地使用
 */
public class HttpDepartment implements Serializable {
    private String department_id;
    private String name;
    /**
     * Holds the department_id of the parent, which is how a flat list of departments forms a tree.
     */
    private String parent_id;
    /**
     * Not part of the server fields and set only through the setter.
     */
    private String parentName;
    /**
     * These flags start as false and are changed only by screens. Since the class is Serializable,
     * they travel with the object when it is passed along.
     */
    private boolean selected;
    private boolean childRequest;

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChildRequest() {
        return childRequest;
    }

    public void setChildRequest(boolean childRequest) {
        this.childRequest = childRequest;
    }
}
