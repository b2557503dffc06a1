/*
 * Single-method callback that hands one value of type T to its caller.
 */
package com.jalmetix.qinqingbgapp.model.common;

public interface CallBack<T> {
    void call(T v);
}
