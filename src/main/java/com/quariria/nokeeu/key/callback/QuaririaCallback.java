package com.quariria.nokeeu.key.callback;

import com.quariria.nokeeu.key.exception.QuaririaException;

/**
 * SDK 初始化、登录、登出的结果回调
 */
public interface QuaririaCallback {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     *
     * @param exception 失败原因
     */
    void onError(QuaririaException exception);
}
