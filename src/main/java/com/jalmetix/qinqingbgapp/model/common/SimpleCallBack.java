/*
 * Abstract callback that receives two values, typed T and K, in one call.
 */
package com.jalmetix.qinqingbgapp.model.common;

public abstract class SimpleCallBack<T, K> {

    public abstract void call(T networkModelResponsePagingData, K bindingListLayout);
}
