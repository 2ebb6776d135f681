/*
 * Lists the kinds of request failure, each with a numeric code and a user-facing message in
 * Chinese, read through getKey and getValue.
 */
package com.quariria.jsbridge.network.response;

public enum ERROR {

    UNKNOWN(1000, "发生未知错误，请重试一次"),

    /**
     * 解析错误
     */
    PARSE_ERROR(10001, "数据解析错误，请重试一次"),

    /**
     * 网络错误
     */
    NETWORK_ERROR(4000, "网络异常"),

    /**
     * 协议出错
     */
    HTTP_ERROR(4000, "协议错误"),

    /**
     * 证书出错
     */
    SSL_ERROR(4000, "证书异常"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(4000, "连接超时"),

    /**
     * Six constants, from NETWORK_ERROR down to BUSINESS_ERROR, share code 4000, so getKey cannot
     * tell them apart; compare the enum constants themselves.
     */
    NULL_DATA(4000, "服务端数据异常，请重试一次"),

    BUSINESS_ERROR(4000, "通用数据错误，请重试一次");

    private final int code;
    private final String err;

    ERROR(int code, String err) {
        this.code = code;
        this.err = err;
    }

    public final int getKey() {
        return code;
    }

    public final String getValue() {
        return err;
    }
}
