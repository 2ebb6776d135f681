/*
 * Builds the bind-and-activate command, which sends a phone number to a vehicle. proto2byte picks
 * a frame layout by GATT version: version 1 uses packageDataV1 and any other version uses
 * packageData. It logs the plaintext, then passes it to DKTAHelper.packageCmd for the vin. Both
 * layouts take the command header from the same configured lookup and write the phone as exactly
 * eleven bytes. A failed packaging call returns an empty array.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import com.quariria.nokeeu.key.ble.bean.recv.BleBindActivateResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 车辆绑定及激活 - 发送手机号 *
 */
@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 4),
                @ProtocolOption(value = 6, index = 1)
        },
        protocolClass = BleBindActivateResponse.class)
public class BleBindActivateRequest extends BleBaseRequest {
    private String phone = "";
    private String vin = "";

    private byte[] getPhoneBytes() {
        // Always eleven bytes: the UTF-8 phone is cut to eleven or zero-padded, so "12345" fills
        // five bytes and leaves six zeros. An empty phone or an encoding error leaves all eleven
        // bytes zero.
        byte[] phoneBytes = new byte[11];

        if (TextUtils.isEmpty(getPhone())) {
            return phoneBytes;
        }
        try {
            byte[] tmp = getPhone().getBytes("utf-8");
            int len = tmp.length <= 11 ? tmp.length : 11;
            System.arraycopy(tmp, 0, phoneBytes, 0, len);
        } catch (Exception e) {
            LogUtils.e(BleBindActivateRequest.class, "封装手机号出错," + e.getMessage());
        }

        return phoneBytes;
    }
    private byte[] packageData() {
        byte[] result = new byte[0];
        //协议头
        byte[] header = ByteTools.hexStringToBytes(SpecialCommand.getValue(1355, SDKConfigManager.getGattVersion()));
        // An empty lookup yields an empty frame, which proto2byte still hands to packageCmd.
        if (header == null || header.length == 0) {
            return result;
        }
        //协议体
        short dataLen = 12;

        byte[] buffer = new byte[2 + dataLen];
        buffer[0] = header[0];
        buffer[1] = (byte) dataLen;
        buffer[2] = header[2];
        System.arraycopy(getPhoneBytes(), 0, buffer, 3, 11);
        return buffer;
    }

    //兼容V1设备的bindActivate
    private byte[] packageDataV1() {
        byte[] result = new byte[0];
        //协议头
        byte[] header = ByteTools.hexStringToBytes(SpecialCommand.getValue(1355, SDKConfigManager.getGattVersion()));
        if (header == null || header.length == 0) {
            return result;
        }
        //协议体
        short dataLen = 11;

        byte[] buffer = new byte[2 + dataLen];
        buffer[0] = header[0];
        buffer[1] = (byte) dataLen;
        System.arraycopy(getPhoneBytes(), 0, buffer, 2, 11);
        return buffer;
    }

    @Override
    public byte[] proto2byte() {
        byte[] buffer;
        if (SDKConfigManager.getGattVersion() == 1){
            buffer = packageDataV1();
        } else {
            buffer = packageData();
        }
        StringBuilder msg = new StringBuilder();
        msg.append("").append(ByteTools.hexBytes2String(buffer));
        LogUtils.i(BleBindActivateRequest.class, msg.toString());

        TAResult result = DKTAHelper.getInstance().packageCmd(getVin(), buffer);
        byte[] sign = new byte[0];
        if (result.isSuccess()) {
            sign = (byte[]) result.getResData();
        }

        return sign;
    }

    @Override
    public void byte2proto(byte[] bytes, int length, String channelId) {

    }

    public String getPhone() {
        return phone;
    }

    public String getVin() {
        return vin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
