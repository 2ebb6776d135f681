/*
 * After the base header parse, byte2proto copies the body that starts two bytes after startIndex
 * and hands it to parseResDatan, whose body leaves every field as it was. errorCode therefore
 * keeps its initial empty string. An empty body is only logged and does not call
 * onProtocolParseError.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleHeader;
import com.quariria.key.business.protocol.annotation.BleMessage;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.util.DLog;

@BleMessage(info = @BleHeader(id = (byte) 0x90))
public class BleSetRTCResponse extends BleBaseResponse {
    public static final String TAG = "BleSetRTCResponse";

    public String errorCode = "";

    @Override
    public void byte2proto(byte[] bytes, int startIndex, String ktsuuid) throws BleBizException {
        super.byte2proto(bytes, startIndex, ktsuuid);
        int startPos = startIndex + 2;
        int len = bytes.length - startPos;
        if (len > 0) {
            byte[] data = new byte[len];
            System.arraycopy(bytes, startPos, data, 0, len);
            parseResData(data);
        } else {
            DLog.e(TAG, "信息交换返回数据异常");
        }
    }

    private void parseResData(byte[] data) {
    }


    public String getErrorCode() {
        return errorCode;
    }


}
