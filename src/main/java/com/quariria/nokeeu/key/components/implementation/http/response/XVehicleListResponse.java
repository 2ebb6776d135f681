package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 车辆列表的应答
 */
public class XVehicleListResponse extends XBaseResponse {
}
