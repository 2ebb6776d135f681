/*
 * Builds the encrypted single calibration packet: the fixed header 54 03 followed by up to three
 * calibration parameters, encrypted under the VIN.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleSendSingleCalibrationResponse;
import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CipherResult;
import com.quariria.key.tools.ByteTools;

/**
 * 单次标定数据上传指令
 */
@Protocol(conditions = {
        @Condition(code = 0x04), @Condition(code = 0x06, variant = 1)
},
        response = BleSendSingleCalibrationResponse.class)
public class BleSendSingleCalibrationRequest extends BleBaseRequest {

    public String vin;

    // Defaults to ten zero bytes; setParam replaces the array by reference.
    public byte[] calParam = new byte[10];


    private String getVin() {
        return vin;
    }


    @Override
    public void byte2proto(byte[] values, int offset, String tag) {

    }

    @Override
    public byte[] proto2byte() {

        //整车单次标定：54 03 + 3个参数
        byte[] plaintextBytes = new byte[5];

        // The buffer starts zeroed, so a calParam shorter than three bytes, such as {0x01, 0x02},
        // gives 54 03 01 02 00. A null calParam throws NullPointerException at the copy.
        plaintextBytes[0] = 0x54;
        plaintextBytes[1] = (byte) 0x03;

        // Only the first 3 bytes of calParam fit in the 5-byte buffer; any further bytes are not sent.
        System.arraycopy(calParam, 0, plaintextBytes, 2, Math.min(calParam.length, plaintextBytes.length - 2));

        LogUtils.i(this, "BleSendSingleCalibrationRequest " + ByteTools.hexBytes2String(plaintextBytes));

        byte[] secretData;
        SecureInitHelper.init();

        CipherResult cipherResult = SecureInitHelper.encrypt(getVin(), plaintextBytes);

        if (cipherResult.isSuccess()) {
            secretData = (byte[]) cipherResult.getData();
        } else {
            // Encryption failure yields an empty array, not the plaintext.
            return new byte[0];
        }
        return secretData;
    }

    public void setParam(String vin, byte[] calParam) {
        this.vin = vin;
        this.calParam = calParam;
    }
}
