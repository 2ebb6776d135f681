/*
 * Builds the multi-calibration request. The payload is the whole decoded hex value configured for
 * special command 1400 under the current GATT version, PKI-encrypted with the VIN. If the lookup
 * yields null or no bytes, or encryption fails, proto2byte returns an empty array. Two protocol
 * options are declared, and both share one response class. The resend manager is created lazily
 * with zero resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKIMultiCalibrationResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {@ProtocolOption(value = 4),
        @ProtocolOption(value = 6, index = 1)},

        protocolClass = BlePKIMultiCalibrationResponse.class)
public class BlePKIMultiCalibrationRequest extends BleBaseRequest implements IResendProtocol {

    private String vin = "";
    private BleResendManager mBleResendManager = null;

    @Override
    public byte[] proto2byte() {
        byte[] data = new byte[0];

        // All decoded bytes are encrypted, not just the first one.
        byte[] retByte = ByteTools.hexStringToBytes(SpecialCommand.getValue(1400, SDKConfigManager.getGattVersion()));

        // Returns before calling the encryptor, so an unconfigured command yields an empty array.
        if (null == retByte || retByte.length == 0) {
            return data;
        }

        TAResult pkiRecord = DKTAHelper.getInstance().pkiEncrypt(getVin(), retByte);
        // Unlike the other PKI requests, a failed result is not logged here; it just yields the
        // empty array.
        if (pkiRecord.isSuccess()) {
            data = (byte[]) pkiRecord.getResData();
        }
        return data;

    }

    private String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public BleResendManager getResendManager() {
        if (null == mBleResendManager) {
            mBleResendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol resProto) {

                }
            };
        }
        // Set on every call, so retries stay disabled however many times this is fetched.
        mBleResendManager.setMaxResendCount(0);
        return mBleResendManager;
    }

    @Override
    public void byte2proto(byte[] data, int length, String ivStr) {

    }

}
