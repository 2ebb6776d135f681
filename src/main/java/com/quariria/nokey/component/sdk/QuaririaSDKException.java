/*
 * Carries an integer error code and a message for SDK failures. The static get helpers build one
 * from a code, from a code and a message, or from a code/message pair such as those in
 * QuaririaSDKErrorCode. When the message is empty, getErrorMsg fills it from QuaririaErrorCode by
 * code, and both getMessage and toString read it through getErrorMsg.
 */
package com.quariria.nokey.component.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.config.constants.QuaririaErrorCode;

import kotlin.Pair;

public class QuaririaSDKException extends Exception {

    public int errorCode;

    public String errorMsg;

    /**
     * super() leaves the Throwable message null, so getMessage relies on errorMsg or on the code
     * lookup.
     */
    public QuaririaSDKException(int code, String msg) {
        super();
        setErrorCode(code);
        setErrorMsg(msg);
    }

    public QuaririaSDKException() {
        super();
    }

    /**
     * The text goes only to Throwable. errorMsg stays null and errorCode stays 0, so getMessage
     * returns this text only when the lookup for code 0 is also empty.
     */
    public QuaririaSDKException(String message) {
        super(message);
    }


    public static QuaririaSDKException get(int code){
        // An empty message defers to the lookup. For example, get(10003) takes its text from
        // QuaririaErrorCode.getErrorCodeDes(10003) on first read.
        return get(code,"");
    }

    public static QuaririaSDKException get(int code,String message){
        return new QuaririaSDKException(code,message);
    }

    public static QuaririaSDKException get(@NonNull Pair<Integer,String> pair){
        // pair.getFirst() becomes errorCode and pair.getSecond() becomes errorMsg.
        return new QuaririaSDKException(pair.getFirst(),pair.getSecond());
    }


    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * This getter can change state: an empty message is filled from QuaririaErrorCode and kept.
     */
    public String getErrorMsg() {
        if (TextUtils.isEmpty(errorMsg)){
            setErrorMsg(QuaririaErrorCode.getErrorCodeDes(errorCode));
        }
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String getMessage() {
        // A filled errorMsg wins. Only when both errorMsg and the looked-up description are empty
        // does the Throwable message come back.
        if (TextUtils.isEmpty(getErrorMsg())) {
            return super.getMessage();
        } else {
            return getErrorMsg();
        }
    }

    @NonNull
    @Override
    public String toString() {
        // For example, code 10003 with message 网络错误 prints as 网络错误[10003].
        return getErrorMsg() + "[" + getErrorCode() + "]";
    }
}
