/*
 * Captures a reply with header id 0xd1 by copying from startIndex itself to the end, so the two
 * bytes that its sibling replies skip stay in data. No base parse or decoding runs, getData
 * returns a copy, and proto2byte returns an empty array.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.tools.ByteTools;

@BleMessage(info = @BleHeader(id = (byte) 0xd1))
public class BleVehicleUDPCiphertextResponse extends BleBaseResponse {

    public byte[] data = null;

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) {
        // For example, startIndex 3 with a 9-byte packet stores 6 bytes. A null packet, or
        // startIndex at or past the end, leaves data as it was.
        if (bytes != null && bytes.length > startIndex) {
            int len = bytes.length - startIndex;
            this.data = new byte[len];
            System.arraycopy(bytes, startIndex, this.data, 0, this.data.length);
        }
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}
