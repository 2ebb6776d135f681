/*
 * Carries caller-supplied business data for command 0x07 subcode 0x01. The data is encrypted with
 * encryptForVin for the given VIN and returned with no extra framing. Its spec declares the same
 * command and subcode as BlePKIInnerCustomCiphertextRequest but names
 * BlePKICiphertextConfigResponse as the response. It implements IResendProtocol with resends
 * capped at zero.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKICiphertextConfigResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * 密文配置
 */

@BleRequestSpec(
        commands = {
                @BleCommandId(
                        code = (byte) 0x07,
                        subCode = (byte) 0x01
                )
        },
        response = BlePKICiphertextConfigResponse.class
)
public class BlePKICiphertextConfigRequest extends BleBaseRequest implements IResendProtocol {

    public String vin;
    public byte[] data;

    /**
     * @param vin  车的VIN编号
     * @param data 业务透传数据
     */
    public BlePKICiphertextConfigRequest(String vin, byte[] data) {
        this.vin = vin;
        // The field holds whatever ByteTools.cloneBytes returns for the argument, and proto2byte
        // also copes with a null result.
        this.data = ByteTools.cloneBytes(data);
    }

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // One manager per request; every call sets its maximum resend count back to 0.
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol bleWholeProtocol) {

                }
            };

        }
        resendManager.setMaxResendCount(0);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        // A missing payload is sent as the single byte 0, and the substitution stays in the field
        // for later calls.
        if (data == null) {
            data = new byte[]{0};
        }
        byte[] encryptData = new byte[0];
        // A failed result and a thrown exception are both logged, and either one leaves the empty
        // array as the return value.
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
