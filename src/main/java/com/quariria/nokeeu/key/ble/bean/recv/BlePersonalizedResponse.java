/*
 * Decodes a BLE reply to a personalization setting into action, result and reason bytes.
 * byte2proto runs the base-class parse and passes the body after pos plus two to
 * DKTAHelper.parseCmd rather than pkiDecrypt. It then stores the returned bytes and calls
 * parseResult, whose byte layout depends on SDKConfigManager.getGattVersion(). After the
 * base-class step, failures go to onProtocolParseError instead of being thrown.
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
 * @Description 个性化设置
 */
@ProtocolSpec(protocols = @ProtocolOption(value = -112))
public class BlePersonalizedResponse extends BleBaseResponse {

    /**
     * Holds the bytes returned by parseCmd. It stays null when parseCmd fails or the body is
     * empty, leaving the status bytes at 0.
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
        // Gives the result byte from the parsed payload instead of calling the base
        // implementation.
        return result;
    }

    private void parseResult() {
        LogUtils.d(this,
                "个性化设置返回数据:" + ByteTools.hexBytes2String(getData()));

        // Fewer than three bytes are logged only, so no parse error is reported and the fields are
        // unchanged.
        if (getData().length < 3) {
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        }

        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        // In the layout used for GATT versions other than 1, {06,00,02} gives action 6, result 0
        // and reason 2.
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);
    }

    /**
     * Under GATT version 1, byte 1 is ignored and reason is set to 0, so {06,00,02} gives action
     * 6, result 2 and reason 0.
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
        // Leaves out pos and two more bytes. An 11-byte frame with pos 3 gives len 6, read from
        // index 5 onward.
        int len = bytes.length - pos - 2;
        if (len > 0) {
            byte[] datain = new byte[len];
            System.arraycopy(bytes, pos + 2, datain, 0, len);
            TAResult<byte[]> res =
                    DKTAHelper.getInstance().parseCmd(bleAddress, datain);
            LogUtils.i(this,
                    "data : BlePersonalizedResponse parseCmd: " + res.isSuccess());
            if (res.isSuccess()) {
                // Exceptions raised while storing or parsing the bytes become a parse-error report
                // rather than escaping byte2proto.
                try {
                    byte[] data = res.getResData();
                    setData(data);
                    // 解析数据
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
