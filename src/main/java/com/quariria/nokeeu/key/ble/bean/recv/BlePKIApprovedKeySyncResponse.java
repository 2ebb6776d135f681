/*
 * Parses the decrypted answer to an extra-key sync request. byte2proto takes the bytes after the
 * header and length, decrypts them with DKTAHelper.pkiDecrypt, stores the plaintext through
 * setData and calls parseResult to fill action and result. An empty payload, a failed decryption
 * or any parse exception raises BleBizException(302). The getters then expose the parsed bytes,
 * while paramDataStr changes only through its setter.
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
 * BLE额外钥匙同步响应.
 * header                       1byte
 * -dataLength                  1byte
 * -cmdData
 * --加密data.
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIApprovedKeySyncResponse extends BleBaseResponse {

    /**
     * Holds the decrypted plaintext; stays null until decryption succeeds.
     */
    private byte[] data = null;
    /**
     * action, result and reason start at 0 and keep that value when the plaintext is shorter than
     * 3 bytes.
     */
    private byte action = 0x00;
    private byte result = 0x00;
    private byte reason = 0x00;
    /*
    复杂参数.
     */
    private String paramDataStr = "";

    public BlePKIApprovedKeySyncResponse() {
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);
        final int offset = start + 2;

        int len = data.length - offset;
        if (len <= 0) {
            LogUtils.e(this, "BlePKIApprovedKeySyncResponse onReceivePack data is Empty");
            throw new BleBizException(302);
        }
        byte[] ciphertext = new byte[len];
        System.arraycopy(data, offset, ciphertext, 0, len);
        TAResult result = DKTAHelper.getInstance().pkiDecrypt(deviceId, ciphertext);
        LogUtils.i(this, "pkiDecrypt = " + result.isSuccess());
        if (result.isSuccess()) {
            try {
                // setData must run before parseResult, because parseResult reads the plaintext
                // back through getData.
                setData((byte[]) result.getResData());
                parseResult();
            } catch (Exception e) {
                LogUtils.e(this, "data:BlePKIApprovedKeySyncResponse parseResult err : " + ByteTools.hexBytes2String(ciphertext));
                throw new BleBizException(302);
            }
        } else {
            LogUtils.e(this, "data:BlePKIApprovedKeySyncResponse err : " + ByteTools.hexBytes2String(ciphertext));
            throw new BleBizException(302);
        }

        // Reached only after decryption and parsing both succeed, since every other path throws.
        LogUtils.i(this, "data:BlePKIApprovedKeySyncResponse: " + ByteTools.hexBytes2String(this.data));
    }

    private void parseResult() {
        LogUtils.d(this, ByteTools.hexBytes2String(getData()));
        // A short plaintext is only logged: data stays set, action and result keep their old
        // values, and no exception is raised.
        if (getData().length < 3) {
            LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
            return;
        }
        // Byte 0 is the action and byte 2 the result; byte 1 is not read and reason is always 0.
        // Example: plaintext 01 00 02 gives action 1, result 2, reason 0.
        setAction(getData()[0]);
        setResult(getData()[2]);
        setReason((byte) 0);
    }

    public byte getAction() {
        return action;
    }

    public byte[] getData() {
        return data;
    }

    public String getParamDataStr() {
        return paramDataStr;
    }

    public byte getReason() {
        return reason;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setParamDataStr(String paramDataStr) {
        this.paramDataStr = paramDataStr;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    public void setResult(byte result) {
        this.result = result;
    }
}
