/*
 * Holds the public sn and pin fields, both left for the caller to set.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

/**
 * 通过PIN码绑定车辆请求，toString 为请求体 JSON
 */
public class XRegisterVehicleRequest extends XBaseRequest {

    public String sn;

    public String pin;
}
