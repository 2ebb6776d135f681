/*
 * Sends a caller-supplied payload unchanged as the body of command 0xe0, with replies parsed as
 * BleCustomPlaintextResponse.
 */
package com.quariria.key.ble.bean.send;

import com.google.gson.Gson;
import com.quariria.key.ble.bean.recv.BleCustomPlaintextResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;

@ProtocolSpec(commands = {@Command(id = (byte) 0xe0)},
        response = BleCustomPlaintextResponse.class)
public class BleCustomPlaintextRequest extends BleBaseRequest {

    public byte[] data;

    public BleCustomPlaintextRequest(byte[] data) {
        // The caller's array is stored by reference, so changes made to it before proto2byte
        // appear in the sent bytes.
        this.data = data;
    }

    @Override
    public byte[] proto2byte() {
        // Null becomes a single zero byte, which is kept in the field.
        if (data == null) {
            data = new byte[]{0};
        }

        return data;
    }

    @Override
    public String toString() {
        // Serializes the public data field through Gson.
        return new Gson().toJson(this);
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {
    }
}
