/*
 * Decodes a command reply packet. byte2proto skips the two bytes after startIndex and passes the
 * rest, with ktsuuid, to SecureInitHelper.parseCmd. It stores the decoded payload in data, and
 * parseResult then splits that payload into action, result and reason. The byte layout depends on
 * SDKConfigManager.getGattVersion(), which is read at parse time, so it must be set before packets
 * arrive. Decode and parse failures go to onProtocolParseError instead of being thrown.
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
public class BleSendMultiCalibrationResponse extends BleBaseResponse {

    // Decoded payload from parseCmd. It stays null until a successful decode, and parseResult
    // reads its length directly.
    public byte[] data = null;
    // action, result and reason are set only by parseResult. On a fresh object they stay 0 when
    // the payload is shorter than 3 bytes.
    public byte action = 0;
    public byte result = 0;
    public byte reason = 0;

    // In the non-V1 layout, byte 0 is action, byte 1 is result and byte 2 is reason. For example,
    // payload 05 00 02 gives action 5, result 0 and reason 2. A short payload leaves all three at
    // their previous values.
    private void parseResult() {
        LogUtils.d(this, ByteTools.hexBytes2String(getData()));
        if (getData().length < 3) { // 兼容指令返回结果长度小于3的问题
            LogUtils.e(this, "指令返回结果长度小于3，有可能是非标准数据");
            return; // 防止越界
        }
        // The version is checked only after the length check, so both layouts can index bytes 0 to
        // 2 without bounds trouble.
        if (SDKConfigManager.getGattVersion() == 1) {
            parseResultV1();
        } else {
            this.setAction((byte) getData()[0]);
            this.setResult((byte) getData()[1]);
            this.setReason((byte) getData()[2]);
        }
    }

    // The V1 layout reads result from byte 2 and skips byte 1. It has no reason byte, so reason is
    // forced to 0. For example, 05 AA 01 gives action 5, result 1 and reason 0.
    private void parseResultV1() {
        this.setAction(getData()[0]);
        this.setResult(getData()[2]);
        this.setReason((byte) 0);
    }


    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) throws BleBizException {
        // The base header parse runs first. If it throws BleBizException, nothing below runs.
        super.byte2proto(bytes, startIndex, ktsuuid);
        // The body starts two bytes past startIndex. For example, startIndex 0 with a 10-byte
        // packet gives startPos 2 and len 8. A len of 0 or less takes the empty-data branch.
        int startPos = startIndex + 2;
        int len = bytes.length - startPos;
        if (len > 0) {
            byte[] data = new byte[len];
            System.arraycopy(bytes, startPos, data, 0, len);
            // SecureInitHelper.init is called on every packet, right before parseCmd uses ktsuuid
            // to decode the body.
            SecureInitHelper.init();
            CmdParseResult cmdParseResult = SecureInitHelper.parseCmd(ktsuuid, data);
            LogUtils.i(this, "data : BleSendMultiCalibrationResponse parseCmd : " + cmdParseResult.isSuccess());
            if (cmdParseResult.isSuccess()) {
                try {
                    // The cast and parseResult both sit inside the try. A non-array payload, a
                    // null payload failing at getData().length, or an index error all end up as a
                    // "parseResult error".
                    setData((byte[]) cmdParseResult.getPayload());
                    parseResult();
                } catch (Exception e) {
                    onProtocolParseError("parseResult error");
                }
            } else { // 解析结果不成功
                onProtocolParseError("parseCmd not success");
            }
        } else { // 解析结果错误
            LogUtils.e(this, "BleSendMultiCalibrationResponse onReceivePack data is Empty");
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
        // Gson serialises the object's fields on each call, including the decoded payload array.
        return new Gson().toJson(this);
    }
}
