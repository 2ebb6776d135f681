package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 激活验证的应答，数据为加密的 ResponseData.
 */
public class ActVerifyResponse extends SimpleResponse {
}
