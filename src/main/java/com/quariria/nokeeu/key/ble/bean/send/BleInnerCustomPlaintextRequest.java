/*
 * Sends caller bytes unencrypted under protocol 0x01, expecting BleCustomPlaintextResponse.
 * proto2byte returns the stored array as the body, and byte2proto does nothing.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleCustomPlaintextResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;

/**
 * 发送1号明文协议.
 */
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 0x01)},
        protocolClass = BleCustomPlaintextResponse.class
)
public class BleInnerCustomPlaintextRequest extends BleBaseRequest {

    private byte[] data;

    /**
     * 设置需要发送数据.
     *
     * @param data 发送数据
     */
    public BleInnerCustomPlaintextRequest(byte[] data) {
        // Stored by reference, so later changes to the caller's array reach the body.
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        // Serialises the fields with Gson, which shows data as a JSON array of numbers.
        return new Gson().toJson(this);
    }

    @Override
    public void byte2proto(byte[] value, int len, String callback) {

    }

    @Override
    public byte[] proto2byte() {
        if (data == null) {
            data = new byte[]{0x00};
        }
        return data;
    }
}
