/*
 * Decrypts a PKI ciphertext configuration response and marks it with a fixed result code.
 * byte2proto takes the bytes after the header and length, decrypts them with
 * DKTAHelper.pkiDecrypt, stores the plaintext and calls parseResult, which sets result to -13
 * without reading the plaintext. An empty payload, a failed decryption or any exception in between
 * raises BleBizException(302). toString serialises the object's fields with Gson.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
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
public class BlePKICiphertextConfigResponse extends BleBaseResponse {

    /**
     * Holds the decrypted plaintext; stays null until decryption succeeds.
     */
    private byte[] data = null;
    /**
     * Stays 0 until a successful decryption, after which parseResult sets it to -13.
     */
    private byte result = 0;

    public BlePKICiphertextConfigResponse() {
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);

        final int offset = start + 2;

        int len = data.length - offset;
        if (len <= 0) {
            LogUtils.e(BlePKICiphertextConfigResponse.class, "onReceivePack data is Empty");
            throw new BleBizException(302);
        } else {
            byte[] ciphertext = new byte[len];
            System.arraycopy(data, offset, ciphertext, 0, len);
            // The catch also catches the BleBizException thrown for a failed decryption and throws
            // a new BleBizException(302), so callers see the same code either way.
            try {
                TAResult result = DKTAHelper.getInstance().pkiDecrypt(deviceId, ciphertext);
                if (result.isSuccess()) {
                    setData((byte[]) result.getResData());

                    LogUtils.e(BlePKICiphertextConfigResponse.class, "parse result success : " + ByteTools.hexBytes2String(getData()));

                    parseResult();

                } else {
                    LogUtils.e(BlePKICiphertextConfigResponse.class, "parse result failed ：" + result.toString());
                    throw new BleBizException(302);
                }
            } catch (Exception e) {
                LogUtils.e(BlePKICiphertextConfigResponse.class, "parse result error : " + e.toString());
                throw new BleBizException(302);
            }
        }
    }

    private void parseResult() {
        // The value does not depend on the decrypted bytes; any successful decryption yields -13.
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

    @NonNull
    @Override
    public String toString() {
        // Gson builds the JSON by reflection over the instance fields, so data appears as an array
        // of numbers.
        return new Gson().toJson(this);
    }
}
