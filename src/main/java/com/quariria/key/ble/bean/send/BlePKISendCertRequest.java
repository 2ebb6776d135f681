/*
 * Sends the certificate-chain bytes supplied through setData for command 0xC2. They are encrypted
 * unchanged with encryptForVin for the stored VIN, and the result is logged as hex. No framing is
 * added around the data, and an empty array is returned when encryption fails. Resends are capped
 * at zero, as in the other resendable requests here.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKISendCertResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * 发送访问车机的证书链
 */
@BleRequestSpec(
        commands = {
                @BleCommandId(code = (byte) 0xC2)
        },
        response = BlePKISendCertResponse.class
)
public class BlePKISendCertRequest extends BleBaseRequest implements IResendProtocol {

    public String vin = "";
    // Starts as an empty array, so an unset request encrypts zero bytes. setData stores the given
    // reference directly, so later changes to that array show up here.
    public byte[] data = new byte[0];

    private String getVin() {
        return vin;
    }

    public byte[] getData() {
        return data;
    }

    public BleResendManager resendManager = null;

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public BleResendManager getResendManager() {
        // Each call sets the lazily built manager's maximum resend count to 0.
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
        byte[] result = new byte[0];
        SecureInitHelper.init();
        String vin = getVin();
        SecureResult encryptResult = SecureInitHelper.encryptForVin(vin, getData());
        if (encryptResult.isSuccess()) {
            result = (byte[]) encryptResult.getData();
            LogUtils.d(BlePKISendCertRequest.class, ByteTools.hexBytes2String(result));
        } else {
            LogUtils.e(this, encryptResult.toString());
        }
        return result;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) {

    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
