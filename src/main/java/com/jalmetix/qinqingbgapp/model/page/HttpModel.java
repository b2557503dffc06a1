/*
 * Generic response wrapper whose payload type T is chosen by each caller, with the remaining
 * fields inherited from BaseEntity.
 */
package com.jalmetix.qinqingbgapp.model.page;

import com.steptowin.core.common.BaseEntity;

/**
 * 通用返回：code、message 与 data
 */
public class HttpModel<T> extends BaseEntity {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
