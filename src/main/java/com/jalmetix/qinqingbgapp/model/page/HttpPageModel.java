/*
 * Wraps a paged response around a Data<T> from the same package; getData substitutes a fresh,
 * unstored Data when none is set.
 */
package com.jalmetix.qinqingbgapp.model.page;

import com.steptowin.core.common.BaseEntity;

public class HttpPageModel<T> extends BaseEntity {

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
}
