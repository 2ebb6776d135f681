/*
 * Assembles the activation-issue request for command 0xC1 as a 19-byte plaintext frame, which is
 * then encrypted with encryptForVin. The frame holds a configured command byte, the value 0x11 and
 * the VIN padded to 17 bytes. The command byte is looked up under key 1412 for the current GATT
 * version from SDKConfigManager. Resends are capped at zero, as in the other resendable requests
 * here.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIActivateIssueResponse;
import com.quariria.key.business.protocol.annotation.BleCommandId;
import com.quariria.key.business.protocol.annotation.BleRequestSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * 激活发行命令
 */
@BleRequestSpec(
        commands = {
                @BleCommandId(
                        code = (byte) 0xC1
                )
        },
        response = BlePKIActivateIssueResponse.class
)
public class BlePKIActivateIssueRequest extends BleBaseRequest implements IResendProtocol {

    public String vin = "";

    private String getVin() {
        return vin;
    }

    public BleResendManager resendManager = null;

    public void setVin(String vin) {
        this.vin = vin;
    }

    private byte[] getVinBytes() {
        // The VIN field is fixed at 17 bytes. A shorter UTF-8 encoding is zero-padded and a longer
        // one is cut, so "ABC" yields its three bytes followed by 14 zeros.
        int vinMaxLen = 17;
        byte[] vinBytes = new byte[vinMaxLen];
        // An empty or null VIN returns 17 zero bytes instead of failing.
        if (TextUtils.isEmpty(getVin())) {
            return vinBytes;
        }
        try {
            byte[] bytes = getVin().getBytes("utf-8");
            int byteLen = bytes.length > vinMaxLen ? vinMaxLen : bytes.length;
            System.arraycopy(bytes, 0, vinBytes, 0, byteLen);
        } catch (Exception e) {
            LogUtils.e(BlePKIActivateIssueRequest.class, "封装Vin号出错," + e.getMessage());
        }
        return vinBytes;
    }

    private byte[] packageData() {
        byte[] data = new byte[19];
        String gattVersion = SDKConfigManager.getGattVersion();
        String value = SpecialCommand.getValue(1412, gattVersion);
        byte[] code = ByteTools.hexStringToBytes(value);
        // Without a configured command byte the frame is empty, and proto2byte passes that empty
        // array on to encryption.
        if (code.length == 0) {
            return new byte[0];
        }
        // Only the first byte of the configured hex value is used.
        data[0] = code[0];

        //vin
        data[1] = 0x11;
        byte[] vinBytes = getVinBytes();
        System.arraycopy(vinBytes, 0, data, 2, 17);
        return data;
    }


    @Override
    public BleResendManager getResendManager() {
        // A single lazily built manager; each call resets its maximum resend count to 0.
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
        byte[] result = packageData();
        LogUtils.d(BlePKIActivateIssueRequest.class, "before encrypt:" + ByteTools.hexBytes2String(result));
        SecureInitHelper.init();
        SecureResult encryptResult = SecureInitHelper.encryptForVin(getVin(), result);
        LogUtils.d(BlePKIActivateIssueRequest.class, "after encrypt:" + encryptResult.toString());
        // On success the frame is replaced by the encryptForVin result. On failure an empty array
        // is returned, so the unencrypted frame is never sent.
        if (encryptResult.isSuccess()) {
            result = (byte[]) encryptResult.getData();
        } else {
            result = new byte[0];
            LogUtils.e(this, encryptResult.toString());
        }
        return result;
    }

    @Override
    public void byte2proto(byte[] data, int start, String string) {

    }
}
