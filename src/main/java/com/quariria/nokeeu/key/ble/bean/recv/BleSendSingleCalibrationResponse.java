/*
 * Decodes the reply to a calibration send. byte2proto strips the two-byte header after bValue and
 * passes the remainder, with the tag, to DKTAHelper.parseCmd. On success it stores the returned
 * byte array in data, then fills action, result and reason. The byte layout depends on the GATT
 * version from SDKConfigManager. An empty payload, an unsuccessful parseCmd or an exception during
 * parsing is each reported through onProtocolParseError.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.tools.ByteTools;

@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleSendSingleCalibrationResponse extends BleBaseResponse {
    private byte[] data = null;
    private byte action = 0;
    private byte result = 0;
    private byte reason = 0;

    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) throws BleBizException {
        super.byte2proto(eValue, bValue, tag);


        // The payload starts two bytes after bValue. For example, bValue 2 in an 8-byte packet
        // leaves 4 bytes for parseCmd.
        int offset = bValue + 2;
        int len = eValue.length - offset;
        if (0 < len) {
            byte[] bytes = new byte[len];
            System.arraycopy(eValue, offset, bytes, 0, bytes.length);
            TAResult taResult = DKTAHelper.getInstance().parseCmd(tag, bytes);
            LogUtils.i(this, "data : BleSendSingleCalibrationResponse : " + taResult.isSuccess());
            if (taResult.isSuccess()) {
                // Assigns the field directly, without setData. The cast sits outside the try
                // block, so a non-array result throws ClassCastException out of byte2proto instead
                // of becoming a parse error.
                data = (byte[]) taResult.getResData();
                try {
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else {
            LogUtils.e(this, "BleSendSingleCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    private void parseResult() {

        LogUtils.d(this, ByteTools.hexBytes2String(getData()));
        // Data under three bytes is only logged, so the fields keep their current values. The
        // length guard runs before the version check, so both layouts index safely up to byte 2.
        if (getData().length < 3) {
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return;
        } else if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
            return;
        }
        // For versions other than 1: action, result and reason come from bytes 0, 1 and 2. For
        // example, 0x07 0x00 0x02 gives action 7, result 0 and reason 2.
        setAction(getData()[0]);
        setResult(getData()[1]);
        setReason(getData()[2]);

    }


    // Version 1 reads result from byte 2 and skips byte 1. For example, 0x07 0x11 0x00 gives
    // action 7 and result 0, and reason is set to 0.
    private void parseResultV1() {
        setAction(getData()[0]);
        setResult(getData()[2]);
        // 预留字段直接赋值
        setReason((byte) 0);

    }

    @Override
    @NonNull
    public String toString() {

        // Gson serialises every field, including the data bytes and the inherited base-class
        // fields.
        return new Gson().toJson(this);
    }

    public byte[] getData() {
        return data;
    }

    public byte getAction() {
        return action;
    }

    // Overrides the base getter so callers receive the result byte parsed here.
    @Override
    public byte getResult() {
        return result;
    }

    public byte getReason() {
        return reason;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }
}
