package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 通过SN绑定车辆的应答
 */
public class XBindSNResponse extends XBaseResponse {
}
