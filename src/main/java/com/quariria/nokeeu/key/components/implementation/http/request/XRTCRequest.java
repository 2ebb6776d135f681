/*
 * Carries vin and the Base64 RTC random value, both set by the constructor. Unlike the optional
 * variant, it has no vehicle time field.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

/**
 * 查询RTC请求，toString 为请求体 JSON
 */
public class XRTCRequest extends XBaseRequest {

    public String vin;

    /**
     * Base64 编码的车辆RTC随机数
     */
    public String randomStr;

    public XRTCRequest(String vin, String randomStr) {
        this.vin = vin;
        this.randomStr = randomStr;
    }
}
