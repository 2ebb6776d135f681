/*
 * Builds the calibration request declared for commands 0x04 and 0x06 subcode 0x01. Its payload is
 * the configured code for key 1400 at the current GATT version, not any field set by the caller.
 * That code is decoded from hex and encrypted with encryptForVin for the stored VIN.
 * BlePKIPersonalizedRequest declares the same command ids. Resends are capped at zero.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIMultiCalibrationResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

@BleRequestSpec(
        commands = {
                @BleCommandId(code = 0x04),
                @BleCommandId(code = 0x06, subCode = 0x01)
        },
        response = BlePKIMultiCalibrationResponse.class
)
public class BlePKIMultiCalibrationRequest extends BleBaseRequest implements IResendProtocol {

    // Empty until setVin runs; encryption then receives an empty string, not null.
    public String vin = "";

    private String getVin() {
        return vin;
    }

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // The manager is built once and reused, and every call sets its maximum resend count to 0.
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
        byte[] data = new byte[0];


        String gattVersion = SDKConfigManager.getGattVersion();
        // The code for key 1400 is the payload that is encrypted and sent. With none configured for
        // the current GATT version, the request yields an empty array before any encryption.
        String value = SpecialCommand.getValue(1400, gattVersion);
        byte[] code = ByteTools.hexStringToBytes(value);
        if (code == null || code.length == 0) {
            return data;
        }

        SecureInitHelper.init();
        SecureResult encryptResult = SecureInitHelper.encryptForVin(getVin(), code);
        // A failed encryption leaves the empty array, so the plaintext code is never returned.
        if (encryptResult.isSuccess()) {
            data = (byte[]) encryptResult.getData();
        }
        return data;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) {
    }
}
