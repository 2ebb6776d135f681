/*
 * Shape of a list response: a wrapped data payload plus a message, a success flag and a numeric
 * code.
 */
package com.quariria.nokey.architecture.base;

import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean;

public interface IBaseListResponse<T> {
    BaseDataListChildResultBean<T> data();
    String message();
    boolean isSuccess();
    int code();
}
