/*
 * Request for protocol 0x40 whose frame is the stored bytes as they are, with no header; setData
 * and getData pass the bytes through ByteTools.cloneBytes.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleWriteRandomResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(
        protocols = {
                @ProtocolOption(0x40)
        },
        protocolClass = BleWriteRandomResponse.class
)
public class BleWriteRandomRequest extends BleBaseRequest {

    // Four bytes until setData replaces it.
    private byte[] data = new byte[4];

    public BleWriteRandomRequest() {
    }

    @Override
    public byte[] proto2byte() {
        // Returns the field itself rather than a result of cloneBytes.
        return data;
    }

    @Override
    public void byte2proto(byte[] data, int offset, String key) {
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }
}
