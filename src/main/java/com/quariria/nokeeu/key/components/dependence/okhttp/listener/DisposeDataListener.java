package com.quariria.nokeeu.key.components.dependence.okhttp.listener;

import com.quariria.nokeeu.key.components.dependence.okhttp.exception.OkHttpException;

/**
 * 网络请求结果回调，在主线程回调.
 */
public interface DisposeDataListener {

    /**
     * 请求成功
     *
     * @param responseObj 解析后的应答对象，未指定应答类时为应答字符串
     */
    void onSuccess(Object responseObj);

    /**
     * 请求失败
     *
     * @param e 错误码和错误信息
     */
    void onFailure(OkHttpException e);
}
