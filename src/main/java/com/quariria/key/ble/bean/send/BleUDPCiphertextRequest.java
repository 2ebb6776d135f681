/*
 * Passes already-prepared ciphertext straight through. proto2byte returns the stored array itself
 * with no encryption, header or URI added, and byte2proto does nothing. The request is matched
 * under condition code 0x09 with variant 1.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.tools.ByteTools;

/**
 * udp 密文
 */
@Protocol(conditions = {@Condition(code = 0x09, variant = 1)})
public class BleUDPCiphertextRequest extends BleBaseRequest {

    public byte[] data = new byte[0];


    private byte[] packageData() {
        return getData();
    }

    public byte[] getData() {
        return this.data;
    }

    @Override
    public byte[] proto2byte() {
        return packageData();
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Hex dump of the payload for logging.
        return "BleUDPCiphertextRequest:  data = " + ByteTools.hexBytes2String(getData());
    }

    @Override
    public void byte2proto(byte[] values, int offset, String tag) {

    }
}
