/*
 * Encrypts a caller-supplied payload with SecureInitHelper.encryptData for a VIN and sends the
 * ciphertext as command 0x07 with type 1, parsed as BleInnerCustomCiphertextResponse.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleInnerCustomCiphertextResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

@ProtocolSpec(commands = {@Command(id = 0x07, type = 1)},
        response = BleInnerCustomCiphertextResponse.class)
public class BleInnerCustomCiphertextRequest extends BleBaseRequest {

    public String vin;
    public byte[] data;

    public BleInnerCustomCiphertextRequest(String vin, byte[] data) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public byte[] proto2byte() {
        // A null payload becomes a single zero byte before encryption, and the field keeps that
        // value.
        if (data == null) {
            data = new byte[]{0};
        }

        // Stays empty when encryption reports failure or throws. Both cases are logged at error
        // level, so an empty return is how callers see the failure.
        byte[] encryptCustomData = new byte[0];
        try {
            SecureInitHelper.init();
            SecureResult result = SecureInitHelper.encryptData(vin, this.data);
            if (result.isSuccess()) {
                encryptCustomData = (byte[]) result.getResult();
            } else {
                LogUtils.e(this, "package custom data failed " + result.toString());
            }
        } catch (Exception e) {
            LogUtils.e(this, "package custom data error " + e.toString());
        }

        return encryptCustomData;

    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {
    }
}
