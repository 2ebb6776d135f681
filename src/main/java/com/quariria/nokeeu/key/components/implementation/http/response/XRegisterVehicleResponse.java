package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 通过PIN码绑定车辆的应答
 */
public class XRegisterVehicleResponse extends XBaseResponse {
}
