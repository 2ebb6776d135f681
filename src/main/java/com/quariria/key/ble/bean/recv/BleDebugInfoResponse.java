/*
 * Holds the raw bytes of a response as debug data and yields no bytes for sending. Unlike the
 * other responses here, byte2proto calls no superclass parsing and copies everything from
 * dstOffset on, with no two-byte skip.
 */
package com.quariria.key.ble.bean.recv;

import com.google.gson.Gson;
import com.quariria.key.business.protocol.annotation.BleCommand;
import com.quariria.key.business.protocol.annotation.BleProto;
import com.quariria.key.tools.ByteTools;

@BleProto(command = {@BleCommand(17)})
public class BleDebugInfoResponse extends BleBaseResponse {
    public byte[] data = null;

    @Override
    public void byte2proto(byte[] src, int dstOffset, String sessionKey) {
        // A dstOffset past the end gives a negative length, which is clamped to 0 so data becomes
        // an empty array rather than arraycopy throwing.
        int length = src.length - dstOffset;
        if(length < 0){
            length = 0;
        }
        byte[] data = new byte[length];
        System.arraycopy(src, dstOffset, data, 0, data.length);
        setData(data);
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public String toString() {
        // Gson writes out this object's fields, which here means the data bytes.
        return new Gson().toJson(this);
    }

}
