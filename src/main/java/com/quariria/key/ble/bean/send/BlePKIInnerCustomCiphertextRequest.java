/*
 * Wraps caller-supplied business data for command 0x07 subcode 0x01 and returns it encrypted with
 * encryptForVin for the constructor's VIN. Its byte handling matches
 * BlePKICustomCiphertextRequest; only the command ids and the response type differ.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BlePKIInnerCustomCiphertextResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * 自定义密文传参协议（内部定义）
 */

@BleRequestSpec(
        commands = {
                @BleCommandId(
                        code = (byte) 0x07,
                        subCode = (byte) 0x01
                )
        },
        response = BlePKIInnerCustomCiphertextResponse.class
)
public class BlePKIInnerCustomCiphertextRequest extends BleBaseRequest {

    // Selects the key material that encryptForVin uses for this payload.
    public String vin;
    public byte[] data;

    /**
     *
     * @param vin  车的VIN编号
     * @param data 业务透传数据
     */
    public BlePKIInnerCustomCiphertextRequest(String vin, byte[] data) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public byte[] proto2byte() {
        // Null data is sent as the single byte 0, and the replacement is stored, so later calls
        // see it too.
        if (data == null) {
            data = new byte[]{0};
        }
        byte[] encryptData = new byte[0];
        // Failures and exceptions are logged, not thrown, and leave the returned array empty.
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
