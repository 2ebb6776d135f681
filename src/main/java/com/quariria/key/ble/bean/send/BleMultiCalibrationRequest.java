/*
 * Encrypts the special command value looked up for 0X0578 and the current GATT version, using
 * SecureInitHelper.encryptData with the set VIN. The ciphertext is sent under commands 0x04 and
 * 0x06 with type 1, and replies are parsed as BleMultiCalibrationResponse.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleMultiCalibrationResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

@ProtocolSpec(commands = {
        @Command(id = 0x04),
        @Command(id = 0x06, type = 1)
},
        response = BleMultiCalibrationResponse.class)
public class BleMultiCalibrationRequest extends BleBaseRequest {

    // Empty until setVin is called; passed as the first argument to encryptData.
    public String vin = "";

    private String getVin() {
        return vin;
    }

    @Override
    public byte[] proto2byte() {

        byte[] data = new byte[0];
        byte[] commandBytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(0X0578, SDKConfigManager.getGattVersion()));
        // A null or empty command value returns an empty body without touching the secure helper.
        if (commandBytes == null || commandBytes.length == 0) {
            return data;
        }

        byte[] encryptionData = new byte[0];
        SecureInitHelper.init();
        SecureResult result = SecureInitHelper.encryptData(getVin(), commandBytes);
        // A failed encryption also yields an empty body, with nothing logged.
        if (result.isSuccess()) {
            encryptionData = (byte[]) result.getResult();
        }

        return encryptionData;
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {

    }


    public void setVin(String vin) {
        this.vin = vin;
    }
}
