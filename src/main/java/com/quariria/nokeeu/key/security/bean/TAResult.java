/*
 * Carries the outcome of an operation as a success flag, numeric code, message, optional payload
 * and description. The success and fail methods set fields on the same instance and return it, so
 * a result can be built and returned in one chained expression, then read through the getters.
 */
package com.quariria.nokeeu.key.security.bean;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class TAResult<T> {
    private boolean isSuccess;
    private int errorCode;
    private String errorMsg;
    private Object resData;
    private String description;

    /**
     * Marks failure with code 500 and a fixed message; the caller's text goes into description,
     * not errorMsg.
     */
    public TAResult fail(String info) {
        this.isSuccess = false;
        this.errorCode = 500;
        this.errorMsg = "操作异常";
        this.description = info;
        return this;
    }

    public TAResult success() {
        this.isSuccess = true;
        this.errorCode = 200;
        this.errorMsg = "successful !";
        return this;
    }

    public TAResult success(Object data) {
        this.isSuccess = true;
        this.errorCode = 200;
        this.errorMsg = "successful !";
        this.resData = data;
        return this;
    }

    /**
     * Sets only the flag and code, so errorMsg, description and resData keep whatever earlier
     * calls left in them.
     */
    public TAResult fail(int errorCode) {
        this.isSuccess = false;
        this.errorCode = errorCode;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @SuppressWarnings("unchecked")
    public T getResData() {
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        return (T) resData;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public TAResult setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public TAResult setResData(Object resData) {
        this.resData = resData;
        return this;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @NonNull
    @Override
    public String toString() {
        // Gson writes the fields under their own names, such as isSuccess and resData, leaving out
        // null ones by default.
        return new Gson().toJson(this);
    }
}
