/*
 * Carries a session payload that proto2byte returns unchanged, with no encryption or URI wrapping.
 * The array passes through ByteTools.cloneBytes on set, on get, and again in proto2byte.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleSessionResponse;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.tools.ByteTools;

/**
 * session request
 */
@Protocol(conditions = {@Condition(code = 0x03)}, response = BleSessionResponse.class)
public class BleSessionRequest extends BleBaseRequest {
    public byte[] data = null;
    public String vin = "";

    public byte[] getData() {
        return ByteTools.cloneBytes(this.data);
    }

    public String getVin() {
        return vin;
    }

    @Override
    public void byte2proto(byte[] values, int offset, String tag) {

    }

    @Override
    public byte[] proto2byte() {
        byte[] finalData = ByteTools.cloneBytes(getData());
        // A null payload, which is the initial state, produces an empty array.
        if (finalData == null) {
            return new byte[0];
        } else {
            return finalData;
        }
    }

    public void setData(byte[] randomData) {
        this.data = ByteTools.cloneBytes(randomData);
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
