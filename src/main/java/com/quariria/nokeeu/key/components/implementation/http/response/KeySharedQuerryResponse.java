package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 共享钥匙查询的应答，数据为加密的 ResponseData.
 */
public class KeySharedQuerryResponse extends SimpleResponse {
}
