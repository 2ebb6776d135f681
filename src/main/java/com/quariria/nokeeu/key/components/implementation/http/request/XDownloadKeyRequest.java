/*
 * Same shape as the SN binding request: one public sn field on XBaseRequest.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

/**
 * 下载数字钥匙请求，toString 为请求体 JSON
 */
public class XDownloadKeyRequest extends XBaseRequest {

    public String sn;
}
