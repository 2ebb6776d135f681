package com.quariria.nokeeu.key.callback;

import java.util.Map;

/**
 * 网络代理请求的结果回调，由代理网络的实现方回调
 */
public interface QuaririaRequestCallback {

    /**
     * 请求成功
     *
     * @param headers 应答头
     * @param data    应答内容
     */
    void onSuccess(Map<String, String> headers, String data);

    /**
     * 请求失败
     *
     * @param e 失败原因
     */
    void onError(Exception e);
}
