/*
 * Sends caller-supplied business data under command 0xE1 subcode 0x01. The data is encrypted with
 * encryptForVin for the VIN given to the constructor and returned with no extra framing. Unlike
 * the config and calibration requests, it does not implement IResendProtocol.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BlePKICustomCiphertextResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * 自定义字段密文传参
 */

@BleRequestSpec(
        commands = {
                @BleCommandId(
                        code = (byte) 0xE1,
                        subCode  = (byte) 0x01
                )
        },
        response = BlePKICustomCiphertextResponse.class
)
public class BlePKICustomCiphertextRequest extends BleBaseRequest {


    public String vin;
    public byte[] data;

    /**
     *
     * @param vin  车的VIN编号
     * @param data 业务透传数据
     */
    public BlePKICustomCiphertextRequest(String vin, byte[] data) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public byte[] proto2byte() {
        // A null payload is replaced by the single byte 0 and kept in the field, so the encrypted
        // input is never null.
        if (data == null) {
            data = new byte[]{0};
        }
        byte[] encryptData = new byte[0];
        // A failed result or any exception is logged and yields an empty array.
        try {
            SecureInitHelper.init();
            SecureResult encryptResult = SecureInitHelper.encryptForVin(vin, data);
            if (encryptResult.isSuccess()) {
                encryptData = (byte[]) encryptResult.getData();
            } else {
                LogUtils.e(this, "package custom data failed " + encryptResult.toString());
            }
        } catch (Exception e) {
            LogUtils.e(this, "package custom data error " + e.toString());
        }
        return encryptData;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) {

    }
}
