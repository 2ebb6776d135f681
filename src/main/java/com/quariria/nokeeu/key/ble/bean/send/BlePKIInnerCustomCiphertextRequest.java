/*
 * Encrypts caller-supplied bytes under a VIN and returns them as an inner custom ciphertext
 * request. This class does not implement IResendProtocol, so it has no resend manager.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.recv.BlePKIInnerCustomCiphertextResponse;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = @ProtocolOption(value = 7, index = 1),
        protocolClass = BlePKIInnerCustomCiphertextResponse.class)
public class BlePKIInnerCustomCiphertextRequest extends BleBaseRequest {

    private byte[] data;
    private String vin;

    public BlePKIInnerCustomCiphertextRequest(String vin, byte[] bytes) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(bytes);
    }

    @Override
    public byte[] proto2byte() {
        byte[] cipherData = new byte[0];

        // A null payload becomes the single byte 0, so pkiEncrypt always receives an array.
        if (null == data) {
            data = new byte[]{0};
        }

        // Both a failed result and a thrown exception are logged and leave cipherData as the empty
        // array, so the caller sees no exception from encryption.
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
