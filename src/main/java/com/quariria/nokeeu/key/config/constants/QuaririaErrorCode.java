/*
 * Maps each known SDK error code to a Chinese description in a static SparseArray filled once when
 * the class loads. getErrorCodeDes only reads that table, and the private constructor stops the
 * class from being instantiated.
 */
package com.quariria.nokeeu.key.config.constants;

import android.util.SparseArray;

/**
 * SDK 错误码及其描述
 */
public final class QuaririaErrorCode {

    /**
     * SparseArray keys on plain ints without boxing. Entries are added only in the static block
     * below.
     */
    private static final SparseArray<String> DESCRIPTIONS = new SparseArray<>();

    static {
        DESCRIPTIONS.put(0, "成功");
        DESCRIPTIONS.put(1000, "安全组件安装失败");
        DESCRIPTIONS.put(1010, "SDK未初始化或未登录");
        DESCRIPTIONS.put(1015, "定位服务未开启");
        DESCRIPTIONS.put(2100, "数据透传失败");
        DESCRIPTIONS.put(3000, "参数错误");
        DESCRIPTIONS.put(3001, "车辆正在连接中");
        DESCRIPTIONS.put(3002, "车辆无应答");
        DESCRIPTIONS.put(3003, "服务端异常");
        DESCRIPTIONS.put(4000, "无可用网络");
        DESCRIPTIONS.put(4001, "蓝牙未打开");
        DESCRIPTIONS.put(4006, "车辆未连接");
        DESCRIPTIONS.put(4012, "超过最大连接数");
        DESCRIPTIONS.put(5007, "数据发送失败");
        DESCRIPTIONS.put(5115, "签名错误");
        DESCRIPTIONS.put(5116, "解密错误");
        DESCRIPTIONS.put(6000, "不支持低功耗蓝牙");
        DESCRIPTIONS.put(6001, "系统版本不支持");
        DESCRIPTIONS.put(6002, "无蓝牙驱动");
        DESCRIPTIONS.put(8999, "应答数据异常");
        DESCRIPTIONS.put(9999, "未知错误");
    }

    private QuaririaErrorCode() {
    }

    /**
     * 错误码的描述，未定义的错误码返回空字符串
     */
    public static String getErrorCodeDes(int errorCode) {
        // For 3002 this gives the vehicle-no-response text. For an unlisted code such as 3004, it
        // falls back to the empty-string default.
        return DESCRIPTIONS.get(errorCode, "");
    }
}
