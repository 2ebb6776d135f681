/*
 * Adds only the data field with a getter, and getData returns null when no data was set.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 只携带加密应答数据的应答，明文由 ResponseData.getClearJson 解出.
 */
public class SimpleResponse extends BaseResponse {

    private ResponseData data;

    public ResponseData getData() {
        return data;
    }
}
