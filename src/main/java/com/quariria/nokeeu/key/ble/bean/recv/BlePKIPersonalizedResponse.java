/*
 * Decodes a PKI-encrypted BLE reply to a personalization setting into action, result and reason
 * bytes. byte2proto runs the base-class parse and cuts out the body that starts two bytes past
 * pos. It decrypts that body with DKTAHelper.pkiDecrypt, keyed by the device address, saves the
 * plaintext and then calls parseResult. The positions parseResult reads switch on
 * SDKConfigManager.getGattVersion(). Failures after the base-class parse are reported through
 * onProtocolParseError rather than thrown.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * @Description PKI 个性化设置
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePKIPersonalizedResponse extends BleBaseResponse {

    /**
     * Holds the plaintext from pkiDecrypt. It stays null if decryption fails or the body is empty,
     * and the status bytes then keep their initial 0.
     */
    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    private byte reason = 0;

    /**
     * @return the action
     */
    public byte getAction() {
        return action;
    }

    /**
     * @return the data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * @return the reason
     */
    public byte getReason() {
        return reason;
    }

    /**
     * @return the result
     */
    @Override
    public byte getResult() {
        // Gives the result byte taken from the decrypted payload rather than calling the base
        // implementation.
        return result;
    }

    private void parseResult() {
        LogUtils.d(this,
                "个性化设置返回数据:" + ByteTools.hexBytes2String(getData()));

        // Fewer than three bytes are logged and ignored without a parse-error report, so on a
        // fresh instance the getters still return 0.
        if (getData().length < 3) {
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }

        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        // In the layout used for GATT versions other than 1, {02,01,07} yields action 2, result 1
        // and reason 7.
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    /**
     * The version 1 layout takes the result from byte 2 and ignores byte 1, so {02,01,07} yields
     * action 2, result 7 and reason 0.
     */
    private void parseResultV1() {
        setAction(getData()[0]);
        setResult(getData()[2]);
        setReason((byte) 0);
    }

    /**
     * @param action the action to set
     */
    public void setAction(byte action) {
        this.action = action;
    }

    /**
     * @param data the data to set
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * @param reason the reason to set
     */
    public void setReason(byte reason) {
        this.reason = reason;
    }

    /**
     * @param result the result to set
     */
    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public void byte2proto(byte[] bytes, int pos, String bleAddress) throws BleBizException {
        super.byte2proto(bytes, pos, bleAddress);
        // The body length leaves out pos and two more bytes. With 12 bytes and pos 4 it is 6, read
        // from index 6 onward; zero or a negative value means there is no body.
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            System.arraycopy(bytes, pos + 2, datain, 0, len);
            TAResult<byte[]> res =
                    DKTAHelper.getInstance().pkiDecrypt(bleAddress, datain);
            LogUtils.i(this,
                    "data : BlePersonalizedResponse pkiDecrypt: " + res.isSuccess());
            if (res.isSuccess()) {
                // Exceptions from parseResult, such as index errors, become a parse-error report
                // instead of escaping.
                try {
                    byte[] data = res.getResData();
                    setData(data);
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(this, "BlePersonalizedResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
