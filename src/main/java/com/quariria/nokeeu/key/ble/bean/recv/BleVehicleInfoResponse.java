/*
 * Keeps the raw vehicle-information bytes that follow the two bytes after protoIdx, without
 * decrypting them, and hands them out through getData and as hex through toString.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 *
 * 显示车辆的基础信息
 *
 */
@ProtocolSpec(protocols = {@ProtocolOption(value = 16)})
public class BleVehicleInfoResponse extends BleBaseResponse {

    private byte[] data = null;   //车辆信息

    @Override
    public void byte2proto(byte[] protoData, int protoIdx, String vin) throws BleBizException {
        super.byte2proto(protoData, protoIdx, vin);
        // There is no length check here: protoData needs at least protoIdx + 2 bytes, since a
        // shorter array gives a negative size and the allocation throws. Exactly that many bytes
        // yields an empty array.
        data = new byte[protoData.length - (protoIdx + 2)];
        System.arraycopy(protoData, protoIdx + 2, data, 0, data.length);
    }

    @NonNull
    @Override
    public String toString() {
        return "BleVehicleInfoResponse {" +
                "data = " + ByteTools.hexBytes2String(data) +
                " }";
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
