/*
 * Sends a vehicle profile, given as a bit string, for commands 0x04 and 0x06 subcode 0x01.
 * proto2byte converts the bits with BitTools and frames them as a configured command byte, a
 * length byte and the data. The command byte comes from key 1401 for the current GATT version. The
 * plaintext frame is logged and then encrypted with encryptForVin for the VIN. Callers set profile
 * and vin before sending, and toString shows the VIN only through DKString.captchaString.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIPersonalizedResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.BitTools;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.DKString;

/**
 * 整体设置车辆相关的Profile
 */
@BleRequestSpec(
        commands = {
                @BleCommandId(code = 0x04),
                @BleCommandId(code = 0x06, subCode = 0x01)
        },
        response = BlePKIPersonalizedResponse.class
)
public class BlePKIPersonalizedRequest extends BleBaseRequest implements IResendProtocol {

    public String vin = "";
    public String profile;

    private String getProfile() {
        return profile;
    }

    private String getVin() {
        return vin;
    }

    public BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // A lazily built manager, reset to a maximum of 0 resends on each call.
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

        byte[] data = BitTools.bitStringToBytes(getProfile());
        // An empty conversion is sent as one zero byte, so the frame always has at least three
        // bytes.
        if (data.length == 0) {
            data = new byte[]{0x00};
        }

        // Two header bytes precede the data, so a profile that converts to 2 bytes gives a 4-byte
        // frame.
        byte[] sendData = new byte[data.length + 2];

        String gattVersion = SDKConfigManager.getGattVersion();
        String value = SpecialCommand.getValue(1401, gattVersion);
        byte[] code = ByteTools.hexStringToBytes(value);
        // With no configured code, the first byte keeps its initial 0 and the frame is still sent.
        if (code != null && code.length > 0) {
            sendData[0] = code[0];
        }

        // The cast keeps the low 8 bits, so lengths above 255 wrap; 300 would be written as 44.
        sendData[1] = (byte) data.length;
        System.arraycopy(data, 0, sendData, 2, data.length);
        LogUtils.i(BlePKIPersonalizedRequest.class, "个性化设置数据为:" + ByteTools.hexBytes2String(sendData));
        byte[] result = new byte[0];
        SecureInitHelper.init();
        // The returned bytes are the frame encrypted by encryptForVin. A failure returns an empty array.
        SecureResult encryptResult = SecureInitHelper.encryptForVin(getVin(), sendData);
        if (encryptResult.isSuccess()) {
            result = (byte[]) encryptResult.getData();
        }
        return result;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) {

    }

    @Override
    public String toString() {
        return "{" +
                "vin = " + DKString.captchaString(getVin()) +
                ", profile = " + getProfile() +
                "}";
    }
}
