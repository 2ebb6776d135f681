/*
 * Looks up the description of a BleBizException error code in a SparseArray filled once in the
 * static block. Any code without an entry, such as 0, gives an empty string rather than null, so
 * callers can concatenate the result directly.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.exception;

import android.util.SparseArray;

/**
 * BleBizException 错误码及其描述
 */
public final class BleBizExceptionCode {

    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(101, "数据写入失败");
        MESSAGES.put(202, "数据发送失败");
        MESSAGES.put(301, "报文长度不足");
        MESSAGES.put(302, "报文解析错误");
    }

    private BleBizExceptionCode() {
    }

    /**
     * 错误码的描述，未定义的错误码返回空字符串
     */
    public static String getExceptionMessage(int errorCode) {
        return MESSAGES.get(errorCode, "");
    }
}
