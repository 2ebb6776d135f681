/*
 * Builds the encrypted personalization-settings frame. The profile bit string is converted to
 * bytes, prefixed with a type from SpecialCommand 1401 and a length byte, and wrapped with
 * DKTAHelper.packageCmd rather than pkiEncrypt. getResendManager sets the manager's split time to
 * 5000 on each call. toString prints the VIN through DKString.captchaString along with the raw
 * profile.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePersonalizedResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.BitTools;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;

@ProtocolSpec(protocols = {
        @ProtocolOption(value = 4),
        @ProtocolOption(index = 1, value = 6)
}
        , protocolClass = BlePersonalizedResponse.class)
public class BlePersonalizedRequest extends BleBaseRequest implements IResendProtocol {

    // Parsed as a bit string by BitTools.bitStringToBytes when the frame is built.
    private String profile;
    private String vin = "";
    private BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        if (null == resendManager) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol protocol) {

                }
            };
        }
        // Applied on every call; the resend count is left at whatever the manager already holds.
        resendManager.setSpiltTime(5000L);
        return resendManager;
    }


    @Override
    public byte[] proto2byte() {
        byte[] bytes = BitTools.bitStringToBytes(getProfile());
        // An empty conversion is replaced by one zero byte, so the length byte is always at least
        // 1.
        if (bytes.length == 0) {
            bytes = new byte[]{0x00};
        }
        byte[] encSrc = new byte[2 + bytes.length];

        byte[] typeBytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(1401, SDKConfigManager.getGattVersion()));
        // If the type lookup fails, byte 0 stays 0 and the frame is still encrypted and sent.
        if (typeBytes != null && typeBytes.length > 0) {
            encSrc[0] = typeBytes[0];
        }
        // Frame layout is [type][length][profile bytes]; for example, a 16-bit profile gives 2
        // data bytes and length 0x02.
        encSrc[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, encSrc, 2, bytes.length);
        LogUtils.i(BlePersonalizedRequest.class, "个性化设置数据为:" + ByteTools.hexBytes2String(encSrc));

        // A failed packageCmd call yields an empty array.
        TAResult result = DKTAHelper.getInstance().packageCmd(getVin(), encSrc);
        byte[] send = new byte[0];
        if (result.isSuccess()) {
            send = (byte[]) result.getResData();
        }

        return send;
    }

    @Override
    public void byte2proto(byte[] bytes, int len, String vin) {
    }

    @NonNull
    @Override
    public String toString() {
        // Produces "{vin = <captchaString(vin)>, profile = <profile>}"; each piece is built in a
        // fresh builder and appended to the first one.
        StringBuilder sb = new StringBuilder();
        StringBuilder stringbuilder = sb.append("{");
        sb = new StringBuilder();
        stringbuilder = stringbuilder.append(sb.append("vin = ").append(DKString.captchaString(getVin())).toString());
        sb = new StringBuilder();
        stringbuilder = stringbuilder.append(sb.append(", profile = ").append(getProfile()).toString());
        sb = new StringBuilder();
        stringbuilder = stringbuilder.append(sb.append("}").toString());
        return stringbuilder.toString();
    }

    private String getProfile() {
        return profile;
    }

    private String getVin() {
        return vin;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
