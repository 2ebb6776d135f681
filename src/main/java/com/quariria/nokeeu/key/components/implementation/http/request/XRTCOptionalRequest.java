/*
 * Bundles the vehicle's vin, its RTC random value and its current time. The constructor sets all
 * three public fields, and the last two are already Base64 text.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

/**
 * 查询可选RTC请求，携带车辆当前时间，由云端判断是否需要校准；toString 为请求体 JSON
 */
public class XRTCOptionalRequest extends XBaseRequest {

    public String vin;

    /**
     * Base64 编码的车辆RTC随机数
     */
    public String randomStr;

    /**
     * Base64 编码的车辆时间
     */
    public String sbmTime;

    public XRTCOptionalRequest(String vin, String randomStr, String sbmTime) {
        this.vin = vin;
        this.randomStr = randomStr;
        this.sbmTime = sbmTime;
    }
}
