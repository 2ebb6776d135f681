/*
 * Keeps the raw body of a reply with header id 2. byte2proto copies everything from two bytes past
 * startIndex into data, without the base parse or any decoding. The getter and setter copy through
 * ByteTools.cloneBytes.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.tools.ByteTools;

@BleMessage(info = @BleHeader(id = 2))
public class BleStbAuthInfoResponse extends BleBaseResponse {

    public byte[] data = null;

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) {
        int startPos = startIndex + 2;
        // A null packet, or one with no bytes past startPos, leaves data unchanged; on a fresh
        // object that is null.
        if (bytes != null && bytes.length > startPos) {
            int len = bytes.length - startPos;
            this.data = new byte[len];
            System.arraycopy(bytes, startPos, this.data, 0, this.data.length);
        }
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
