/*
 * Builds the encrypted calibration command, sent under protocol 0x04 and 0x06 at index 1, with
 * BlePKIMultiCalibrationResponse as the reply type. proto2byte looks up special command 1400 for
 * the configured GATT version, decodes it from hex and encrypts it for the vin through
 * DKTAHelper.packageCmd. Without a setVin call, the empty default vin is used.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BlePKIMultiCalibrationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 发送校准命令协议.
 */
@ProtocolSpec(
        protocols = {@ProtocolOption(value = (byte) 0x04),
                @ProtocolOption(value = (byte) 0x06, index = 1)},
        protocolClass = BlePKIMultiCalibrationResponse.class
)
public class BleMultiCalibrationRequest extends BleBaseRequest {
    private String vin = "";

    @Override
    public void byte2proto(byte[] data, int len, String callback) {

    }

    /**
     * 加密特殊命令 1400 的明文数据.
     *
     * @return 加密后的命令, 失败时为空数组
     */
    @Override
    public byte[] proto2byte() {

        byte[] cmd = new byte[0];

        // When the lookup yields nothing decodable, the method returns the empty array without
        // calling packageCmd.
        byte[] plainTextData = ByteTools.hexStringToBytes(SpecialCommand.getValue(1400,
                SDKConfigManager.getGattVersion()));

        if (plainTextData == null || plainTextData.length == 0) {
            return cmd;
        }

        // There is no try/catch here, so an exception from packageCmd reaches the caller; a failed
        // result just leaves cmd empty.
        TAResult packageTaResult = DKTAHelper.getInstance().packageCmd(getVin(), plainTextData);

        if (packageTaResult.isSuccess()) {
            cmd = (byte[]) packageTaResult.getResData();
        }

        return cmd;
    }

    private String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
