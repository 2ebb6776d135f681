/*
 * Builds the bind-verify command, which carries a hex signature string to a vehicle. proto2byte
 * chooses packageDataV1 for GATT version 1 and packageData for any other version. It logs the
 * plaintext frame, then passes it to DKTAHelper.carBinding for the vin. Unlike the other requests
 * here, a failed carBinding call does not return an empty array: the frame is sent unprocessed, as
 * built.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BleBindVerifyResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 车辆绑定及激活 - 发送签名密文 *
 */

@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 4),
                @ProtocolOption(value = 6, index = 1)
        },
        protocolClass = BleBindVerifyResponse.class)
public class BleBindVerifyRequest extends BleBaseRequest {
    private String signature = "";
    private String vin = "";

    private byte[] packageData() {
        byte[] result = new byte[0];

        byte[] sign = ByteTools.hexStringToBytes(getSignature());
        // An empty or undecodable signature produces no frame at all, before the command lookup is
        // consulted.
        if (sign == null || sign.length == 0) {
            return result;
        }
        byte[] buffer = new byte[3 + sign.length];

        byte[] cmdBuffer = ByteTools.hexStringToBytes(SpecialCommand.getValue(1356, SDKConfigManager.getGattVersion()));
        if (cmdBuffer == null || cmdBuffer.length < 3) {
            return result;
        }
        buffer[0] = cmdBuffer[0];
        // The length byte counts everything after itself, the copied command byte plus the
        // signature. A 64-byte signature therefore makes a 67-byte frame with length 65.
        buffer[1] = (byte) (buffer.length - 2);
        buffer[2] = cmdBuffer[2];
        System.arraycopy(sign, 0, buffer, 3, sign.length);
        return buffer;
    }

    private byte[] packageDataV1() {
        byte[] result = new byte[0];

        byte[] sign = ByteTools.hexStringToBytes(getSignature());
        if (sign == null || sign.length == 0) {
            return result;
        }
        byte[] buffer = new byte[2 + sign.length];

        byte[] cmdBuffer = ByteTools.hexStringToBytes(SpecialCommand.getValue(1356, SDKConfigManager.getGattVersion()));
        if (cmdBuffer == null || cmdBuffer.length == 0 ) {
            return result;
        }
        buffer[0] = cmdBuffer[0];
        // In the version 1 layout the length byte covers only the signature and no second command
        // byte is written, so a 64-byte signature gives length 64 in a 66-byte frame.
        buffer[1] = (byte) sign.length;

        System.arraycopy(sign, 0, buffer, 2, sign.length);
        return buffer;
    }

    @Override
    public byte[] proto2byte() {
        byte[] buffer ;
        if (SDKConfigManager.getGattVersion() == 1){
            buffer = packageDataV1();
        } else {
            buffer = packageData();
        }
        StringBuilder msg = new StringBuilder();
        msg.append("").append(ByteTools.hexBytes2String(buffer));
        LogUtils.i(BleBindVerifyRequest.class, msg.toString());

        TAResult result = DKTAHelper.getInstance().carBinding(getVin(), buffer);
        // Starting from the plaintext means a failed carBinding still returns the unwrapped frame,
        // and an empty frame stays empty.
        byte[] data = buffer;
        if (result.isSuccess()) {
            data = (byte[]) result.getResData();
        }
        return data;
    }

    @Override
    public void byte2proto(byte[] bytes, int length, String channelId) {

    }

    private String getSignature() {
        return signature;
    }

    private String getVin() {
        return vin;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
