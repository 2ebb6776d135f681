package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 钥匙注销的应答，数据为加密的 ResponseData.
 */
public class KeyCancelResponse extends SimpleResponse {
}
