/*
 * Reads the vehicle's response to an automatic parking update. byte2proto decrypts the bytes after
 * the header and length with DKTAHelper.pkiDecrypt, stores the plaintext and calls parseResult,
 * which picks its layout from SDKConfigManager.getGattVersion(). Failures are not thrown here but
 * passed to onProtocolParseError with a short reason. Callers read action, result and reason once
 * parsing is done.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * Ble PKI自动泊车更新响应.
 * header                       1byte
 * -dataLength                  1byte
 * -cmdData
 * --加密data
 * ---解密后
 * ----action                   1byte
 * ----result                   1byte
 * ----reason                   1byte
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIAutoParkingUpdateResponse extends BleBaseResponse {

    /**
     * Holds the decrypted plaintext; stays null until decryption succeeds.
     */
    private byte[] data = null;
    private byte action = 0x00;
    private byte result = 0x00;
    /**
     * Filled from the third plaintext byte only for GATT versions other than 1.
     */
    private byte reason = 0x00;

    public BlePKIAutoParkingUpdateResponse() {
    }

    @Override
    public void byte2proto(byte[] data, int start, String deviceId) throws BleBizException {
        super.byte2proto(data, start, deviceId);

        final int offset = start + 2;
        int len = data.length - offset;
        // A frame without bytes past the header and length goes straight to onProtocolParseError.
        if (len > 0) {
            byte[] ciphertext = new byte[len];
            System.arraycopy(data, offset, ciphertext, 0, len);

            TAResult result = DKTAHelper.getInstance().pkiDecrypt(deviceId, ciphertext);
            LogUtils.i(this, "data : BlePKIAutoParkingUpdateResponse : " + result.isSuccess());
            if (result.isSuccess()) {
                try {
                    setData((byte[]) result.getResData());
                    // parseResult must follow setData, because it reads the plaintext back through
                    // getData.
                    parseResult();
                } catch (Exception e) {
                    // Any exception during parsing, such as a null plaintext, is reported through
                    // onProtocolParseError instead of being propagated.
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(this, "BlePKIAutoParkingUpdateResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    /**
     * 根据GATT版本决定数据解析方式
     */
    private void parseResult() {
        LogUtils.d(this, "自动泊车返回结果:" + ByteTools.hexBytes2String(getData()));
        // GATT version 1 uses parseResultV1, and every other version reads all three bytes.
        // Example with plaintext 02 01 05: version 1 gives action 2, result 1, reason 0, while
        // version 2 gives reason 5.
        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
        } else {
            // A short plaintext is logged and leaves all three fields at their previous values.
            if (getData().length < 3) {
                LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
                return;
            }
            setAction(getData()[0]);
            setResult(getData()[1]);
            setReason(getData()[2]);
        }
    }

    /**
     * v1版不解析reason，固定为0
     */
    private void parseResultV1() {
        if (getData().length < 3) {
            LogUtils.e(this, "返回结果长度小于3，有可能是非标准数据");
            return;
        }
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason((byte) 0);
    }

    public byte getAction() {
        return action;
    }

    public byte[] getData() {
        return data;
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

    /**
     * Private, so reason can be set only by parsing, unlike action and result.
     */
    private void setReason(byte reason) {
        this.reason = reason;
    }


    public void setResult(byte result) {
        this.result = result;
    }
}
