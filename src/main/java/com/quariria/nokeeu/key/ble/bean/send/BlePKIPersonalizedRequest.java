/*
 * Builds an encrypted personalisation request from a profile given as a bit string. proto2byte
 * converts the profile with BitTools.bitStringToBytes and frames it as a command byte from special
 * command 1401, a length byte, then the profile bytes. It then encrypts the frame with the VIN.
 * toString shows the profile and passes the VIN through DKString.captchaString. setProfile and
 * setVin should be called before serialising, and the resend manager caps retries at zero.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKIPersonalizedResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.BitTools;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;

@ProtocolSpec(protocols = {@ProtocolOption(value = 4),
        @ProtocolOption(value = 6, index = 1)},
        protocolClass = BlePKIPersonalizedResponse.class)
public class BlePKIPersonalizedRequest extends BleBaseRequest implements IResendProtocol {

    private String vin = "";
    private BleResendManager mBleResendManager = null;
    private String profile;

    @Override
    public BleResendManager getResendManager() {
        if (null == mBleResendManager) {
            mBleResendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol resProto) {

                }
            };
        }

        mBleResendManager.setMaxResendCount(0);
        return mBleResendManager;
    }

    @Override
    public byte[] proto2byte() {
        // An empty conversion result becomes a single zero byte, so the frame always carries at
        // least one profile byte.
        byte[] profileBytes = BitTools.bitStringToBytes(getProfile());
        if (profileBytes.length == 0) {
            profileBytes = new byte[]{0};
        }
        // The frame size is the profile length plus 2. For example, 3 profile bytes give a 5-byte
        // frame of [cmd, 3, p0, p1, p2].
        byte[] data = new byte[profileBytes.length + 2];

        byte[] retByte = ByteTools.hexStringToBytes(SpecialCommand.getValue(1401, SDKConfigManager.getGattVersion()));

        // If the command lookup is null or empty, data[0] stays 0 and the frame is still built and
        // encrypted.
        if (null != retByte && retByte.length > 0) {
            data[0] = retByte[0];
        }

        // The length counts only the profile bytes, not the two header bytes.
        data[1] = (byte) profileBytes.length;

        System.arraycopy(profileBytes, 0, data, 2, profileBytes.length);
        LogUtils.i(BlePKIPersonalizedRequest.class, "个性化设置数据为:" + ByteTools.hexBytes2String(data));
        TAResult pkiRecord = DKTAHelper.getInstance().pkiEncrypt(getVin(), data);

        byte[] encData = new byte[0];

        // A failed encryption yields an empty array and is not logged here. The plain frame was
        // already logged above.
        if (pkiRecord.isSuccess()) {
            encData = (byte[]) pkiRecord.getResData();
        }
        return encData;

    }

    @NonNull
    @Override
    public String toString() {
        // The VIN goes through DKString.captchaString, while the profile is printed as it stands.
        return "{" +
                "vin = " + DKString.captchaString(getVin()) +
                ", profile = " + getProfile() +
                '}';
    }

    @Override
    public void byte2proto(byte[] data, int length, String ivStr) {

    }

    private String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    private String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
