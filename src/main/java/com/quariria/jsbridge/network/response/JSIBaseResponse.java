/*
 * Describes a server response: code, typed data, success flag and message.
 */
package com.quariria.jsbridge.network.response;

public interface JSIBaseResponse<T> {

    int code();

    T data();

    boolean isSuccess();

    String message();
}
