/*
 * Decodes the reply to a PKI vehicle-control command. byte2proto strips two bytes past offset and
 * decrypts the rest with pkiDecrypt. It stores the plaintext and lets parseResult take action,
 * result and reason from bytes 0, 1 and 2. Unlike the calibration replies, there is no
 * GATT-version branch here. Failures throw BleBizException(302) rather than calling
 * onProtocolParseError.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.Cmd;
import com.quariria.key.business.protocol.annotation.Protocol;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.CryptoResult;
import com.quariria.key.tools.ByteTools;

/**
 * PKI协议车控回复
 */
@Protocol(cmd = @Cmd((byte) 0x90))
public class BlePKIVehicleControlResponse extends BleBaseResponse {
    // Decrypted payload, set only after pkiDecrypt succeeds.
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

    // A plaintext of {0x05, 0x00, 0x00} gives action 5, result 0, reason 0. Shorter plaintext is
    // only logged, so the fields keep their values.
    private void parseResult() {
        if (getData().length < 3) {
            LogUtils.e(BlePKIVehicleControlResponse.this, "车控返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    @Override
    public void byte2proto(byte[] src, int offset, String keyId) throws BleBizException {
        super.byte2proto(src, offset, keyId);
        offset += 2;
        // The remaining length after skipping two bytes is the ciphertext size; zero or negative
        // throws below.
        int len = src.length - offset;

        if (len <= 0) {
            LogUtils.e(BlePKIVehicleControlResponse.this, "PKI车控返回数据为空");
            throw new BleBizException(302);
        }

        byte[] encData = new byte[len];
        System.arraycopy(src, offset, encData, 0, encData.length);
        LogUtils.i(BlePKIVehicleControlResponse.this, "PKI车控返回数据密文 : " + ByteTools.hexBytes2String(encData));
        SecureInitHelper.init();
        CryptoResult cryptoResult = SecureInitHelper.pkiDecrypt(keyId, encData);
        // Decrypt failure throws the same 302 code as empty input, so a caller cannot tell the two
        // cases apart by the code alone.
        if (!cryptoResult.isSuccess()) {
            LogUtils.e(BlePKIVehicleControlResponse.this, "PKI车控返回数据解密失败");
            throw new BleBizException(302);
        }

        setData((byte[]) cryptoResult.getPayload());

        LogUtils.i(BlePKIVehicleControlResponse.this, "PKI车控返回数据明文 : " + ByteTools.hexBytes2String(getData()));
        // parseResult is not wrapped in a try, so any exception it raises leaves byte2proto
        // directly.
        parseResult();

    }
}
