/*
 * Handles a command reply: the body after the two bytes past startIndex is decoded by
 * SecureInitHelper.parseCmd with ktsuuid. The payload is then split into action, result and reason
 * by parseResult, using the GATT version from SDKConfigManager to pick the layout. Decode failures
 * and exceptions thrown while parsing are reported through onProtocolParseError, and toString
 * renders the object with Gson.
 */
package com.quariria.key.ble.bean.recv;

import com.google.gson.Gson;
import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CmdParseResult;
import com.quariria.key.tools.ByteTools;

@BleMessage(info = @BleHeader(id = (byte) 0x90))
public class BleSendSingleCalibrationResponse extends BleBaseResponse {

    // Holds the decoded payload, or null before a successful parseCmd.
    public byte[] data = null;
    public byte action = 0;
    public byte result = 0;
    public byte reason = 0;

    // Non-V1 payloads map bytes 0, 1 and 2 to action, result and reason. For example, 03 01 07
    // gives action 3, result 1 and reason 7. Payloads under 3 bytes change nothing.
    private void parseResult() {
        LogUtils.d(this, ByteTools.hexBytes2String(getData()));
        if (getData().length < 3) { // 兼容指令返回结果长度小于3的问题
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return; // 防止越界
        }
        // GATT version 1 uses a different byte order, handled by parseResultV1.
        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
        } else {
            this.setAction((byte) getData()[0]);
            this.setResult((byte) getData()[1]);
            this.setReason((byte) getData()[2]);
        }
    }

    // The V1 layout skips byte 1, takes result from byte 2 and always sets reason to 0.
    private void parseResultV1() {
        this.setAction(getData()[0]);
        this.setResult(getData()[2]);
        this.setReason((byte) 0);
    }


    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) throws BleBizException {
        // The header parse in the base class runs before the body is touched.
        super.byte2proto(bytes, startIndex, ktsuuid);
        // For example, startIndex 4 and a 7-byte packet give startPos 6 and len 1. The minimum
        // body length here is 1 byte.
        int startPos = startIndex + 2;
        int len = bytes.length - startPos;
        if (len > 0) {
            byte[] data = new byte[len];
            System.arraycopy(bytes, startPos, data, 0, len);
            // init precedes each parseCmd call.
            SecureInitHelper.init();
            CmdParseResult cmdParseResult = SecureInitHelper.parseCmd(ktsuuid, data);
            LogUtils.i(this, "data : BleSendSingleCalibrationResponse : " + cmdParseResult.isSuccess());
            if (cmdParseResult.isSuccess()) {
                // The payload is cast and stored before the try block. A ClassCastException here
                // therefore leaves byte2proto directly, and only failures inside parseResult
                // become a "parseResult error".
                this.data = (byte[]) cmdParseResult.getPayload();
                try {
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else {
                onProtocolParseError("parseCmd not success");
            }
        } else { // 解析结果错误
            LogUtils.e(this, "BleSendSingleCalibrationResponse onReceivePack data is Empty");
            onProtocolParseError("onReceivePack data is Empty");
        }
    }

    public byte getAction() {
        return action;
    }

    @Override
    public byte getResult() {
        return result;
    }

    public byte[] getData() {
        return data;
    }

    public byte getReason() {
        return reason;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setReason(byte reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Gson output includes the public fields and the payload array.
        return new Gson().toJson(this);
    }
}
