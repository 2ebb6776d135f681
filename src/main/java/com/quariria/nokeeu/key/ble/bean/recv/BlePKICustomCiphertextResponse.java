/*
 * Decrypts a custom PKI ciphertext response without raising errors of its own after the base
 * parse. byte2proto takes the bytes after the header and length, runs DKTAHelper.pkiDecrypt,
 * stores the plaintext and calls parseResult, which sets result to -13. An empty payload, a failed
 * decryption or an exception is only logged under TAG. A result of -13 therefore marks a
 * decryption the helper reported as successful.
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
public class BlePKICustomCiphertextResponse extends BleBaseResponse {

    /**
     * Tag shared by every log line this class writes.
     */
    private static final String TAG = "BleInnerCustomCiphertextResponse";
    /**
     * Decrypted plaintext; stays null unless decryption succeeds.
     */
    private byte[] data = null;
    /**
     * Stays 0 on every failure path and becomes -13 only through parseResult.
     */
    private byte result = 0;

    public BlePKICustomCiphertextResponse() {
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);

        final int offset = start + 2;

        int len = data.length - offset;
        // No exception leaves this branch; failures leave data and result at their previous
        // values.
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
        // Fixed marker for a successful decryption; the plaintext itself is not inspected.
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
