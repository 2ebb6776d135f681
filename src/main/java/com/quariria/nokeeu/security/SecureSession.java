/*
 * Adds separate request and response key arrays to SessionState and exposes its protected counter,
 * which setCounter overwrites and initSession resets to 0.
 */
package com.quariria.nokeeu.security;

public class SecureSession extends SessionState {
    /**
     * 请求密钥
     */
    private byte[] requestKey;

    /**
     * 响应密钥
     */
    private byte[] responseKey;

    public final void setResponseKey(byte[] value) {
        responseKey = value;
    }

    public final void setRequestKey(byte[] value) {
        requestKey = value;
    }

    public final void setCounter(int value) {
        counter = value;
    }

    public final byte[] getResponseKey() {
        return responseKey;
    }

    public final int getCounter() {
        return counter;
    }

    public final byte[] getRequestKey() {
        return requestKey;
    }
}
