/*
 * Pairs each failure kind with a fixed numeric code and message; callers read the number through
 * getCode.
 */
package com.quariria.nokeeu.key.security.error;

public enum ErrorCode {
    /**
     * 输入参数有误
     */
    INPUT(1000, "输入参数有误"),

    /**
     * 权限不足
     */
    PERMISSION(1001, "权限不足"),

    /**
     * 钥匙不存在
     */
    UN_EXIST_KEY(2000, "钥匙不存在"),

    /**
     * 手机设备变更
     */
    CHANGE_DEVICE(4003, "手机设备变更"),
    /**
     * 手机SIM卡变更
     */
    CHANGE_SIM(4004, "手机SIM卡变更"),

    /**
     * 其他异常信息
     */
    OTHER(9999, "其他异常信息");

    private int code;
    private String message;

    /**
     * Stores the pair from each constant's declaration, for example CHANGE_SIM holds 4004.
     */
    ErrorCode(int code, String info) {
        this.code = code;
        this.message = info;
    }

    public final int getCode() {
        return code;
    }
}
