/*
 * Builds a deprecated request frame of 0x11, a length byte and a payload, then encrypts the whole
 * frame with SecureInitHelper.encryptData for the VIN. An empty array is returned when encryption
 * fails.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleMultiRandomResponse;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;

@BleRequestSpec(response = BleMultiRandomResponse.class)
@Deprecated
public class BleMultiRandomRequest extends BleBaseRequest {

    public String vin;
    public byte[] data;

    public BleMultiRandomRequest(String vin) {
        this.vin = vin;
    }

    @Override
    public byte[] proto2byte() {
        // A null payload becomes the single byte 0, so the smallest plaintext frame is {0x11,
        // 0x01, 0x00}.
        if (data == null) {
            data = new byte[]{0};
        }
        byte[] result = new byte[data.length + 2];
        result[0] = (byte) 0x11;
        // The cast keeps only the low 8 bits, so a 300-byte payload would be recorded as 44.
        result[1] = (byte) data.length;
        System.arraycopy(data, 0, result, 2, data.length);
        byte[] encryptData = new byte[0];
        SecureInitHelper.init();
        SecureResult encryptResult = SecureInitHelper.encryptData(vin, result);
        if (encryptResult.isSuccess()) {
            encryptData = (byte[]) encryptResult.getData();
        }
        return encryptData;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) {

    }
}
