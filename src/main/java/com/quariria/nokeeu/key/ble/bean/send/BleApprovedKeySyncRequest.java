/*
 * Builds the signed approved-key sync command for one vehicle. The caller constructs it with a
 * non-empty vin and then sets the key list. proto2byte frames the list's hex signature value
 * behind a command byte and a length byte, and hands that plaintext to DKTAHelper.packageCmd for
 * the vin. It logs both the plaintext and the packaged form, and returns the packaged bytes, or an
 * empty array when packaging fails.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.bean.recv.BleApprovedKeySyncResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.http.response.bean.ApprovedKeyList;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * ble approved key sync request
 */

@ProtocolSpec(
        protocols = {
                @ProtocolOption(value = 6),
        },
        protocolClass = BleApprovedKeySyncResponse.class)
public class BleApprovedKeySyncRequest extends BleBaseRequest {
    private String vin;
    private ApprovedKeyList keyList;

    public BleApprovedKeySyncRequest(String vin) {
        // TextUtils.isEmpty rejects both null and an empty string, so every instance holds a vin
        // that packageCmd can use.
        if (TextUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("");
        }
        this.vin = vin;
    }
    private byte[] packageData() {
        // Without a key list the plaintext is empty, yet proto2byte still passes it to packageCmd.
        if (keyList == null) {
            return new byte[0];
        }
        // The frame is the command byte, a length byte, then the decoded signature: hex AABBCC
        // gives [cmd, 0x03, AA, BB, CC].
        byte[] sign = ByteTools.hexStringToBytes(keyList.getSignValue());
        short dataLen = (short) sign.length;
        byte[] buffer = new byte[2 + dataLen];
        byte[] cmd = ByteTools.hexStringToBytes(SpecialCommand.getValue(1411, SDKConfigManager.getGattVersion()));
        buffer[0] = cmd[0];
        buffer[1] = (byte)dataLen;
        System.arraycopy(sign, 0, buffer, 2, dataLen);

        return buffer;
    }
    @Override
    public byte[] proto2byte() {
        byte[] buffer = packageData();

        TAResult signature = DKTAHelper.getInstance().packageCmd(vin, buffer);
        byte[] sign = new byte[0];
        if (signature.isSuccess()) {
            sign = (byte[]) signature.getResData();
        }
        StringBuilder msg = new StringBuilder();
        msg.append("批准钥匙列表同步指令组装：\n明文：").append(ByteTools.hexBytes2String(buffer))
                .append("").append(ByteTools.hexBytes2String(sign));
        LogUtils.d(BleApprovedKeySyncRequest.class, msg.toString());

        return sign;
    }

    @Override
    public void byte2proto(byte[] bytes, int i, String s) {

    }

    public void setKeyList(ApprovedKeyList keyList) {
        this.keyList = keyList;
    }

    @NonNull
    @Override
    public String toString() {
        // Gson serialises the vin and key list fields exactly as they stand.
        return new Gson().toJson(this);
    }
}
