/*
 * Sends a certificate payload encrypted with the VIN. setData supplies the bytes and setVin the
 * VIN, and proto2byte passes both to pkiEncrypt. On success it logs the ciphertext as hex and
 * returns it. On failure it logs the result and returns an empty array. The lazily created resend
 * manager is capped at zero resends.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKISendCertResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = @ProtocolOption(value = -62),
        protocolClass = BlePKISendCertResponse.class)
public class BlePKISendCertRequest extends BleBaseRequest implements IResendProtocol {

    private String vin = "";//17字节
    private byte[] data = new byte[0];
    private BleResendManager mBleResendManager = null;

    @Override
    public byte[] proto2byte() {
        byte[] bytes = new byte[0];
        // Without a setData call, the default empty array is what gets encrypted.
        TAResult pkiRecord = DKTAHelper.getInstance().pkiEncrypt(getVin(), getData());
        if (pkiRecord.isSuccess()) {
            bytes = (byte[]) pkiRecord.getResData();
            LogUtils.d(BlePKISendCertRequest.class, ByteTools.hexBytes2String(bytes));
        } else {
            LogUtils.e(this, pkiRecord.toString());
        }
        // Stays an empty array unless encryption succeeded.
        return bytes;
    }

    @Override
    public void byte2proto(byte[] data, int length, String ivStr) {

    }

    public byte[] getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes to the caller's array alter what proto2byte
     * encrypts.
     */
    public void setData(byte[] data) {
        this.data = data;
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
        // Set on every call, so the returned manager never retries.
        mBleResendManager.setMaxResendCount(0);
        return mBleResendManager;
    }

}
