/*
 * Carries the fixed code 700 with whatever description the caller passes in.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception;

/**
 * 其他 BLE 异常（如写数据时参数或连接不可用），描述由调用方给出.
 */
public class OtherException extends BleException {

    private static final int ERROR_CODE = 700;

    public OtherException(String description) {
        super(ERROR_CODE, description);
    }
}
