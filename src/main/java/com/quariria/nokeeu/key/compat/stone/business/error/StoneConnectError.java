/*
 * Immutable error code and message for the older connect-failure callbacks. toString prints the
 * message followed by the code in brackets, so message "timeout" with code 3 gives "timeout[3]".
 */
package com.quariria.nokeeu.key.compat.stone.business.error;

import androidx.annotation.NonNull;

/**
 * 旧版连接失败回调使用的错误信息：错误码和错误描述
 */
public class StoneConnectError {

    private final int errorCode;

    private final String errorMsg;

    public StoneConnectError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @NonNull
    @Override
    public String toString() {
        return errorMsg + "[" + errorCode + "]";
    }
}
