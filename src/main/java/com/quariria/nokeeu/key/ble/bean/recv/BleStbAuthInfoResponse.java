/*
 * Keeps the raw payload of this reply without decoding it. byte2proto copies every byte past the
 * two-byte header after bValue into data. A null packet or one that is too short leaves data
 * unchanged. The base decoder is not called, and the setter and getter go through
 * ByteTools.cloneBytes.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {@ProtocolOption(0x02)})
public class BleStbAuthInfoResponse extends BleBaseResponse {
    private byte[] data = null;

    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) {
        // For example, bValue 1 in a 6-byte packet gives offset 3 and 3 data bytes. Because the
        // check is strictly greater than, a packet of exactly offset bytes counts as having no
        // payload.
        final int offset = bValue + 2;
        if (null != eValue && eValue.length > offset) {
            data = new byte[eValue.length - offset];
            System.arraycopy(eValue, offset, data, 0, data.length);
        }
    }

    @Override
    public byte[] proto2byte() {
        // This class only decodes replies, so encoding yields an empty array.
        return new byte[0];
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(this.data);
    }
}
