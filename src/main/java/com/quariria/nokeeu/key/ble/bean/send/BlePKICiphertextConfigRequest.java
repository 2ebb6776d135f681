/*
 * Wraps caller-supplied bytes in a PKI-encrypted configuration request for the response type named
 * in its protocol annotation. The constructor stores the VIN and the payload, which is passed
 * through ByteTools.cloneBytes. proto2byte encrypts that payload with the VIN and returns the
 * ciphertext, or an empty array when encryption reports failure or throws. getResendManager lazily
 * creates one manager per request and caps resends at zero.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.BleResendManager;
import com.quariria.nokeeu.key.ble.bean.BleWholeProtocol;
import com.quariria.nokeeu.key.ble.bean.IResendProtocol;
import com.quariria.nokeeu.key.ble.bean.recv.BlePKICiphertextConfigResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 密文配置类，请求配置
 */
@ProtocolSpec(protocols = @ProtocolOption(value = 7, index = 1),
        protocolClass = BlePKICiphertextConfigResponse.class)
public class BlePKICiphertextConfigRequest extends BleBaseRequest implements IResendProtocol {

    private byte[] data;
    private String vin;
    private BleResendManager mBleResendManager = null;

    public BlePKICiphertextConfigRequest(String vin, byte[] bytes) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(bytes);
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
        // Applied on every call, so the manager handed out never retries.
        mBleResendManager.setMaxResendCount(0);
        return mBleResendManager;
    }

    @Override
    public byte[] proto2byte() {
        byte[] cipherData = new byte[0];

        // A null payload is replaced by the single byte 0, so pkiEncrypt never receives null.
        if (null == data) {
            data = new byte[]{0};
        }

        // Failures are logged and swallowed, and the caller gets an empty array instead of an
        // exception.
        try {
            TAResult taResult = DKTAHelper.getInstance().pkiEncrypt(vin, data);
            if (taResult.isSuccess()) {
                cipherData = (byte[]) taResult.getResData();
            } else {
                LogUtils.e(this, "package custom data failed " + taResult.toString());
            }
        } catch (Exception e) {
            LogUtils.e(this, "package custom data error " + e.toString());
        }

        return cipherData;

    }

    @Override
    public void byte2proto(byte[] data, int length, String ivStr) {

    }

}
