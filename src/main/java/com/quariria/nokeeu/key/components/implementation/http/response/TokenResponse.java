package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * Token 数据的应答，数据为加密的 ResponseData.
 */
public class TokenResponse extends SimpleResponse {
}
