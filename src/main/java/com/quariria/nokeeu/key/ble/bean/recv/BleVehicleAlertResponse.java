/*
 * Vehicle-event response whose onDisposeData stores eValue, as given and without parsing, in the
 * inherited data field through ByteTools.cloneBytes.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec()
public class BleVehicleAlertResponse extends BleVehicleEventResponse {
    protected static final String TAG = "BleVehicleAlertResponse";

    @Override
    public void onDisposeData(String tag, byte[] eValue) {
        this.data = ByteTools.cloneBytes(eValue);
    }
}
