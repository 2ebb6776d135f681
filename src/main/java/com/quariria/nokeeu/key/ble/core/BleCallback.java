/*
 * Receives the raw response bytes on success, or a BleBizException on failure.
 */
package com.quariria.nokeeu.key.ble.core;

import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;

public interface BleCallback {

    void onSuccess(byte[] response);
    void onError(BleBizException e);
}
