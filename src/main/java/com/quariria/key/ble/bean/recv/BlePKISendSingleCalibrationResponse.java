/*
 * Decodes the reply to a PKI single-point calibration command. byte2proto skips two bytes past
 * offset and decrypts the remainder with pkiDecrypt. It assigns the plaintext to data and lets
 * parseResult extract action, result and reason. The byte layout switches on
 * SDKConfigManager.getGattVersion(). Empty input or a failed decrypt is reported through
 * onProtocolParseError, as is any exception thrown inside parseResult. toString produces Gson JSON
 * of the fields.
 */
package com.quariria.key.ble.bean.recv;

import com.google.gson.Gson;
import com.quariria.key.business.protocol.annotation.Cmd;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.CryptoResult;
import com.quariria.key.tools.ByteTools;

/**
 * pki包，单点校准响应
 */
@Protocol(cmd = @Cmd((byte) 0x90))
public class BlePKISendSingleCalibrationResponse extends BleBaseResponse {

    // Decrypted payload; null until a decrypt succeeds.
    public byte[] data = null;
    public byte action = 0;
    public byte result = 0;
    public byte reason = 0;

    public byte getAction() {
        return action;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getReason() {
        return reason;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    // Fewer than three bytes only logs an error and leaves the fields unchanged. For {0x01, 0x01,
    // 0x04} with GATT version not 1, this gives action 1, result 1, reason 4.
    private void parseResult() {
        LogUtils.d(BlePKISendSingleCalibrationResponse.this, ByteTools.hexBytes2String(getData()));
        if (getData().length<3){
            LogUtils.e(BlePKISendSingleCalibrationResponse.this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }
        if (SDKConfigManager.getGattVersion() == 1){
            parseResultV1();
            return;
        }
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    // For {0x01, 0x01, 0x04} this gives action 1, result 4, reason 0.
    private void parseResultV1(){
        setAction(getData()[0]);
        setResult(getData()[2]);
        setReason((byte) 0);
    }


    @Override
    public void byte2proto(byte[] src, int offset, String keyId) throws BleBizException {
        super.byte2proto(src, offset, keyId);
        // For example, a 12-byte src with offset 4 gives offset 6, len 6 and ciphertext
        // src[6..11].
        offset += 2;
        int len = src.length - offset;
        if (len > 0) {
            byte[] encData = new byte[len];
            System.arraycopy(src, offset, encData, 0, encData.length);

            SecureInitHelper.init();
            CryptoResult cryptoResult = SecureInitHelper.pkiDecrypt(keyId, encData);
            LogUtils.i(BlePKISendSingleCalibrationResponse.this, "data : BlePKISendSingleCalibrationResponse : " + cryptoResult.isSuccess());

            if (cryptoResult.isSuccess()) {
                // The cast sits outside the try below, so an exception from it propagates out of
                // byte2proto instead of reaching onProtocolParseError.
                data = (byte[]) cryptoResult.getPayload();
                try {
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(BlePKISendSingleCalibrationResponse.this, "BleSendSingleCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
