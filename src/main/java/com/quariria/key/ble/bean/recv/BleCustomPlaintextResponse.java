/*
 * Decodes a response whose payload, two bytes past dstOffset, is kept unencrypted. byte2proto
 * copies that payload into data, and parseResult then sets result. An empty payload is only
 * logged, which leaves data null and result 0. Only setAction changes action.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleCommand;
import com.quariria.key.business.protocol.annotation.BleProto;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.ByteTools;

/**
 * BCM透传信息返回
 */
@BleProto(command = {@BleCommand(-112)})
public class BleCustomPlaintextResponse extends BleBaseResponse {
    public static final String TAG = "BleInnerCustomPlaintextResponse";

    public byte[] data = null;
    public byte action = 0;
    public byte result = 0;

    @Override
    public void byte2proto(byte[] src, int dstOffset, String sessionKey) throws BleBizException {
        super.byte2proto(src, dstOffset, sessionKey);
        // The payload starts two bytes after dstOffset. For example, a 7-byte src with dstOffset 3
        // gives srcOffset 5 and a 2-byte payload; a zero or negative length skips parsing.
        int srcOffset = dstOffset + 2;
        int length = src.length - srcOffset;
        if (length > 0) {
            byte[] data = new byte[length];
            System.arraycopy(src, srcOffset, data, 0, data.length);
            // Exceptions from storing or parsing are caught and logged with the payload bytes, so
            // the info log below still runs either way.
            try {
                setData(data);
                parseResult();
            } catch (Exception e) {
                LogUtils.e(TAG,"parseResult err : "+ ByteTools.hexBytes2String(data));
            }
            LogUtils.i(TAG, "parseResult data" + ByteTools.hexBytes2String(this.data));
        } else {
            LogUtils.e(TAG, "onReceivePack data is Empty");
        }
    }

    // Sets result to the fixed byte -13 without looking at data.
    private void parseResult() {
        byte result = (byte) -13;
        setResult(result);
    }

    public byte[] getData() {
        return data;
    }

    public byte getAction() {
        return action;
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

    public void setResult(byte result) {
        this.result = result;
    }
}
