/*
 * Sends one encrypted calibration step. The step number picks a hex command string from
 * SpecialCommand for the current GATT version; that string is decoded and encrypted under the VIN.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleSingleCalibrationResponse;
import com.quariria.key.business.protocol.annotation.Condition;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CipherResult;
import com.quariria.key.tools.ByteTools;

/**
 * 分步标定指令
 */
@Protocol(conditions = {
        @Condition(code = 0x04), @Condition(code = 0x06, variant = 1)
},
        response = BleSingleCalibrationResponse.class)
public class BleSingleCalibrationRequest extends BleBaseRequest {

    public String vin = "";
    // Expected to be 1 to 3. Any other value, including the default 0, falls through to command id
    // 1.
    public int calibrateStep;

    private int getCalibrateStep() {
        return calibrateStep;
    }

    private String getVin() {
        return vin;
    }

    @Override
    public void byte2proto(byte[] values, int offset, String tag) {

    }

    @Override
    public byte[] proto2byte() {

        byte[] plaintextBytes;

        String plainText;

        // Steps map to command ids 1408, 1409 and 1410; for example, step 2 sends the decoded
        // value of id 1409.
        switch (getCalibrateStep()) {
            case 1:
                plainText = SpecialCommand.getValue(1408, SDKConfigManager.getGattVersion());
                break;
            case 2:
                plainText = SpecialCommand.getValue(1409, SDKConfigManager.getGattVersion());
                break;
            case 3:
                plainText = SpecialCommand.getValue(1410, SDKConfigManager.getGattVersion());
                break;
            default:
                plainText = SpecialCommand.getValue(1, SDKConfigManager.getGattVersion());
                break;
        }

        plaintextBytes = ByteTools.hexStringToBytes(plainText);

        byte[] secretData;

        // A null or empty decoded command yields an empty array before any encryption is
        // attempted.
        if (plaintextBytes == null || plaintextBytes.length == 0) {
            return new byte[0];
        }

        SecureInitHelper.init();

        CipherResult cipherResult = SecureInitHelper.encrypt(getVin(), plaintextBytes);

        if (cipherResult.isSuccess()) {
            secretData = (byte[]) cipherResult.getData();
        } else {
            // Encryption failure also yields an empty array.
            return new byte[0];
        }

        return secretData;
    }

    public void setCalibrateStep(int calibrateStep) {
        this.calibrateStep = calibrateStep;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
