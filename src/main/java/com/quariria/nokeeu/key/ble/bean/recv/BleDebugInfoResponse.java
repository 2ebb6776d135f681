package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {
        @ProtocolOption(0x11)
})
public class BleDebugInfoResponse extends BleBaseResponse {

    private byte[] data = null;


    // This type sends nothing, so its encoded form is empty.
    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }


    /**
     * Takes everything in pack from offset to the end as the debug info data.
     *
     * @param pack    bytes data
     * @param offset  start of the debug info data in pack
     * @param oldFlag not used
     */
    @Override
    public void byte2proto(byte[] pack, int offset, String oldFlag) {
        // Unlike the other responses, no two header bytes are skipped and super.byte2proto is not
        // called. A negative length is clamped to 0 so the array allocation never gets a negative
        // size.
        int dataLength = pack.length - offset;
        if (dataLength < 0) {
            dataLength = 0;
        }
        byte[] data = new byte[dataLength];
        System.arraycopy(pack, offset, data, 0, dataLength);
        setData(data);
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    @NonNull
    @Override
    public String toString() {
        // Gson serialises the fields by reflection, so data appears as an array of numbers.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
