/*
 * Sends caller-supplied bytes unencrypted under protocol 0xE0, with BleCustomPlaintextResponse as
 * the expected reply. proto2byte returns the stored array directly, and byte2proto is empty.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleCustomPlaintextResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;

/**
 * 发送自定义明文协议.
 */
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = (byte) 0xE0)},
        protocolClass = BleCustomPlaintextResponse.class
)
public class BleCustomPlaintextRequest extends BleBaseRequest {
    private byte[] data;

    /**
     * 需要设置自定义的数据包.
     *
     * @param data 自定义数据包
     */
    public BleCustomPlaintextRequest(byte[] data) {
        // Keeps the caller's array by reference, so changes the caller makes before sending alter
        // the bytes sent.
        this.data = data;
    }

    /**
     * byte to protocol.
     *
     * @param data     protocol
     * @param len      len
     * @param callback callback
     */
    @Override
    public void byte2proto(byte[] data, int len, String callback) {

    }

    /**
     * protocol to byte.
     *
     * @return byte[]
     */
    @Override
    public byte[] proto2byte() {
        // A null payload is replaced once by {0x00}, and that replacement stays in the field for
        // later calls.
        if (data == null) {
            data = new byte[]{0x00};
        }
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        // Gson serialises the fields, so data appears as a JSON array of signed byte values.
        return new Gson().toJson(this);
    }
}
