/*
 * Decodes the reply to a PKI "send multi-point calibration" command. byte2proto removes two bytes
 * after offset, decrypts what remains with pkiDecrypt under keyId and hands the plaintext to
 * parseResult. parseResult fills action, result and reason from the first three bytes, using the
 * layout chosen by SDKConfigManager.getGattVersion(). No input, an unsuccessful decrypt or any
 * exception in setData or parseResult is reported through onProtocolParseError. The object can
 * then be rendered as JSON with Gson.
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
 * pki发送多点校准回复
 */
@Protocol(cmd = @Cmd((byte) 0x90))
public class BlePKISendMultiCalibrationResponse extends BleBaseResponse {

    // Plaintext from the last successful decrypt; null if byte2proto never got that far.
    public byte[] data = null;
    public byte action = 0;
    public byte result = 0;
    // Only set when the plaintext has at least three bytes; version 1 always sets it to 0.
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

    // Logs the plaintext as hex first. For {0x03, 0x00, 0x02} with GATT version not 1, the result
    // is action 3, result 0, reason 2.
    private void parseResult() {
        LogUtils.d(BlePKISendMultiCalibrationResponse.this, ByteTools.hexBytes2String(getData()));
        if (getData().length<3){
            LogUtils.e(BlePKISendMultiCalibrationResponse.this, "指令返回结果长度小于3，有可能是非标准数据");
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

    // For {0x03, 0x00, 0x02} this gives action 3, result 2, reason 0, because result comes from
    // index 2.
    private void parseResultV1(){
        setAction(getData()[0]);
        setResult(getData()[2]);
        setReason((byte) 0);
    }

    @Override
    public void byte2proto(byte[] src, int offset, String keyId) throws BleBizException {
        super.byte2proto(src, offset, keyId);
        // The ciphertext begins two bytes after offset and runs to the end of src.
        offset += 2;
        int len = src.length - offset;
        if (len > 0) {
            byte[] encData = new byte[len];
            System.arraycopy(src, offset, encData, 0, encData.length);

            SecureInitHelper.init();
            CryptoResult cryptoResult = SecureInitHelper.pkiDecrypt(keyId, encData);
            LogUtils.i(BlePKISendMultiCalibrationResponse.this, "data : BlePKISendMultiCalibrationResponse pkiDecrypt : " + cryptoResult.isSuccess());
            if (cryptoResult.isSuccess()) {
                // A failed cast of the payload or an index error during parsing lands in this
                // catch and is reported instead of thrown.
                try {
                    setData((byte[]) cryptoResult.getPayload());
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("pkiDecrypt error");
                }
            } else {
                onProtocolParseError("pkiDecrypt not success");
            }
        } else {
            LogUtils.e(BlePKISendMultiCalibrationResponse.this, "BleSendMultiCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
