/*
 * Receives the final outcome of TrustKeyAuth: a success, or a failure whose BleAuthException
 * carries the numeric failure code.
 */
package com.quariria.nokeeu.key.xplan.auth;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleAuthException;

public interface TrustKeyAuthCallback {

    /**
     * 信任密钥认证成功
     */
    void onTrustKeyAuthSuccess();

    /**
     * 信任密钥认证失败
     * @param exception 失败原因
     */
    void onTrustKeyAuthFailure(BleAuthException exception);
}
