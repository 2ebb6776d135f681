/*
 * Decodes the reply to a PKI multi-point calibration request. byte2proto skips two bytes past the
 * given offset, decrypts the rest with pkiDecrypt under keyId and stores the plaintext in data.
 * parseResult then splits the first three plaintext bytes into action, result and reason. Which
 * byte becomes result depends on SDKConfigManager.getGattVersion(), read at parse time. Empty
 * input, a failed decrypt or any exception while parsing goes to onProtocolParseError instead of
 * being thrown. toString dumps the fields as JSON through Gson.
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
 * pki多点校准回复
 */
@Protocol(cmd = @Cmd((byte) 0x90))
public class BlePKIMultiCalibrationResponse extends BleBaseResponse {

    // Decrypted payload; it stays null until byte2proto gets a successful decrypt.
    public byte[] data = null;
    public byte action = 0;
    // The overridden getResult returns this field, so on a fresh object a payload shorter than
    // three bytes leaves the result reading 0.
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

    // Worked case for plaintext {0x01, 0x00, 0x05}: a GATT version other than 1 gives action 1,
    // result 0, reason 5. Version 1 goes to parseResultV1 and gives action 1, result 5, reason 0.
    private void parseResult() {
        LogUtils.d(BlePKIMultiCalibrationResponse.this, "蓝牙校准返回数据:" + ByteTools.hexBytes2String(getData()));
        if (getData().length<3){
            LogUtils.e(BlePKIMultiCalibrationResponse.this, "指令返回结果长度小于3，有可能是非标准数据");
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

    private void parseResultV1(){
        setAction(getData()[0]);
        setResult(getData()[2]);
        setReason((byte) 0);
    }


    @Override
    public void byte2proto(byte[] src, int offset, String keyId) throws BleBizException {
        super.byte2proto(src, offset, keyId);
        // The payload starts two bytes after offset. For example, a 10-byte src with offset 3
        // gives len 5 and copies src[5..9].
        offset += 2;
        int len = src.length - offset;
        if (len > 0) {
            byte[] encData = new byte[len];
            System.arraycopy(src, offset, encData, 0, encData.length);

            // init is called before every decrypt, and the try below catches a bad payload cast as
            // well as index errors from parseResult.
            SecureInitHelper.init();
            CryptoResult cryptoResult = SecureInitHelper.pkiDecrypt(keyId, encData);
            LogUtils.i(BlePKIMultiCalibrationResponse.this, "data : BleMultiCalibrationResponse : " + cryptoResult.isSuccess());
            if (cryptoResult.isSuccess()) {
                try {
                    setData((byte[]) cryptoResult.getPayload());
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(BlePKIMultiCalibrationResponse.this, "BleMultiCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
