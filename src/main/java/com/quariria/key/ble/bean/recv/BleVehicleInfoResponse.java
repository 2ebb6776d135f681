/*
 * Keeps the raw body of a reply with header id 0x10. After the base header parse, byte2proto
 * copies every byte from two past startIndex into data, with no decoding and no length branch. The
 * getter and setter copy through ByteTools.cloneBytes, and toString shows data in hex.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.tools.ByteTools;

@BleMessage(info = @BleHeader(id = 0x10))
public class BleVehicleInfoResponse extends BleBaseResponse {

    public byte[] data = null;

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) throws BleBizException {
        super.byte2proto(bytes, startIndex, ktsuuid);
        int startPos = startIndex + 2;
        int len = bytes.length - startPos;
        // len is used directly as the array size. For example, a 12-byte packet with startIndex 0
        // yields 10 bytes, and a packet ending exactly at startPos yields an empty array.
        data = new byte[len];
        System.arraycopy(bytes, startPos, data, 0, data.length);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public String toString() {
        return "BleVehicleInfoResponse {" + "data = " + ByteTools.hexBytes2String(data) + " }";
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}
