/*
 * Checked exception that carries an integer error code and a message, falling back to the
 * description QuaririaErrorCode gives for the code whenever the message is empty. getErrorMsg
 * stores that fallback on first use, and getMessage, toString and toVckException all read the
 * message through it, so each sees the same text.
 */
package com.quariria.nokeeu.key.exception;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.compat.stone.business.error.StoneConnectError;
import com.quariria.nokeeu.key.config.constants.QuaririaErrorCode;

public class QuaririaException extends Exception {
    public int errorCode;

    public String errorMsg;

    public QuaririaException(int errorCode) {
        setErrorCode(errorCode);
        setErrorMsg(QuaririaErrorCode.getErrorCodeDes(errorCode));
    }

    public static QuaririaException get(int errorCode) {
        // Passes an empty message, so getErrorMsg later fills it from the code's description.
        return get(errorCode, "");
    }

    public String getErrorMsg() {
        if (TextUtils.isEmpty(errorMsg)) {
            setErrorMsg(QuaririaErrorCode.getErrorCodeDes(errorCode));
        }
        return errorMsg;
    }

    @Override
    public String getMessage() {
        // The Throwable message is returned only when the code's description is empty too; the
        // String constructor leaves the code at 0 and the message unset, so it reaches this case
        // only if code 0 has no description.
        if (TextUtils.isEmpty(getErrorMsg())) {
            return super.getMessage();
        }
        return getErrorMsg();
    }

    public static QuaririaException get(int errorCode, String errorMsg) {
        return new QuaririaException(errorCode, errorMsg);
    }

    public QuaririaException(int errorCode, String errorMsg) {
        setErrorCode(errorCode);
        setErrorMsg(errorMsg);
    }

    public QuaririaException() {
    }

    public QuaririaException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @NonNull
    @Override
    public String toString() {
        // Example: code 7 with message "timeout" gives "timeout[7]".
        return getErrorMsg() + "[" + getErrorCode() + "]";
    }

    public StoneConnectError toVckException() {
        return new StoneConnectError(getErrorCode(), getErrorMsg());
    }
}
