/*
 * Decodes a vehicle control reply into action, result and reason. After the base header parse, the
 * body two bytes past startIndex is either parsed as-is when isTopLevelError flags it, or first
 * decoded with SecureInitHelper.parseCmd and ktsuuid. Unlike the calibration replies, failures
 * throw BleBizException: code 301 for an empty body and 302 for a failed decode, rather than
 * calling onProtocolParseError.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.SecureInitHelper;
import com.quariria.key.security.result.CmdParseResult;
import com.quariria.key.tools.ByteTools;

@BleMessage(info = @BleHeader(id = (byte) 0x90))
public class BleVehicleControlResponse extends BleBaseResponse {

    public static final String TAG = "BleVehicleControlResponse";

    // The initial value is an empty array rather than null, so getData never returns null before a
    // payload is set.
    public byte[] data = new byte[0];
    public byte action = 0;
    public byte result = 0;
    public byte reason = 0;

    // Short payloads get a fixed fallback of action 0, result 0x03 and reason 0 instead of keeping
    // older values. Otherwise bytes 0, 1 and 2 map straight across; for example, 10 00 04 gives
    // action 0x10, result 0 and reason 4.
    private void parseResult() {
        LogUtils.d(TAG, ByteTools.hexBytes2String(getData()));
        if (getData().length < 3) { // 兼容指令返回结果长度小于3的问题
            LogUtils.e(TAG, "车控返回结果长度小于3，有可能是非标准数据");
            setAction((byte) 0);
            setResult((byte) 0x03);
            setReason((byte) 0);
        } else {
            this.setAction((byte) (getData()[0] & 0XFF));
            this.setResult((byte) (getData()[1] & 0XFF));
            this.setReason((byte) (getData()[2] & 0XFF));
        }
    }

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) throws BleBizException {
        super.byte2proto(bytes, startIndex, ktsuuid);
        int startPos = startIndex + 2;
        int len = bytes.length - startPos;
        if (len > 0) {
            byte[] data = new byte[len];
            System.arraycopy(bytes, startPos, data, 0, len);
            // isTopLevelError is inherited. On a match, the raw body goes through the same
            // parseResult layout and the method returns before init or parseCmd run.
            if (isTopLevelError(data)) {  // 顶层错误码直接解析，不经解密
                setData(data);
                parseResult();
                return;
            }
            LogUtils.i(TAG, "to parse result = " + ByteTools.hexBytes2String(data));
            SecureInitHelper.init();
            CmdParseResult cmdParseResult = SecureInitHelper.parseCmd(ktsuuid, data);
            if (cmdParseResult.isSuccess()) {
                // The cast and parseResult run outside any try, so exceptions from them reach the
                // caller unchanged.
                this.data = (byte[]) cmdParseResult.getPayload();
                this.parseResult();
                LogUtils.i(TAG, "data:" + TAG + ": " + ByteTools.hexBytes2String(this.data));
            } else { // 解析结果错误
                LogUtils.e(TAG, "data:" + TAG + " err : " + ByteTools.hexBytes2String(data));
                // Code 302 carries the helper's error message, and the undecoded body is logged
                // just before.
                throw new BleBizException(302,
                        "parse vehicle command error : " + cmdParseResult.getErrorMessage());
            }
        } else { // 解析结果错误
            LogUtils.e(TAG, "CtrlVehicleProto onReceivePack data is Empty");
            throw new BleBizException(301);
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
}
