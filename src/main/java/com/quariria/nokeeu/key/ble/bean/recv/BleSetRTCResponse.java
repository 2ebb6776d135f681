/*
 * Reads the reply to setting the RTC. byte2proto calls the base decoder, copies every byte after
 * the two-byte header into a new array and passes it to parseResData. An empty payload is only
 * logged through DLog; it is not reported through onProtocolParseError. getErrorCode returns the
 * errorCode field.
 */
package com.quariria.nokeeu.key.ble.bean.recv;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.util.DLog;

@ProtocolSpec(protocols = {@ProtocolOption(-112)})
public class BleSetRTCResponse extends BleBaseResponse {
    private static final String TAG = "BleSetRTCResponse";
    /**
     * 响应结果
     */
    private String errorCode = "";

    @Override
    public void byte2proto(byte[] eValue, int bValue, String tag) throws BleBizException {
        super.byte2proto(eValue, bValue, tag);


        // The payload starts two bytes after bValue. For example, bValue 1 in a 6-byte packet
        // hands 3 bytes to parseResData.
        int offset = bValue + 2;
        int len = eValue.length - offset;
        if (0 < len) {
            byte[] bytes = new byte[len];
            System.arraycopy(eValue, offset, bytes, 0, bytes.length);
            parseResData(bytes);
        } else {
            // 无数据
            DLog.e(TAG, "信息交换返回数据异常");
        }
    }


    /**
     * 解析 RTCResponse
     */
    private void parseResData(byte[] bytes) {

    }

    public String getErrorCode() {
        return errorCode;
    }
}
