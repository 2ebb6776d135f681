/*
 * Sends the VIN bytes as the body of command 0x0a, registered both with and without type 1, and
 * parses replies as BleGetRTCRandomResponse. Its resend manager is built once and set to no
 * resends.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BleGetRTCRandomResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;

@ProtocolSpec(commands = {
        @Command(id = 0x0a),
        @Command(id = 0x0a, type = 1)
},
        response = BleGetRTCRandomResponse.class)
public class BleGetRTCRandomRequest extends BleBaseRequest implements IResendProtocol {
    public byte[] vinBytes = new byte[0];

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        if (resendManager != null) {
            return resendManager;
        }
        // Created on first use and cached in the field, so later calls return the same instance
        // with the same settings.
        resendManager = new BleResendManager() {

            @Override
            public void receiveProto(BleWholeProtocol wholeProtocol) {
            }
        };
        resendManager.setMaxResendCount(0);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        // Null is turned into an empty body; before setVin is called, the body is also empty.
        if (vinBytes == null) {
            vinBytes = new byte[0];
        }

        return vinBytes;
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {
    }

    public void setVin(String vin) {
        // Uses the platform default charset; a null vin throws NullPointerException.
        vinBytes = vin.getBytes();
    }
}
