/*
 * Contract for the outcome of a BLE connection: success with no data, or failure carrying a
 * BleException.
 */
package com.quariria.nokeeu.key.callback;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleException;

public interface BleConnectCallback {

    void onSuccess();

    void onError(BleException e);
}
