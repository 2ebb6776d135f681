/*
 * Keeps the raw payload of the vehicle challenge reply without decoding it. byte2proto copies
 * every byte after the two-byte header that follows bValue into data, and leaves data unchanged
 * for a null or too-short packet. The base decoder is not called, and access goes through
 * ByteTools.cloneBytes in both directions.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {@ProtocolOption(value = -56)})
public class BleVehicleChallengeInfoResponse extends BleBaseResponse {
    private byte[] data = null;

    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) {
        // For example, bValue 0 in a 5-byte packet gives offset 2 and 3 data bytes. A packet of
        // exactly offset bytes is treated as empty.
        final int offset = bValue + 2;
        if (null != eValue && eValue.length > offset) {
            data = new byte[eValue.length - offset];
            System.arraycopy(eValue, offset, data, 0, data.length);
        }
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }

    public void setData(byte[] eValue) {
        this.data = ByteTools.cloneBytes(eValue);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }
}
