/*
 * Checked exception for failed network requests that holds an error code and a message. toString
 * renders them as the message followed by the code in brackets.
 */
package com.quariria.nokeeu.key.components.dependence.okhttp.exception;

import androidx.annotation.NonNull;

/**
 * 网络请求异常，携带服务端或本地的错误码和错误信息.
 */
public class OkHttpException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    private final String errorMessage;

    public OkHttpException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @NonNull
    @Override
    public String toString() {
        // For code 500 and message "timeout", this returns "timeout[500]".
        return errorMessage + "[" + errorCode + "]";
    }
}
