/*
 * Builds an encrypted activation request that carries a vehicle VIN. proto2byte calls packageData
 * to lay out a 19-byte frame and passes it to DKTAHelper.pkiEncrypt along with the VIN. The frame
 * is one command byte taken from special command 1412 for the current GATT version, a length byte
 * of 17, then the VIN padded or cut to 17 bytes. setVin has to be called before proto2byte;
 * otherwise the default empty VIN packs 17 zero bytes. The resend manager is created lazily and
 * capped at zero resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import android.text.TextUtils;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKIActivateIssueResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = @ProtocolOption(value = -63),
        protocolClass = BlePKIActivateIssueResponse.class)
public class BlePKIActivateIssueRequest extends BleBaseRequest implements IResendProtocol {

    private String vin = "";
    private BleResendManager mBleResendManager = null;

    @Override
    public byte[] proto2byte() {
        byte[] data = packageData();
        LogUtils.d(BlePKIActivateIssueRequest.class, "before encrypt:" + ByteTools.hexBytes2String(data));
        // The same VIN string goes to pkiEncrypt and is also packed into the frame, so both depend
        // on setVin having been called first.
        TAResult pkiRecord = DKTAHelper.getInstance().pkiEncrypt(getVin(), data);
        LogUtils.d(BlePKIActivateIssueRequest.class, "after encrypt:" + pkiRecord.toString());
        if (pkiRecord.isSuccess()) {
            data = (byte[]) pkiRecord.getResData();
        } else {
            LogUtils.e(this, pkiRecord.toString());
        }
        return data;
    }

    @Override
    public void byte2proto(byte[] data, int length, String ivStr) {

    }

    private byte[] packageData() {
        byte[] data = new byte[19];

        // Only the first byte of the decoded hex value is used. An empty lookup makes packageData
        // return an empty array, and proto2byte then hands that array to the encryptor.
        byte[] retByte = ByteTools.hexStringToBytes(SpecialCommand.getValue(1412, SDKConfigManager.getGattVersion()));


        if (retByte.length == 0) {
            return new byte[0];
        }

        data[0] = retByte[0];
        // Length byte for the VIN field, which is always 17 bytes: 1 command byte + 1 length byte
        // + 17 VIN bytes = 19.
        data[1] = (byte) 17;
        System.arraycopy(getVinBytes(), 0, data, 2, 17);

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
        // Set on every call, not just at creation, so each caller gets a manager capped at zero
        // resends.
        mBleResendManager.setMaxResendCount(0);
        return mBleResendManager;
    }

    private byte[] getVinBytes() {
        byte[] vinBytes = new byte[17];
        // A null or empty VIN returns the 17-byte buffer with all bytes left at zero.
        if (TextUtils.isEmpty(getVin())) {
            return vinBytes;
        }
        try {
            byte[] vinStrBytes = getVin().getBytes("utf-8");
            // Copies at most 17 UTF-8 bytes. For example, a 10-byte VIN fills bytes 0–9 and leaves
            // 10–16 zero, and a 20-byte VIN loses its last 3 bytes.
            System.arraycopy(vinStrBytes, 0, vinBytes, 0,
                    vinStrBytes.length > 17 ? 17 : vinStrBytes.length);
        } catch (Exception e) {
            // If encoding throws, the error is logged and the buffer is returned as it stands,
            // zero-filled.
            LogUtils.e(BlePKIActivateIssueRequest.class, "封装Vin号出错," + e.getMessage());
        }
        return vinBytes;
    }
}
