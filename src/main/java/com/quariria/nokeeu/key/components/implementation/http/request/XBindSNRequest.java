/*
 * Adds only the public sn field to what XBaseRequest provides.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

/**
 * 通过SN绑定车辆请求，toString 为请求体 JSON
 */
public class XBindSNRequest extends XBaseRequest {

    public String sn;
}
