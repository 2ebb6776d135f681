/*
 * Holds the raw parking-spot bytes found after the two bytes that follow protoIdx, without calling
 * super.byte2proto or decrypting them.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 车位信息
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = -48)})
public class BleVehicleParkInfoResponse extends BleBaseResponse {

    private byte[] data = null;

    @Override
    public void byte2proto(byte[] protoData, int protoIdx, String vin) {
        // A null frame, or one with nothing past protoIdx + 2, leaves data null; length 8 and
        // protoIdx 4 instead give two bytes, indices 6 and 7.
        if (protoData == null || protoData.length <= (protoIdx + 2)) {
            return;
        }
        data = new byte[protoData.length - (protoIdx + 2)];
        System.arraycopy(protoData, protoIdx + 2, data, 0, data.length);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}
