/*
 * Sends a caller-supplied byte array as the protocol-3 session frame. setData, getData and
 * proto2byte each pass the array through ByteTools.cloneBytes, and proto2byte returns it without
 * TA packaging or URI wrapping. vin is held alongside the data.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleSessionResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 描述：建立sessionRequest
 */
@ProtocolSpec(protocols = {@ProtocolOption(3)},
        protocolClass = BleSessionResponse.class)
public class BleSessionRequest extends BleBaseRequest {

    private byte[] data = null;

    private String vin = "";

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }

    @Override
    public void byte2proto(byte[] data, int code, String sn) {
        // nothing
    }

    @Override
    public byte[] proto2byte() {
        byte[] data = ByteTools.cloneBytes(getData());
        // If no data was set, or null was passed to setData, proto2byte returns an empty frame
        // instead of null.
        if (data == null) {
            return new byte[0];
        }

        return data;
    }
}
