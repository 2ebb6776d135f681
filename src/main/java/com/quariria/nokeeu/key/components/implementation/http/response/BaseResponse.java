/*
 * code and msg have no setters. When unset, code stays 0, which the class comment counts as
 * success.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * SDK 服务接口应答的公共部分：code 为 0 表示成功，msg 为错误信息.
 */
public class BaseResponse {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
