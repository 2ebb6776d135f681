package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 下载数字钥匙的应答
 */
public class XDownloadKeyResponse extends XBaseResponse {
}
