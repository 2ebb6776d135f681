/*
 * Decrypts an inner custom PKI ciphertext response and marks success with a fixed result code.
 * byte2proto copies the bytes after the header and length, has DKTAHelper.pkiDecrypt decrypt them,
 * stores the plaintext through setData and then calls parseResult, which sets result to -13. An
 * empty payload, a failed decryption or any exception is logged under TAG and swallowed, so
 * callers must check result or data to know whether decryption worked.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * BT密文交互数据接收.
 * header                       1byte
 * -dataLength                  1byte
 * -cmdData
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIInnerCustomCiphertextResponse extends BleBaseResponse {

    /**
     * Tag used for all log output of this class.
     */
    private static final String TAG = "BleInnerCustomCiphertextResponse";
    /**
     * Decrypted plaintext; null until the helper reports success.
     */
    private byte[] data = null;
    /**
     * 0 by default and on failure; -13 after a successful decryption.
     */
    private byte result = 0;

    public BlePKIInnerCustomCiphertextResponse() {
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);

        final int offset = start + 2;

        int len = data.length - offset;
        // With start 0 and a 10-byte frame, len is 8 and those 8 bytes are decrypted; len 0 or
        // less only logs.
        if (len > 0) {
            byte[] ciphertext = new byte[len];
            System.arraycopy(data, offset, ciphertext, 0, len);
            try {
                TAResult result = DKTAHelper.getInstance().pkiDecrypt(deviceId, ciphertext);
                if (result.isSuccess()) {
                    setData((byte[]) result.getResData());

                    LogUtils.e(TAG, "parse result success : " + ByteTools.hexBytes2String(getData()));

                    parseResult();
                } else {
                    LogUtils.e(TAG, "parse result failed ：" + result.toString());
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "parse result error : " + e.toString());
            }
        } else {
            LogUtils.e(TAG, "onReceivePack data is Empty");
        }
    }

    private void parseResult() {
        // Sets the marker without reading the plaintext, so any successful decryption gives -13.
        setResult((byte) -13);
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setResult(byte result) {
        this.result = result;
    }
}
