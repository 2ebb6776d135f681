/*
 * Carries the outcome of a cipher call: the success flag and error code are fixed by the two
 * factory methods, while the message and payload are added through chained setters.
 */
package com.quariria.nokeeu.key.crypto;

import android.text.TextUtils;

import com.quariria.nokeeu.key.config.constants.QuaririaErrorCode;

/**
 * 加密操作结果。
 * <p>封装加密操作的执行结果，包括成功标志、目标载荷、错误码和错误描述。</p>
 */
public final class CipherResult {

    private int errorCode;

    private String message;

    private String detail;

    /**
     * Defaults to an empty byte array, so getPayload is non-null unless a caller sets null.
     */
    private Object payload = new byte[0];

    private boolean success;

    public static CipherResult createSuccess() {
        CipherResult result = new CipherResult();
        result.errorCode = 0;
        result.success = true;
        return result;
    }

    public static CipherResult createError(int errorCode) {
        CipherResult result = new CipherResult();
        result.errorCode = errorCode;
        result.success = false;
        return result;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final CipherResult setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    /**
     * Falls back to the text QuaririaErrorCode gives for the error code when no message was set.
     */
    public final String getMessage() {
        if (TextUtils.isEmpty(this.message)) {
            return QuaririaErrorCode.getErrorCodeDes(this.errorCode);
        }
        return message;
    }

    public final CipherResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public final String getReason() {
        // Reads the raw message field, not getMessage, so an unset message prints as null; e.g.
        // code 5, message "bad" and empty detail give "[5]bad".
        return "[" + this.errorCode + "]" + this.message + (TextUtils.isEmpty(this.detail) ? "" : "," + this.detail);
    }

    public final Object getPayload() {
        return payload;
    }

    public final boolean isSuccess() {
        return success;
    }
}
