/*
 * Each method has an empty body, so reporting connection state, a device result or an error code
 * does nothing unless overridden.
 */
package com.quariria.nokeeu.key.compat.stone.business.command.callback;

import com.quariria.nokeeu.key.ble.BleDevice;

public class CommandCallback {
    public void reportConnection(String vin, boolean connected) {
    }

    public void reportResult(BleDevice device, String vehicleVin) {
    }

    public void reportErrorCode(int errorCode) {
    }
}
