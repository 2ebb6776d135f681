/*
 * Callback base with empty bodies, so subclasses override only the outcomes they need.
 */
package com.quariria.nokeeu.key.xplan.listener;

import com.quariria.nokeeu.key.exception.QuaririaException;

public class XFirmwareUpgradeTransmissionListener {
    public void onSuccess(byte[] data) {
    }

    public void onSuccess() {
    }

    public void onFailure(QuaririaException exception) {
    }
}
