/*
 * Business-level BLE error carrying an integer code, a message and an optional response-reason
 * byte. The one-argument constructor looks the message up in BleBizExceptionCode; the others take
 * it from the caller. resReason stays 0 unless passed in. getDetail formats the pair as
 * message[code], so code 5 with message "Timeout" gives "Timeout[5]".
 */
package com.quariria.nokeeu.key.components.dependence.dkble.exception;

import java.io.Serializable;

public class BleBizException extends Exception implements Serializable {
    private static final long serialVersionUID = 8004414918500865564L;
    private int errorCode;
    private String errorMessage;
    private byte resReason;

    /**
     * None of the constructors passes the message to Exception, so getMessage() returns null; read
     * the text through getErrorMessage or getDetail.
     */
    public BleBizException(int errorCode, String errorMessage,byte resReason) {
        this.resReason = resReason;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public BleBizException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public BleBizException(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = BleBizExceptionCode.getExceptionMessage(errorCode);
    }


    public String getDetail() {
        return getErrorMessage() + "[" + getErrorCode() + "]";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public byte getResReason() {
        return resReason;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResReason(byte resReason) {
        this.resReason = resReason;
    }
}
